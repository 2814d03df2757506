/*
 * Composable pieces of a main screen: story tiles, a row of brand images, two help buttons, a
 * loyalty card summary with a mini QR, and a collections slider with a three-segment audience
 * picker. Data enters only as parameters, such as a Story, image link lists, balance and cashback
 * figures and a map of links per audience. Taps leave only through the lambdas the caller passes
 * in. Only CollectionsSlider keeps state, a selected audience index and a lazy list state; its
 * private CollectionsPicker reports taps back to it, and it then swaps the shown list and scrolls
 * the row to its start.
 */
package com.torvatec.mhand.ui.components.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.domain.model.main.Story
import com.torvatec.domain.model.main.enumeration.ClothesAudience
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.CardBalance
import com.torvatec.mhand.ui.components.shared.MLazyRow
import com.torvatec.mhand.ui.components.shared.MiniQr
import com.torvatec.mhand.ui.components.shared.button.ButtonArrow
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import kotlinx.coroutines.launch

/**
 * Draws a 92dp square tile with a 2dp Sunflower border. The Box stacks its children in call order:
 * image, then tinted overlay, then title on top. Tapping anywhere on the tile calls onClickStory,
 * and passing indication = null means no ripple is shown.
 */
@Composable
fun StoriesItem(
    model: Story,
    onClickStory: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(92.dp)
            .border(2.dp, Colors.Sunflower, RoundedCornerShape(10.dp))
            .clickable (
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClickStory()
                }
            ),
        contentAlignment = Alignment.Center
    ) {

        // The 3dp padding keeps the image inside the 2dp border, and the 8dp clip radius is
        // smaller than the border's 10dp so the corners follow the border's inner edge. The
        // placeholder drawable shows until the image at imageLink loads.
        AsyncImage(
            modifier = Modifier
                .padding(3.dp)
                .clip(RoundedCornerShape(8.dp)),
            model = model.imageLink,
            placeholder = painterResource(R.drawable.image_placeholder),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // matchParentSize sizes the overlay to the Box without changing how the Box is measured.
        // The overlay uses the same padding and radius as the image so it covers exactly the
        // image. With three evenly spaced stops, the gradient stays Sunflower over the top half
        // and fades to Graphite at the bottom, all at 45% alpha, so the bottom edge is darkened
        // under the white title.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(3.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Colors.Sunflower,
                            Colors.Sunflower,
                            Colors.Graphite
                        ),
                    ),
                    RoundedCornerShape(8.dp),
                    alpha = .45f
                )
        )
        // Because the title is drawn last, it sits above the overlay, pinned to the bottom-left
        // corner with 10dp insets.
        Text(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            text = model.title,
            style = typography.labelSmall.copy(color = Color.White)
        )
    }
}

/**
 * Each string is used directly as the image model for AsyncImage. The 10dp spacing is handed to
 * MLazyRow as a Dp value rather than as an Arrangement.
 */
@Composable
fun BrandsList(list: List<String>) {
    MLazyRow(
        items = list,
        horizontalArrangement = 10.dp,
    ) { brand ->
        AsyncImage(
            model = brand,
            contentDescription = null
        )
    }
}

@Composable
fun HelpButtons(
    onClickHelp: () -> Unit,
    onClickAboutService: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The Row measures its children in order, so this button takes 45% of the width and the
        // next fillMaxWidth button gets what is left after the 20dp gap. For example, a 400dp row
        // gives 180dp here and 200dp to the second button.
        ButtonArrow(
            modifier = Modifier
                .fillMaxWidth(.45f)
                .height(55.dp),
            text = stringResource(R.string.help),
            onClick = onClickHelp
        )
        ButtonArrow(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp),
            text = stringResource(R.string.about_service),
            onClick = onClickAboutService
        )
    }
}

/**
 * Draws a 190dp-tall bordered card. The left 60% holds the balance and the cashback blocks, then
 * comes a 1dp vertical rule, and the rest is a yellow panel holding MiniQr. The demo flag is
 * passed through to MiniQr unchanged.
 */
@Composable
fun LoyalityCardInfo(
    cardBalance: Int,
    cashback: Int,
    demo: Boolean = false,
    cardBarcodeUrl: String?,
    onClickExpandQr: () -> Unit,
    onClickCashbackLabel: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(190.dp)
            .border(1.dp, Colors.Graphite.copy(alpha = .1f), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.padding(15.dp),
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    CardBalance(cardBalance)
                    Text(
                        text = stringResource(R.string.gained_bonuses),
                        style = typography.labelMedium.copy(color = Colors.Graphite.copy(alpha = .4f))
                    )
                }

                // Separates the balance block from the cashback block across the full width of the
                // left column.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Colors.Graphite.copy(alpha = .1f)
                )


                Column(
                    modifier = Modifier.padding(15.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The cashback value is inserted as a whole-number percent ahead of the
                        // localized word. For example, a cashback of 5 produces a label starting
                        // with "5% ".
                        Text(
                            text = "$cashback% ${stringResource(R.string.cashback)}",
                            style = typography.headlineSmall,
                        )
                        // Only this 20dp arrow icon is tappable, not the cashback text beside it,
                        // and it shows no ripple.
                        Icon(
                            modifier = Modifier
                                .size(20.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onClickCashbackLabel
                                ),
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                            contentDescription = null
                        )
                    }
                    Text(
                        text = stringResource(R.string.fill_profile_to_gain_more),
                        style = typography.labelMedium.copy(color = Colors.Graphite.copy(alpha = .4f))
                    )
                }
            }
            // fillMaxHeight stretches the rule to the 190dp height constraint that comes from the
            // card Box.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(Colors.Graphite.copy(alpha = .1f))
            )
            // fillMaxSize takes the width remaining after the left column and the rule. Only the
            // end corners are rounded so the panel follows the card's right edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Colors.Sunflower.copy(alpha = .4f),
                        RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // When cardBarcodeUrl is null, a fixed URL is passed instead, so MiniQr always
                // receives a non-null string.
                MiniQr(
                    barcodeUrl = cardBarcodeUrl ?: "https://placeholder.example/portfolio/13/4.jpg",
                    demo = demo,
                    onExpand = onClickExpandQr
                )
            }
        }
    }
}

@Composable
fun CollectionsSlider(
    collectionsMap: Map<ClothesAudience, List<String>>
) {
    val coroutineScope = rememberCoroutineScope()
    // Holds an index into ClothesAudience.entries and starts at the first entry. Because it uses
    // remember rather than rememberSaveable, it keeps its value across recompositions but not
    // across a configuration change.
    val selectedCategory = remember { mutableIntStateOf(0) }
    // This is recomputed on every recomposition from the current index. An audience with no key in
    // the map gives an empty list, so the row simply renders nothing.
    val list = collectionsMap[ClothesAudience.entries[selectedCategory.intValue]] ?: listOf()
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.collections),
                style = typography.headlineMedium.copy(textAlign = TextAlign.Start)
            )

            // The picker receives the same audience that the list above is built from, so the
            // highlight always matches the images shown.
            CollectionsPicker(
                audience = ClothesAudience.entries[selectedCategory.intValue],
                onCategoryChange = {
                    coroutineScope.launch {
                        // Switch the shown collection and return the row to its start
                        selectedCategory.intValue = it.ordinal
                        // scrollToItem is a suspend function, which is why this runs inside the
                        // remembered coroutine scope rather than directly in the click callback.
                        listState.scrollToItem(0)
                    }
                }
            )
        }
        MLazyRow(
            items = list,
            lazyListState = listState
        ) { imageLink ->
            AsyncImage(
                model = imageLink,
                contentDescription = null
            )
        }
    }
}

/**
 * Draws three equal bordered segments as one control. A segment is highlighted when its index
 * equals the ordinal of the current audience, and a tap passes entries[index] up through
 * onCategoryChange.
 */
@Composable
private fun CollectionsPicker(
    audience: ClothesAudience,
    onCategoryChange: (ClothesAudience) -> Unit,
) {
    // Each segment is (screenWidthDp / 3 - 10) dp wide, using integer division. For example, a
    // 360dp screen gives 110dp per segment, 330dp in total, centered in the Row.
    val screenWidth = LocalConfiguration.current.screenWidthDp

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(3) { index ->
            val isSelected = index == audience.ordinal
            // Only the outer corners are rounded, the left side of the first segment and the right
            // side of the last, so the three segments read as a single pill. The middle segment
            // stays square.
            val shape = when (index) {
                0 -> RoundedCornerShape(
                    bottomEnd = 0.dp,
                    bottomStart = 8.dp,
                    topEnd = 0.dp,
                    topStart = 8.dp
                )
                2 -> RoundedCornerShape(
                    bottomEnd = 8.dp,
                    bottomStart = 0.dp,
                    topEnd = 8.dp,
                    topStart = 0.dp
                )
                else -> RectangleShape
            }
            // The selected segment gets a Sunflower border and black text, while the others get a
            // faint Graphite border and dimmed text.
            val color = if (isSelected) Colors.Sunflower else Colors.Graphite.copy(alpha = .1f)
            val tint = if (isSelected) Color.Black else Colors.Graphite.copy(alpha = .3f)
            // Each of the three repeat passes gets its own remembered source, matched to it by
            // call order. This holds steady because the count is fixed at 3.
            val interactionSource = remember { MutableInteractionSource() }

            Box(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = color,
                        shape = shape
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            onCategoryChange(ClothesAudience.entries[index])
                        }
                    )
                    .width(width = ((screenWidth / 3) - 10).dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                    text = ClothesAudience.entries[index].title,
                    style = typography.titleMedium.copy(color = tint)
                )
            }
        }
    }
}
