/*
 * Builds four guided walkthroughs, one each for the main, card, shop and profile screens, out of
 * the same layered structure. Each composable draws a copy of its screen from demo data and covers
 * it with a dimmed, tap-catching scrim. It then draws one highlighted section above the scrim and
 * an OnboardingCard hint positioned by the current step's cardAlignment. A remembered integer
 * index picks the current step from a fixed totalHints list; tapping the scrim or pressing the
 * card's next action advances it, and the last step calls onFinish instead.
 */
package com.torvatec.mhand.ui.screens.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.domain.model.card.demoTransactionsList
import com.torvatec.domain.model.profile.demoProfile
import com.torvatec.domain.model.shops.demoShopsList
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.card.CardInformation
import com.torvatec.mhand.ui.components.card.TransactionsHistoryFilter
import com.torvatec.mhand.ui.components.card.TransactionsHistoryItem
import com.torvatec.mhand.ui.components.header.view.Header
import com.torvatec.mhand.ui.components.main.HelpButtons
import com.torvatec.mhand.ui.components.main.LoyalityCardInfo
import com.torvatec.mhand.ui.components.profile.ReferalSystemBottomSheet
import com.torvatec.mhand.ui.components.profile.CashbackCard
import com.torvatec.mhand.ui.components.profile.ProfileInfoCard
import com.torvatec.mhand.ui.components.profile.ReferalSystemCard
import com.torvatec.mhand.ui.components.shared.MLazyRow
import com.torvatec.mhand.ui.components.shared.RemovableBannerNew
import com.torvatec.mhand.ui.components.shops_map.ShopCard
import com.torvatec.mhand.ui.screens.onboarding.component.OnboardingCard
import com.torvatec.mhand.ui.screens.onboarding.intro.disableOnboarding
import com.torvatec.mhand.ui.screens.onboarding.model.CardAlignment
import com.torvatec.mhand.ui.screens.onboarding.model.Onboarding
import com.torvatec.mhand.ui.screens.shops.view.yandex_map.ShopsYandexMapScreen
import com.torvatec.mhand.ui.theme.Colors
import com.yandex.mapkit.geometry.Point

/**
 * Main-screen walkthrough with three steps: Header, then Stories, then Loyality. Children of the
 * outer Box are drawn in declaration order, so the content column, scrim, highlighted section and
 * hint card stack from bottom to top.
 */
@Composable
fun MainScreenOnboarding(
    onFinish: () -> Unit
) {
    // Step order for this walkthrough; lastIndex (2 here) is the step at which a tap finishes
    // instead of advancing.
    val totalHints = listOf(
        Onboarding.Main.Header,
        Onboarding.Main.Stories,
        Onboarding.Main.Loyality
    )
    // Titles paired with drawable ids, fed to MLazyRow both in the base layer and in the
    // highlighted copy so the two look the same.
    val stories = listOf(
        Pair("О магазинах Волгограда", R.drawable.onboarding_story_1),
        Pair("Новые поступления", R.drawable.onboarding_story_2),
        Pair("Одежда бренда Crisitian Dior", R.drawable.onboarding_story_3),
        Pair("Купоны и скидки в приложении", R.drawable.onboarding_story_4)
    )

    // Captured during composition so the onDisable lambda can pass a Context to disableOnboarding
    // when the user taps it later.
    val context = LocalContext.current

    // Step index kept across recompositions; writing intValue triggers recomposition, which
    // recomputes currentUIType from the new index.
    var selectedHint = remember { mutableIntStateOf(0) }
    // Rebuilt every composition from the current index; every when-branch and comparison below
    // reads currentUIType.value to pick what is highlighted.
    val currentUIType = rememberUpdatedState(totalHints[selectedHint.intValue])

    // TopStart alignment places the unmodified children, such as the highlighted copies, at the
    // top-left before their own offsets apply.
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.Start
        ) {
            /// CONTENT ///
            if (currentUIType.value != Onboarding.Main.Header) {
                // The base header is shown only while another step is active; during the Header
                // step the copy above the scrim replaces it.
                Header(isMainScreen = true)
            } else {
                // Takes the header's place so the stories row and cards below stay in their usual
                // vertical positions while the header is drawn above the scrim.
                Spacer(modifier = Modifier.height(60.dp))
            }

            if (currentUIType.value != Onboarding.Main.Stories) {
                MLazyRow(stories = stories, onClick = {})
            } else {
                // Reserves the row's height while the Stories step draws its copy on top, so
                // nothing below moves up.
                Spacer(modifier = Modifier.height(92.dp))
            }

            // Same pattern as above: the loyalty card is drawn here unless it is the highlighted
            // section of the current step.
            if (currentUIType.value != Onboarding.Main.Loyality) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Demo values: cashback 150, progress 3, active card, empty barcode, no-op
                    // handlers; the same values are used in the highlighted copy.
                    LoyalityCardInfo(
                        cashback = 150,
                        progress = 3,
                        isActive = true,
                        barCode = "",
                        onShowBarcode = {},
                        onClick = {}
                    )
                }
            } else {
                // Holds 190 dp while the Loyality step draws the card above the scrim, keeping the
                // help buttons and banners in place.
                Spacer(modifier = Modifier.height(190.dp))
            }

            // Help buttons and banners are never highlighted, so they stay under the scrim in
            // every step, with no-op handlers.
            HelpButtons(
                onWriteToUs = {},
                onCallUs = {}
            )
            RemovableBannerNew(
                modifier = Modifier.padding(horizontal = 15.dp),
                openLink = true,
                URL = "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/9ad30229d8e6d6754053e7c79f16703904db9eaa",
                onRemove = {},
                onClick = {}
            )
            RemovableBannerNew(
                modifier = Modifier.padding(horizontal = 15.dp),
                openLink = true,
                URL = "https://www.figma.com/file/SeO8fhLzSGNKoDOYccJKrq/image/cf420b4183e852b6d0064099b0549bf97253ed11",
                onRemove = {},
                onClick = {}
            )
            // Trailing space at the bottom of the column.
            Spacer(modifier = Modifier.height(30.dp))
        }

        // Remembered so the clickable keeps one interaction source across recompositions; with
        // indication = null, taps on the scrim show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Full-screen scrim at 60% alpha that dims everything drawn before it and catches taps
        // anywhere outside the highlighted section and hint card.
        Box(
            Modifier
                .fillMaxSize()
                .background(Colors.graphite.copy(alpha = 0.6f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Advance while steps remain, otherwise finish. With three steps: index 0 to
                    // 1, 1 to 2, and a tap at 2 calls onFinish, so the index never passes
                    // lastIndex and totalHints[index] stays in bounds.
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                }
        )

        // Draws the highlighted section above the scrim so it stays undimmed; the else branch
        // draws nothing.
        when (currentUIType.value) {
            Onboarding.Main.Header -> {
                Header(isMainScreen = true)
            }
            Onboarding.Main.Loyality -> {
                // Copy of the loyalty card shifted down 192 dp with a white rounded background so
                // it reads clearly against the scrim; offset moves only where it is drawn, not its
                // measured size.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .offset(0.dp, 192.dp)
                        .background(Color.White, RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LoyalityCardInfo(
                        cashback = 150,
                        progress = 3,
                        isActive = true,
                        barCode = "",
                        onShowBarcode = {},
                        onClick = {}
                    )
                }
            }
            Onboarding.Main.Stories -> {
                // Stories copy shifted down 70 dp to sit over the Spacer left in the base layer.
                MLazyRow(
                    modifier = Modifier
                        .offset(y = 70.dp),
                    stories = stories,
                    onClick = {}
                )
            }
            else -> {}
        }

        // Full-screen holder for the hint card, inset 15 dp; a BOTTOM cardAlignment pins the card
        // to the bottom centre, any other value to the top centre.
        Box(
            Modifier
                .fillMaxSize()
                .padding(15.dp),
            contentAlignment = if (currentUIType.value.cardAlignment == CardAlignment.BOTTOM)
                Alignment.BottomCenter else Alignment.TopCenter
        ) {
            // isFinishButton is true only at the last step. onNext repeats the scrim's
            // advance-or-finish rule, so both paths move through the steps the same way, while
            // onFinish is passed straight through.
            OnboardingCard(
                hintType = currentUIType.value,
                isFinishButton = if (selectedHint.intValue != totalHints.lastIndex) false else true,
                onNext = {
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                },
                onFinish = onFinish,
                onDisable = { disableOnboarding(context) }
            )
        }
    }
}

/**
 * Card-screen walkthrough with two steps, CardInformation then Transactions, built with the same
 * layering as the main-screen one.
 */
@Composable
fun CardOnboarding(
    onFinish: () -> Unit
) {
    // Demo transaction list shown both in the base layer and in the highlighted copy.
    val TEST_TRANSACTION = demoTransactionsList

    // Two steps, so lastIndex is 1: the first advance moves to Transactions and the next one calls
    // onFinish.
    val totalHints = listOf(
        Onboarding.Card.CardInformation,
        Onboarding.Card.Transactions
    )

    val context = LocalContext.current

    val selectedHint = remember { mutableIntStateOf(0) }
    // Recomputed on each recomposition from selectedHint; drives every branch below.
    val currentUIType = rememberUpdatedState(totalHints[selectedHint.intValue])

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the scrim dims it in every step; it is never highlighted in this
        // walkthrough.
        Header(
            modifier = Modifier.align(Alignment.TopCenter),
            headerText = stringResource(id = R.string.my_card)
        )

        // Base content column; sections highlighted by the current step are replaced by spacers.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The card details are drawn here unless the CardInformation step draws them above the
            // scrim.
            if (currentUIType.value != Onboarding.Card.CardInformation) {
                // Fixed demo values: cashback 7180, card level 2, barcode hidden, no-op handlers;
                // they match the highlighted copy below.
                CardInformation(
                    cashback = 7180,
                    carOwnersClub = true,
                    barcode = "4448021854718212",
                    barcodeImage = "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/2719c139e208c90fb342991b1adb967066c3c2bb",
                    cardLevel = 2,
                    isBarcodeShown = false,
                    onShowBarcode = {},
                    onClick = {}
                )
            } else {
                // Holds the card's vertical space during its step so the transaction history below
                // does not shift.
                Spacer(modifier = Modifier.height(225.dp))
            }

            if (currentUIType.value != Onboarding.Card.Transactions) {
                TransactionsHistoryFilter(
                    selectedPeriod = "За год",
                    onSelectPeriod = {}
                )
                // One TransactionsHistoryItem per element in list order; an empty list renders
                // none.
                for (x in 0 until TEST_TRANSACTION.size) {
                    TransactionsHistoryItem(
                        transactionsHistory = TEST_TRANSACTION[x]
                    )
                }
            } else {
                // Holds 500 dp while the Transactions step draws the history above the scrim.
                Spacer(modifier = Modifier.height(500.dp))
            }
        } // Content

        // Ripple-free interaction source for the tap-catching scrim, kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            Modifier
                .fillMaxSize()
                .background(Colors.graphite.copy(alpha = 0.6f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Same rule as the hint card's onNext: step forward until the last index, then
                    // call onFinish.
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                }
        )

        // Undimmed copy of the current step's section, drawn above the scrim.
        when (currentUIType.value) {
            Onboarding.Card.CardInformation -> {
                // Card copy offset 60 dp down on a white rounded background.
                CardInformation(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .offset(y = 60.dp)
                        .background(Color.White, RoundedCornerShape(8.dp)),
                    cashback = 7180,
                    carOwnersClub = true,
                    barcode = "4448021854718212",
                    barcodeImage = "https://www.figma.com/file/3nc7iwpllameuJDuV5r4Ad/image/2719c139e208c90fb342991b1adb967066c3c2bb",
                    cardLevel = 2,
                    isBarcodeShown = false,
                    onShowBarcode = {},
                    onClick = {}
                )
            }
            Onboarding.Card.Transactions -> {
                // History block drawn 330 dp down on a plain white background, padded 25 dp
                // vertically, with 15 dp between the filter and items.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .offset(y = 330.dp)
                        .background(Color.White)
                        .padding(horizontal = 15.dp, vertical = 25.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TransactionsHistoryFilter(
                        selectedPeriod = "За год",
                        onSelectPeriod = {}
                    )
                    // Renders every demo transaction, the same way as the base-layer loop.
                    for (x in 0 until TEST_TRANSACTION.size) {
                        TransactionsHistoryItem(
                            transactionsHistory = TEST_TRANSACTION[x]
                        )
                    }
                }
            }
            else -> {}
        }

        // Places the hint card at the top or bottom depending on the current step's cardAlignment.
        Box(
            Modifier
                .fillMaxSize()
                .padding(15.dp),
            contentAlignment = if (currentUIType.value.cardAlignment == CardAlignment.BOTTOM)
                Alignment.BottomCenter else Alignment.TopCenter
        ) {
            // isFinishButton turns true only on Transactions, the last step; onDisable hands the
            // captured context to disableOnboarding.
            OnboardingCard(
                hintType = currentUIType.value,
                isFinishButton = if (selectedHint.intValue != totalHints.lastIndex) false else true,
                onNext = {
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                },
                onFinish = onFinish,
                onDisable = { disableOnboarding(context) }
            )
        }
    }
}

/**
 * Shops-screen walkthrough with two steps, Addresses then ShopCard, drawn over a map showing the
 * demo shops.
 */
@Composable
fun ShopOnboarding(
    onFinish: () -> Unit
) {
    val context = LocalContext.current

    // Needs at least one shop, because the first element is indexed directly below for the
    // selected map point and the shop card.
    val demoShops = demoShopsList
    // Sized to the shop count up front; holds one map Point per shop in list order.
    val shopsPoint = ArrayList<Point>(demoShops.size)
    demoShops.forEach {
        // Each shop's coordinate pair is converted component by component to Double, with the
        // first component passed first to Point.
        shopsPoint.add(Point(it.point.first.toDouble(), it.point.second.toDouble()))
    }

    val totalHints = listOf(
        Onboarding.Shops.Addresses,
        Onboarding.Shops.ShopCard
    )
    // Step index; with two steps the second advance calls onFinish.
    val selectedHint = remember { mutableIntStateOf(0) }
    val currentUIType = rememberUpdatedState(totalHints[selectedHint.intValue])

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Map centred on the first demo shop, with every shop's point passed as a marker;
            // onSelectPoint returns true for any selection.
            ShopsYandexMapScreen(
                selectedShop = Point(
                    demoShopsList[0].point.first.toDouble(),
                    demoShopsList[0].point.second.toDouble()
                ),
                shopsPointList = shopsPoint,
                onSelectPoint = { _, _ -> true }
            )
            // Header aligned to the top of the map box; it sits under the scrim in both steps.
            Header(
                modifier = Modifier.align(Alignment.TopCenter),
                headerText = stringResource(id = R.string.shops)
            )
        }

        // SpaceBetween pushes the first child to the top, just under the 70 dp top padding, and
        // the second to the bottom.
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = 70.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shop row shown in the base layer unless the Addresses step highlights it.
            if (currentUIType.value != Onboarding.Shops.Addresses) {
                MLazyRow(
                    stories = demoShopsList,
                    onClick = {},
                    imageWidth = 10.dp
                )
            } else {
                // Empty Box keeps two children in the column, so SpaceBetween still sends the shop
                // card to the bottom while the row is missing.
                Box(
                    Modifier,
                    Alignment.TopStart
                ) {}
            }

            if (currentUIType.value != Onboarding.Shops.ShopCard) {
                ShopCard(
                    shop = demoShopsList[0],
                    isFavourite = false,
                    onFavouriteClick = {},
                    onNavigateToShop = {},
                    onCallShop = {}
                )
            } else {
                Box(
                    Modifier,
                    Alignment.TopStart
                ) {}
            }
        }

        val interactionSource = remember { MutableInteractionSource() }
        // Scrim over the map and lists; taps advance the step or, on the last one, finish.
        Box(
            Modifier
                .fillMaxSize()
                .background(Colors.graphite.copy(alpha = 0.6f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                }
        )

        // Draws the current step's section above the scrim.
        when (currentUIType.value) {
            Onboarding.Shops.Addresses -> {
                // Row copy offset 60 dp from the top, close to where the base column puts it after
                // its 70 dp padding.
                MLazyRow(
                    modifier = Modifier
                        .offset(y = 60.dp),
                    stories = demoShopsList,
                    onClick = {},
                    imageWidth = 10.dp
                )
            }
            Onboarding.Shops.ShopCard -> {
                // Card copy aligned to the bottom centre of the outer Box with 15 dp bottom
                // padding, matching where SpaceBetween places the base card.
                ShopCard(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 15.dp),
                    shop = demoShopsList[0],
                    isFavourite = false,
                    onFavouriteClick = {},
                    onNavigateToShop = {},
                    onCallShop = {}
                )
            }
            else -> {}
        }

        // Top or bottom placement for the hint card, taken from the current step's cardAlignment.
        Box(
            Modifier
                .fillMaxSize()
                .padding(15.dp),
            contentAlignment = if (currentUIType.value.cardAlignment == CardAlignment.BOTTOM)
                Alignment.BottomCenter else Alignment.TopCenter
        ) {
            // Same advance-or-finish wiring as the other walkthroughs; the finish label appears
            // only on ShopCard.
            OnboardingCard(
                hintType = currentUIType.value,
                isFinishButton = if (selectedHint.intValue != totalHints.lastIndex) false else true,
                onNext = {
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                },
                onFinish = onFinish,
                onDisable = { disableOnboarding(context) }
            )
        }
    }
}

/**
 * Profile-screen walkthrough with three steps: PersonalInfo, CashbackBar, then ReferalSystem.
 */
@Composable
fun ProfileOnboarding(
    onFinish: () -> Unit
) {
    val context = LocalContext.current

    // One demo profile object, shared by the base card and the highlighted copy.
    val profile = demoProfile

    // Three steps, so lastIndex is 2 and the third advance calls onFinish.
    val totalHints = listOf(
        Onboarding.Profile.PersonalInfo,
        Onboarding.Profile.CashbackBar,
        Onboarding.Profile.ReferalSystem
    )

    val selectedHint = remember { mutableIntStateOf(0) }
    // Current step, re-read from selectedHint on every recomposition.
    val currentUIType = rememberUpdatedState(totalHints[selectedHint.intValue])

    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Base column with the three profile sections; the one highlighted by the current step
        // becomes a spacer.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Profile card drawn here unless PersonalInfo is the active step.
            if (currentUIType.value != Onboarding.Profile.PersonalInfo) {
                ProfileInfoCard(
                    profile = profile,
                    onEditAvatar = { },
                    onEditProfile = { }
                )
            } else {
                // Keeps 270 dp free during PersonalInfo so the cashback and referral cards below
                // keep their places.
                Spacer(modifier = Modifier.height(270.dp))
            }

            if (currentUIType.value != Onboarding.Profile.CashbackBar) {
                CashbackCard(
                    cashbackBalance = 4,
                )
            } else {
                // Reserves 135 dp while the cashback card is shown above the scrim.
                Spacer(modifier = Modifier.height(135.dp))
            }

            if (currentUIType.value != Onboarding.Profile.ReferalSystem) {
                ReferalSystemCard(
                    onGenerateNewCode = {},
                    onClick = {}
                )
            } else {
                // Reserves 110 dp while the referral step shows its bottom panel.
                Spacer(modifier = Modifier.height(110.dp))
            }
        }

        //Content
        Header(
            modifier = Modifier.align(Alignment.TopCenter),
            headerText = stringResource(id = R.string.my_card)
        )

        // Ripple-free scrim interaction source, remembered across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            Modifier
                .fillMaxSize()
                .background(Colors.graphite.copy(alpha = 0.6f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Advances through the three steps, then calls onFinish from the last one.
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                }
        )

        // Undimmed copy of the current step's section. The header is drawn before the scrim, so it
        // stays dimmed.
        when (currentUIType.value) {
            Onboarding.Profile.PersonalInfo -> {
                // Profile card copy 70 dp down with a white rounded background.
                ProfileInfoCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = 70.dp)
                        .padding(horizontal = 15.dp)
                        .background(Color.White, RoundedCornerShape(8.dp)),
                    profile = profile,
                    onEditAvatar = {},
                    onEditProfile = {}
                )
            }
            Onboarding.Profile.CashbackBar -> {
                // Cashback card copy 230 dp down with the same white rounded background and
                // balance 4 as the base copy.
                CashbackCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = 230.dp)
                        .padding(horizontal = 15.dp)
                        .background(Color.White, RoundedCornerShape(8.dp)),
                    cashbackBalance = 4
                )
            }
            Onboarding.Profile.ReferalSystem -> {
                // The referral step shows a bottom panel instead of the card: 55% of the screen
                // height, with only the top corners rounded.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.55f)
                        .align(Alignment.BottomCenter)
                        .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Panel content built from demo values, with an empty referral list and no-op
                    // close and regenerate handlers.
                    ReferalSystemBottomSheet(
                        referalSystemBalance = 1400,
                        referals = emptyList(),
                        referalLink = "db7O1s",
                        onClose = {},
                        onGenerateNewCode = {}
                    )
                }
            }
            else -> {}
        }

        // Hint card holder; BOTTOM alignment places the card at the bottom centre, otherwise at
        // the top centre.
        Box(
            Modifier
                .fillMaxSize()
                .padding(15.dp),
            contentAlignment = if (currentUIType.value.cardAlignment == CardAlignment.BOTTOM)
                Alignment.BottomCenter else Alignment.TopCenter
        ) {
            // Finish label only on ReferalSystem; onNext and the scrim share the same
            // advance-or-finish rule.
            OnboardingCard(
                hintType = currentUIType.value,
                isFinishButton = if (selectedHint.intValue != totalHints.lastIndex) false else true,
                onNext = {
                    if (selectedHint.intValue != totalHints.lastIndex) {
                        selectedHint.intValue++
                    } else {
                        onFinish()
                    }
                },
                onFinish = onFinish,
                onDisable = { disableOnboarding(context) }
            )
        }
    }
}
