/*
 * Builds Compose pieces for a profile bottom sheet: an editable field whose input widget depends
 * on a ProfileEditInputType, a card with a referral code and balance, and a collapsible list of
 * referrals. Each composable keeps its own UI state through remember and hands every user action
 * to the caller through its lambda parameters. ProfileEditTextField sends each edit out as a
 * string plus a flag, and the caller decides what to do with that flag. The two referral
 * composables only display the data they are given, apart from the list's expanded state.
 */
package com.torvatec.mhand.ui.components.profile.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torvatec.domain.model.profile.Referal
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.auth.PhoneTextField
import com.torvatec.mhand.ui.components.shared.MTextField
import com.torvatec.mhand.ui.components.shared.PickCityTextField
import com.torvatec.mhand.ui.components.util.separateHundreds
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.getNonScaledSp

/**
 * Shows a label and one input widget picked by keyboardType, and reports edits through
 * onValueChange(text, flag). Only the PHONE branch can set the flag to true. The other branches
 * always pass false.
 */
@Composable
fun ProfileEditTextField(
    modifier: Modifier = Modifier,
    label: String,
    giftIconEnabled: Boolean,
    initialPhoneValue: String = "",
    value: String,
    inputFieldPlaceholder: String = "",
    onValueChange: (String, Boolean) -> Unit = { s: String, b: Boolean -> },
    onClickChooseCity: () -> Unit = {},
    keyboardType: ProfileEditInputType = ProfileEditInputType.TEXT
) {

    // Set only in the PHONE branch, and it drives both the callback flag and the SMS warning text
    // below the field.
    val phoneChangeTriggered = remember { mutableStateOf(false) }
    // For any type other than DATE, the three parts below start empty and are never read.
    val isDate = keyboardType == ProfileEditInputType.DATE
    // A dotted value such as "05.03.1990" splits into day "05", month "03" and year "1990". If a
    // part is missing, the index error is caught and that part becomes "". Because remember has no
    // key, this split runs only on first composition, so a later change to value does not reset
    // the parts.
    val day = remember { mutableStateOf(if (isDate) value.runCatching { value.split(".")[0] }.getOrDefault("") else "") }
    val month = remember { mutableStateOf(if (isDate) value.runCatching { value.split(".")[1] }.getOrDefault("") else "") }
    val year = remember { mutableStateOf(if (isDate) value.runCatching { value.split(".")[2] }.getOrDefault("") else "") }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = label, style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f)))
                if(giftIconEnabled){
                    Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_prize), contentDescription = null, modifier = Modifier.size(16.dp), tint = Colors.sunflower)
                }
            }

            // Each branch passes value only as the widget's initial content. Later text comes back
            // through the widget's own callback.
            when(keyboardType){

                ProfileEditInputType.TEXT -> {
                    MTextField(
                        initialText = value,
                        onTextChange = {
                            onValueChange(it, false)
                        },
                        placeHolderText = inputFieldPlaceholder
                    )

                }

                // Compares every edit with initialPhoneValue. Typing the number back to exactly
                // its starting text sets the flag to false again, which also hides the warning.
                ProfileEditInputType.PHONE -> {
                    PhoneTextField(
                        initialString = value,
                        onValueChange = {
                            phoneChangeTriggered.value = it != initialPhoneValue
                            onValueChange(it, phoneChangeTriggered.value)
                        }
                    )

                    // Reads the state written in the callback above, so the warning appears or
                    // disappears on the recomposition that follows each edit.
                    if(phoneChangeTriggered.value){
                        Text(
                            text = stringResource(id = R.string.profile_change_need_sms),
                            style = typography.labelSmall.copy(Colors.red.copy(alpha = 0.6f))
                        )
                    }
                }

                // The city is not typed here. The field only shows value, and a tap calls
                // onClickChooseCity so the caller can open a picker.
                ProfileEditInputType.CITY -> {
                    PickCityTextField(value = value, toCityPicker = onClickChooseCity)
                }

                // The callbacks update one part and then send all three parts joined as
                // year-month-day with dashes. For example, day "07" with month "03" and year
                // "1990" sends "1990-03-07", while the initial value was read in dotted
                // day.month.year form. An empty part stays empty in the joined string, so
                // "1990--07" is possible.
                ProfileEditInputType.DATE -> {
                    DateTextField(
                        dayInitialValue = day.value,
                        monthInitialValue = month.value,
                        yearInitialValue = year.value,
                        onDayValueChange = {
                            day.value = it
                            onValueChange(year.value +"-"+ month.value +"-"+ day.value, false)
                        },
                        onMonthValueChange = {
                            month.value = it
                            onValueChange(year.value +"-"+ month.value +"-"+ day.value, false)
                        },
                        onYearValueChange = {
                            year.value = it
                            onValueChange(year.value +"-"+ month.value +"-"+ day.value, false)
                        }
                    )
                }

                else -> {}

            }

        }
    }
}

/**
 * Shows refCode and balance. Copying and sharing are left entirely to the onCopy and onClickShare
 * callbacks.
 */
@Composable
fun ReferalCodeCard(
    balance: Int, refCode: String,
    onClickShare: () -> Unit, onCopy: () -> Unit,
){
    // The sunflower background shows only around the edges of the white box inside, because of the
    // 2.dp padding below, and it stays visible as the strip behind the balance row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.sunflower, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Реферальный код
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.CenterStart
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // Using its own interaction source with indication = null makes the code text
                    // clickable with no ripple.
                    val interactionSource = remember { MutableInteractionSource() }

                    // Tapping the code calls onCopy. No visual feedback is drawn here.
                    Text(
                        text = refCode,
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onCopy
                            ),
                        style = typography.headlineLarge
                    )

                    Text(
                        text = stringResource(id = R.string.referal_qr_description),
                        modifier = Modifier.fillMaxWidth(),
                        style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f))
                    )

                }

                // This is a separate interaction source for the share icon, so its presses are
                // tracked apart from the code text above.
                val interactionSource = remember { MutableInteractionSource() }

                // Кнопка шары
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_share),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .offset(x = (-10).dp, y = 15.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClickShare
                        ),
                    tint = Colors.graphite
                )

            }

            // Текущий счёт
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getNonScaledSp(14) sets this label's font size in place of the style's own size.
                Text(
                    text = stringResource(R.string.referal_assets),
                    style = typography.labelMedium.copy(fontSize = getNonScaledSp(14))
                )

                // The integer balance is converted to text, passed through separateHundreds, and
                // followed by the ruble sign.
                Text(
                    text = balance.toString().separateHundreds() + "₽",
                    style = typography.titleMedium
                )
            }

        }

    }
}

/**
 * Shows a header with the referral count, and under it a collapsible lazy list of the referrals.
 */
@Composable
fun ReferalsList(
    list: List<Referal>
) {

    // Starts collapsed on every first composition. The flag lives only in this composable, so the
    // caller cannot open or close the list.
    val isExpanded = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Colors.graphite.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Gives the header row a click with no ripple.
            val interactionSource = remember { MutableInteractionSource() }

            // Список рефов. Шапка
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { isExpanded.value = !isExpanded.value }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count is always shown, and an empty list reads as "(0)".
                Text(
                    text = stringResource(R.string.my_referals) + " (${list.size})",
                    style = typography.headlineSmall
                )

                // The header toggles isExpanded even for an empty list, but with no items there is
                // no arrow here and no content below, so the toggle has no visible effect.
                if(list.isNotEmpty()) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = if (isExpanded.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Colors.graphite.copy(alpha = 0.5f)
                    )
                }

            }

            // Список рефов. Контент
            if(list.isNotEmpty()) {
                // Showing and hiding the list is animated by AnimatedVisibility when isExpanded
                // flips.
                AnimatedVisibility(visible = isExpanded.value) {

                    // The minimum height grows by 60.dp per referral and the maximum is fixed at
                    // 250.dp. For example, 2 referrals give a minimum of 120.dp, and a longer list
                    // scrolls inside the 250.dp cap.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth().heightIn(min = (list.size * 60).dp, max = 250.dp)
                            .padding(horizontal = 15.dp),
                        verticalArrangement = Arrangement.spacedBy(15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each referral becomes its own lazy item without a key, so items are
                        // identified by position in the list.
                        list.forEach { referal ->
                            item {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {

                                    // weight(1f) lets the name and date column take all width left
                                    // over after the amount text.
                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.spacedBy(3.dp),
                                        horizontalAlignment = Alignment.Start
                                    ) {

                                        Text(
                                            text = referal.name,
                                            modifier = Modifier.fillMaxWidth(),
                                            style = typography.bodyMedium.copy(textAlign = TextAlign.Left)
                                        )

                                        Text(
                                            text = referal.date,
                                            modifier = Modifier.fillMaxWidth(),
                                            style = typography.labelMedium.copy(
                                                textAlign = TextAlign.Left,
                                                color = Colors.graphite.copy(alpha = 0.4f)
                                            )
                                        )

                                    }

                                    // The amount is shown at full lime color when referal.charged
                                    // is true, and faded to 0.2 alpha otherwise.
                                    Text(
                                        text =  "+${referal.money}₽",
                                        modifier = Modifier,
                                        style = typography.headlineLarge.copy(
                                            textAlign = TextAlign.End,
                                            color = Colors.lime.copy(alpha = if(referal.charged) 1f else 0.2f)
                                        )
                                    )

                                }
                            }
                        }

                    }
                }
            }
        }
    }
}
