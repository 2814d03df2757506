/*
 * Composable building blocks for a profile screen. Callers pass in a Profile or a cashback level
 * together with click callbacks, and the composables only draw that data and forward taps.
 * ProfileInfoCard lays out four labelled tiles with ProfileInformationField, and CashbackCard puts
 * CashbackBar between its heading and its instructions. The only state held here is the info
 * card's menu flag, which is remembered in composition, and the interaction sources of the
 * referral card.
 */
package com.torvatec.mhand.ui.components.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography

/**
 * Shows the profile's name, its cashback percentage and four detail tiles. The edit icon opens a
 * dropdown whose two items route to the edit and delete callbacks.
 */
@Composable
fun ProfileInfoCard(
    modifier: Modifier = Modifier,
    model: Profile,
    onClickEditProfile: () -> Unit,
    onClickDeleteProfile: () -> Unit
) {
    // Remembered only while the card stays in composition, so the menu starts closed again if the
    // card leaves and returns. The icon button flips it, and a dismiss or either menu item sets it
    // back to false.
    val editProfileMenuExpanded = remember { mutableStateOf(false) }
    // The Box also serves as the parent of the DropdownMenu below, and the menu places itself
    // relative to the layout it sits in.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Colors.graphite.copy(0.1f),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the name column to the start and the edit button to the end of
            // the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    // First and last name are joined with one space, so an empty last name leaves
                    // a trailing space.
                    Text(
                        text = "${model.firstName} ${model.lastName}",
                        style = typography.headlineSmall
                    )
                    // The localized label is followed by a space, the number and a percent sign,
                    // e.g. a cashback of 3 appends " 3%".
                    Text(
                        text = stringResource(R.string.profile_my_cashback) + " ${model.cashback}%",
                        style = typography.labelMedium.copy(
                            color = Colors.graphite.copy(0.4f)
                        )
                    )
                }
                // Tapping the icon while the menu is open closes it, because the click toggles the
                // flag instead of setting it.
                IconButton(
                    onClick = {
                        editProfileMenuExpanded.value = !editProfileMenuExpanded.value
                    }
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_edit_line),
                        contentDescription = null,
                        tint = Colors.graphite
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first tile takes 48% of the row, and the second tile's fillMaxWidth
                    // receives what remains after the 10dp gap. For a 300dp row that is 144dp,
                    // then a 10dp gap, then 146dp.
                    ProfileInformationField(
                        modifier = Modifier.fillMaxWidth(0.48f),
                        title = stringResource(R.string.profile_birthday),
                        value = model.birthday
                    )
                    ProfileInformationField(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.profile_city),
                        value = model.city
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProfileInformationField(
                        modifier = Modifier.fillMaxWidth(0.48f),
                        title = stringResource(R.string.profile_phone_number),
                        value = model.phoneNumber
                    )
                    ProfileInformationField(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.profile_email),
                        value = model.email
                    )
                }
            }
        }
        // The offset moves the popup 200dp left and 150dp up from where the menu would otherwise
        // appear within the card.
        DropdownMenu(
            expanded = editProfileMenuExpanded.value,
            onDismissRequest = {
                editProfileMenuExpanded.value = false
            },
            offset = DpOffset((-200).dp, (-150).dp)
        ) {
            // The menu flag is cleared before the callback runs, so the menu is already closed
            // when the edit action starts.
            DropdownMenuItem(
                onClick = {
                    editProfileMenuExpanded.value = false
                    onClickEditProfile.invoke()
                }
            ) {
                Text(
                    text = stringResource(R.string.profile_edit),
                    style = typography.headlineSmall
                )
            }
            // Same order as the edit item: close the menu, then call the delete callback.
            DropdownMenuItem(
                onClick = {
                    editProfileMenuExpanded.value = false
                    onClickDeleteProfile.invoke()
                }
            ) {
                Text(
                    text = stringResource(R.string.profile_delete),
                    style = typography.headlineSmall
                )
            }
        }
    }
}

/**
 * A rounded tile with a faint tint, showing a muted title above its value. The caller's modifier
 * sets the tile's width.
 */
@Composable
fun ProfileInformationField(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    Box(
        modifier = modifier.background(
            color = Colors.graphite.copy(0.1f),
            shape = RoundedCornerShape(8.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            Text(
                text = title,
                style = typography.labelSmall.copy(color = Colors.graphite.copy(0.4f))
            )
            // basicMarquee scrolls the value sideways only when it is wider than the tile, pausing
            // 5000 ms between loops, so long emails or city names stay on one line.
            Text(
                text = value,
                modifier = Modifier.basicMarquee(delayMillis = 5000),
                style = typography.labelMedium
            )
        }
    }
}

/**
 * A bordered card with a heading, the five-step cashback bar and an instructions text limited to
 * 85% of the card width.
 */
@Composable
fun CashbackCard(
    modifier: Modifier = Modifier,
    cashback: Int
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Colors.graphite.copy(0.1f),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(13.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.profile_cashback_label),
                style = typography.headlineSmall
            )
            CashbackBar(cashback = cashback)
            Text(
                text = stringResource(R.string.profile_cashback_instructions),
                modifier = Modifier.fillMaxWidth(0.85f),
                style = typography.labelMedium.copy(color = Colors.graphite.copy(0.4f))
            )
        }
    }
}

/**
 * Draws five segments labelled 1% to 5%, highlighting every step up to the given cashback level.
 */
@Composable
fun CashbackBar(
    cashback: Int
) {
    // This is the whole screen's width in dp, not the measured width of the card, so the segment
    // size assumes the card spans the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            for (i in 1..5) {
                // Worked width for a 360dp screen: (360 - 30 - 25) / 5 = 61dp using integer
                // division. The 5dp horizontal padding comes before the background, so 51dp of it
                // is coloured. A 411dp screen gives 356 / 5 = 71dp.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    // Five segments share the screen width minus the card paddings
                    Box(
                        modifier = Modifier
                            .width(width = ((screenWidth - 15 * 2 - 5 * 5) / 5).dp)
                            .height(height = 6.dp)
                            .padding(horizontal = 5.dp)
                            .background(
                                color = if (i in 0..cashback) Colors.sunflower else Colors.graphite.copy(0.1f),
                                shape = RoundedCornerShape(8.dp)
                            )
                    )
                    // Both the segment colour and the label colour test i in 0..cashback. A
                    // cashback of 3 therefore highlights steps 1 to 3, a value of 0 or below
                    // highlights none, and any value of 5 or more highlights all five.
                    Text(
                        text = "$i%",
                        style = typography.labelMedium.copy(color = if (i in 0..cashback) Colors.graphite else Colors.graphite.copy(0.2f))
                    )
                }
            }
        }
    }
}

/**
 * A tinted card that calls onClick when tapped anywhere. A share icon drawn over its top-right
 * corner calls onClickShare instead.
 */
@Composable
fun ReferalSystemCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onClickShare: () -> Unit
) {
    // Passed to clickable together with a null indication, so tapping the card gives no ripple or
    // other press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Colors.sunflower.copy(0.4f),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The row has only the text column as a child, so SpaceBetween keeps that column at the
        // start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.profile_ref_system),
                    style = typography.headlineSmall.copy(fontSize = 15.sp)
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A muted label followed by a right arrow, drawn as a hint inside the card. It
                    // has no click handler of its own, so tapping it triggers the card's onClick.
                    Text(
                        text = stringResource(R.string.details),
                        style = typography.titleMedium.copy(
                            color = Colors.graphite.copy(alpha = 0.4f)
                        )
                    )
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = Colors.graphite.copy(alpha = 0.4f)
                    )
                }
            }
        }
        // Declared after the Row, so it is drawn on top of the Row and receives touches before the
        // parent Box's clickable. That is why a tap on the icon reaches onClickShare rather than
        // onClick. TopEnd alignment plus the offset puts it 15dp in from the right edge and 12dp
        // down.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_share),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.TopEnd)
                .offset(x = (-15).dp, y = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickShare
                ),
            tint = Colors.graphite
        )
    }
}
