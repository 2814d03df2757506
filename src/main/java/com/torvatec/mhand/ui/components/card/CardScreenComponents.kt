/*
 * Composable building blocks for the card screen: a summary panel with the balance, card number,
 * cashback and barcode image; a header that picks a transaction filter; and a row for one
 * transaction. They hold no screen state and pass user actions back through the callbacks they
 * receive. Only the filter header keeps its own state, which is whether its dropdown is open. The
 * caller supplies data and decides what the taps do.
 */
package com.torvatec.mhand.ui.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.domain.model.card.Transaction
import com.torvatec.domain.model.card.enumeration.TransactionType
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.CardBalance
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.util.formatCardNumber
import com.torvatec.mhand.ui.screens.card.contract.enumeration.CardFilterType
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography

/**
 * Shows a fixed-height bordered panel: balance, number and cashback on the left, and a tappable
 * barcode square on the right. In demo mode a bundled picture replaces the remote image.
 */
@Composable
fun CardInformation(
    modifier: Modifier = Modifier,
    cardBalance: Int,
    demo: Boolean = false,
    cardNumber: String,
    barcodeUrl: String?,
    cashback: Int,
    offlineMode: Boolean,
    onClickIncreaseCashback: () -> Unit,
    onClickQr: () -> Unit
) {

    // Any negative cashback shows placeholder marks rather than a percentage. For example, 5 gives
    // "5%" and -1 gives "???". The cashback label text is then appended.
    val cashbackText = if (cashback > -1) "$cashback%" else "???"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp)
            .border(
                width = 1.dp,
                color = Colors.graphite.copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The padding sits inside the 180dp box, and SpaceBetween pushes the text column and the
        // 143dp image square to opposite edges.
        Row(
            Modifier
                .matchParentSize()
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    CardBalance(cardBalance)

                    Text(
                        text = formatCardNumber(cardNumber),
                        style = typography.labelMedium.copy(Colors.graphite.copy(alpha = 0.4f)),
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = cashbackText + stringResource(R.string.cashback),
                        style = typography.labelMedium,
                    )
                    // Offline mode only greys the button colour. The same onClickIncreaseCashback
                    // is wired either way, so the caller must ignore taps while offline if that is
                    // wanted.
                    FilledButton(
                        modifier = Modifier
                            .width(100.dp)
                            .height(40.dp),
                        text = stringResource(R.string.increase),
                        color = if (!offlineMode) Colors.sunflower else Colors.graphite.copy(alpha = 0.4f),
                        onClick = onClickIncreaseCashback
                    )
                }
            }

            Box(modifier = Modifier
                .size(143.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (!demo) {
                    // A remembered source with a null indication makes the image tappable without
                    // a ripple. Remembering it keeps one instance across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // When barcodeUrl is null, a fixed fallback URL is loaded instead. The
                    // placeholder shows while loading, and FillBounds stretches the result to the
                    // square.
                    AsyncImage(
                        modifier = Modifier
                            .matchParentSize()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onClickQr
                            ),
                        model = barcodeUrl ?: "https://images.example/portfolio/13/4.jpg",
                        contentDescription = null,
                        placeholder = painterResource(id = R.drawable.image_placeholder),
                        contentScale = ContentScale.FillBounds
                    )
                } else {
                    // The demo picture uses Crop, so it fills the square without stretching,
                    // unlike the remote image.
                    Image(
                        modifier = Modifier
                            .matchParentSize(),
                        painter = painterResource(id = R.drawable.demo_qr_code),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }

                // Declared after the image, so it is drawn over it and dims the barcode with a
                // translucent rounded layer. The icon below is drawn above both.
                Box(
                    Modifier
                        .matchParentSize()
                        .background(
                            color = Colors.graphite.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(8.dp)
                        )
                )

                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_open_fullsize),
                    contentDescription = null,
                    tint = Colors.sunflower,
                    modifier = Modifier
                        .size(24.dp)
                        .drawBehind {
                            // The radius equals the icon's larger side. A 24dp icon gets a 24dp
                            // radius, so a 48dp dark disc is centred behind the glyph.
                            drawCircle(color = Colors.graphite, radius = size.maxDimension)
                        }
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * A tappable "transactions history" header that shows the current filter label and opens a menu of
 * every CardFilterType. The chosen position is reported as an index.
 */
@Composable
fun TransactionsHistoryFilter(currentFilter: String, onChooseFilter: (Int) -> Unit) {
    // Local open/closed flag. It drives the menu's visibility and the arrow direction, so both
    // always agree.
    val dropdownMenuExpanded = remember { mutableStateOf(false) }
    // Menu positions follow the enum's declaration order, so the index given to onChooseFilter
    // matches that order. Reordering the enum changes which index means which filter.
    val filterEntries = CardFilterType.values().asList()

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // The whole full-width row opens the menu, with no ripple. It only sets the flag to true
        // and never toggles it closed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { dropdownMenuExpanded.value = true }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.transactions_history),
                style = typography.headlineMedium
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = currentFilter,
                    style = typography.titleMedium
                )

                // The arrow points up while the menu is open and down otherwise.
                Image(
                    imageVector = ImageVector.vectorResource(
                        if (dropdownMenuExpanded.value)
                            R.drawable.ic_arrow_up
                        else
                            R.drawable.ic_arrow_down
                    ),
                    contentDescription = null
                )
            }
        }

        // Tapping outside clears the flag, which closes the menu and flips the arrow back.
        DropdownMenu(
            expanded = dropdownMenuExpanded.value,
            onDismissRequest = { dropdownMenuExpanded.value = false },
            offset = DpOffset(x = -280.dp, y = 0.dp),
        ) {
            // Each item shows the enum constant's name as is, not a localised label. Choosing one
            // reports its index and closes the menu.
            filterEntries.forEachIndexed { index, filterType ->
                DropdownMenuItem(
                    text = { Text(text = filterType.name) },
                    onClick = {
                        onChooseFilter(index)
                        dropdownMenuExpanded.value = false
                    }
                )
            }
        }
    }
}

/**
 * Renders one transaction row: a direction icon, a title, and a signed amount on the left, with
 * the operation date on the right.
 */
@Composable
fun TransactionsHistoryItem(model: Transaction) {

    // Only DEPOSIT counts as incoming. Every other TransactionType gets the withdrawal icon, title
    // and minus sign.
    val deposit = model.type == TransactionType.DEPOSIT

    val icon = if (deposit) R.drawable.ic_deposit else R.drawable.ic_withdraw
    val title = if (deposit) "Зачисление бонусов" else "Списание бонусов"
    // The sign comes from the type, not from the amount. An amount of 150 shows as "+ 150 ₽" for a
    // deposit and "- 150 ₽" otherwise, so an already negative amount would show two signs.
    val value = (if (deposit) "+ " else "- ") + model.amount.toString() + " ₽"

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(36.dp),
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f)),
                )
                Text(
                    text = value,
                    style = typography.titleMedium
                )
            }
        }

        // The date string is displayed exactly as the model provides it, with no formatting here.
        Text(
            text = model.operationDate,
            style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f))
        )
    }
}
