/*
 * Renders two pieces of the shops map screen: a selectable address chip for a slider, and a
 * scrollable card with one shop's details and actions. The chip holds no selection state of its
 * own. Its highlight comes from the caller's `active` flag, and a tap hands the address back, so
 * the caller decides which chip is highlighted. The card passes phone taps and map requests to
 * callbacks, turning the shop's coordinate pair into a mapkit Point on the way. Its only local
 * state is whether the discount calendar is expanded.
 */
package com.torvatec.mhand.ui.components.shops_map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.Start
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torvatec.domain.model.shops.Shop
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.components.shared.button.OutlinedButton
import com.torvatec.mhand.ui.theme.Colors.graphite
import com.torvatec.mhand.ui.theme.Colors.sunflower
import com.torvatec.mhand.ui.theme.typography
import com.yandex.mapkit.geometry.Point

/**
 * The yellow border, the dot and the full-opacity text all follow `active`. A tap therefore
 * changes nothing visible until the caller recomposes with a new value.
 */
@Composable
fun ShopSliderItem(active: Boolean, address: String, onItemClick: ((String) -> Unit)) {
    // The border stays 1dp wide and only turns transparent when inactive, so selecting a chip does
    // not shift its size or position.
    Box(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (active) sunflower else Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // The address string itself is what the callback receives, so it serves as the
                // chip's identifier. The ripple is off (indication = null), and the remembered
                // interaction source persists across recompositions.
                onItemClick(address)
            },
        contentAlignment = TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalArrangement = spacedBy(10.dp),
            verticalAlignment = CenterVertically
        ) {
            if (active) {
                // This Box is given no size, so the circle is drawn around its origin. The radius
                // is 10 pixels, not dp, so the dot's physical size varies with screen density.
                Box(modifier = Modifier.drawBehind {
                    drawCircle(color = sunflower, radius = 10f)
                })
            }

            // Inactive chips show graphite at 40% alpha; active chips show it fully opaque.
            Text(text = address, style = typography.labelMedium.copy(color = if (active) graphite else graphite.copy(0.4f)))
        }
    }
}

@Composable
fun ShopCard(
    modifier: Modifier = Modifier,
    model: Shop,
    calendarEnabled: Boolean = true,
    onClickPhone: (String) -> Unit,
    onClickYaMaps: (Point) -> Unit,
    hideShopsTopBar: () -> Unit
) {
    // This remember has no key, so the flag survives recomposition even if this card is later
    // given a different Shop.
    var discountCalendarExpanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = graphite.copy(0.2f),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = TopStart
    ) {
        // Padding is applied before verticalScroll, so it stays fixed around the scrolling
        // content. Scrolling lets an expanded calendar grow past the card's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = spacedBy(15.dp),
            horizontalAlignment = Start
        ) {
            Column(
                verticalArrangement = spacedBy(10.dp), horizontalAlignment = Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The address takes 70% of the row width, leaving the rest for the 38x24dp
                    // logo. An address that does not fit ends in an ellipsis.
                    Text(
                        text = model.address,
                        modifier = Modifier.fillMaxWidth(0.7f),
                        overflow = TextOverflow.Ellipsis,
                        style = typography.headlineSmall

                    )

                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.logo),
                        contentDescription = null,
                        modifier = Modifier.size(38.dp, 24.dp)
                    )
                }

                Text(text = model.workHours, style = typography.labelMedium)
            }

            // The icon and the number together form one tap target, and the raw phone string is
            // passed to onClickPhone.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onClickPhone(model.phone)
                },
                horizontalArrangement = spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_phone),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )

                Text(text = model.phone, style = typography.headlineSmall)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Point constructor takes latitude then longitude, so point.first is passed as
                // latitude and point.second as longitude, both converted to Double. This button
                // takes 48% of the row. On a 300dp row that is 144dp, then a 10dp gap, and the
                // filled button's fillMaxWidth takes the remaining 146dp.
                OutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth(0.48f)
                        .height(45.dp), text = stringResource(R.string.ya_maps), onClick = {
                        onClickYaMaps(
                            Point(
                                model.point.first.toDouble(),
                                model.point.second.toDouble()
                            )
                        )
                    })

                // While expanded, the label shows the hide text. Each click flips the flag and
                // calls hideShopsTopBar, both when opening and when closing.
                FilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp),
                    text = if (discountCalendarExpanded) stringResource(R.string.hide) else stringResource(
                        R.string.discount_calendar
                    ),
                    onClick = {
                        discountCalendarExpanded = !discountCalendarExpanded
                        hideShopsTopBar()
                    }
                )
            }

            // When calendarEnabled is false, the calendar is never composed, whatever the expanded
            // flag says.
            if (calendarEnabled) {
                // Changing the flag animates the calendar in or out instead of swapping it
                // abruptly.
                AnimatedVisibility(visible = discountCalendarExpanded) {
                    DiscountCalendar(model.discountCalendar, model.productAdditionDays)
                }
            }
        }
    }
}
