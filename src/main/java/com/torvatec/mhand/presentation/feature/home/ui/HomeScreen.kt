/*
 * Hosts the home tab. It feeds HomeViewModel's state and uiState into HomeStateContent, shows the
 * toasts its effects ask for, checks for an app update once per saved entry, and shows onboarding
 * instead of everything else while it is active. Every user action goes through one
 * HomeScreenCallback object, which forwards to view model events, navigation or system intents.
 * Content lays out the loaded home in a two-column lazy grid: FullLineSpan rows take the whole
 * width and products fill two to a row. The QR viewer and the coupon sheet are drawn over the grid
 * from local flags.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.coupon.ui.GatherCouponBottomSheet
import com.torvatec.mhand.presentation.feature.home.ui.components.CouponBanner
import com.torvatec.mhand.presentation.feature.home.ui.components.bottomsheet.UpdateAvailableBottomSheet
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeContract
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel
import com.torvatec.mhand.presentation.feature.navigation.LocalNavController
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityLayout
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.HomeOnboarding
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.HomeLoyalityCard
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.QrCodeViewScreen
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.sdkutil.openPrivacyPolicyPage
import com.torvatec.mhand.presentation.utils.sdkutil.tryOpenWebPage
import unnamed.CheckUpdateServiceImpl

@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    navigateToImageView: (String) -> Unit,
    navigateToStories: (Int) -> Unit,
) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    // state is collected with the lifecycle, while uiState keeps being collected for as long as
    // the screen is composed.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsState()
    // Saved with the entry, so the store is asked once and a dismissed sheet stays closed on return.
    var updateChecked by rememberSaveable { mutableStateOf(false) }
    var updateAvailable by rememberSaveable { mutableStateOf(false) }

    // Runs each time the screen enters composition, so coming back to it loads again.
    LaunchedEffect(Unit) { viewModel.handleEvent(HomeContract.Event.LoadData) }

    // Collects effects while the screen is composed; any ShowToast is shown with the current
    // context.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is HomeContract.Effect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    LaunchedEffect(Unit) {
        // Without an Activity the check is skipped and the flag stays false, so it is tried again
        // on the next entry.
        val activity = context as? Activity ?: return@LaunchedEffect
        if (updateChecked) return@LaunchedEffect
        // Set before asking, so a rerun doesn't ask again even if the callback never fires.
        updateChecked = true
        CheckUpdateServiceImpl(activity).checkIsUpdateAvailable { updateAvailable = it }
    }

    // Rebuilt only when the view model or navController changes, so children get the same object
    // across recompositions.
    val callback = remember(viewModel, navController) {
        object : HomeScreenCallback {
            override fun refresh() = viewModel.handleEvent(HomeContract.Event.LoadData)
            override fun onClickStory(storyIndex: Int) = navigateToStories(storyIndex)
            override fun navigateToProfile() = navController.navigate(NavGraph.BottomNav.Profile)
            override fun openCouponPhoneConfirmationScreen(phone: String) =
                navController.navigate(NavGraph.ConfirmationCode(phone, ConfirmCodeUseCase.COUPON.ordinal))
            override fun openPrivacyPolicy() = context.openPrivacyPolicyPage()
            override fun openAppMarketPage() = context.tryOpenWebPage("market://details?id=${context.packageName}")
            override fun hideCouponBanner() = viewModel.handleEvent(HomeContract.Event.HideCouponBanner)
            override fun openImageView(link: String) = navigateToImageView(link)
            override fun addToCart(id: Int) = viewModel.handleEvent(HomeContract.Event.AddToCart(id))
            override fun toggleFavourite(id: Int) = viewModel.handleEvent(HomeContract.Event.ToggleFavourite(id))
            override fun openProductDetailScreen(id: Int) = navController.navigate(NavGraph.ProductInfo(id))
        }
    }

    // Onboarding replaces the whole screen, header included
    if (state is HomeContract.State.OnboardingActive) {
        // Returning here skips the header, content, CheckCityLayout and the update sheet.
        HomeOnboarding { viewModel.handleEvent(HomeContract.Event.FinishOnboarding) }
        return
    }

    HeaderProvider(displayLogo = true, showBackButton = false) { padding ->
        Box(Modifier.padding(padding)) {
            // HomeStateContent gives back a composable, which is called at once.
            HomeStateContent(state, uiState, callback)()
        }
    }

    // Asks for the city once none is stored yet; home and shops read the stored one.
    CheckCityLayout()

    // Update doesn't close the sheet; only dismissing clears the flag.
    if (updateAvailable) {
        UpdateAvailableBottomSheet(
            onDismiss = { updateAvailable = false },
            onClickUpdate = callback::openAppMarketPage,
        )
    }
}

/**
 * The loaded home: stories, the loyalty card of a signed-in user, the coupon banner, brands and
 * the new products in two columns.
 */
@Composable
internal fun Content(uiState: HomeUiState, callback: HomeScreenCallback) {
    // Plain remember, so the QR view and coupon sheet close when the screen is recreated.
    val showQrCodeView = remember { mutableStateOf(false) }
    var gatherCouponVisible by remember { mutableStateOf(false) }
    val card = uiState.card

    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(vertical = MaterialTheme.spacers.large),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.large),
    ) {
        // FullLineSpan makes the row take both columns.
        item(span = FullLineSpan) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)) {
                // StoryListItem gives item content, which is called with this scope and index.
                items(uiState.stories.size) { index ->
                    StoryListItem(uiState.stories, callback::onClickStory)(this, index)
                }
            }
        }

        // Shown only for a card; 12345 in balance shows as 123.45.
        if (card != null) item(span = FullLineSpan) {
            HomeLoyalityCard(
                cashback = uiState.profile?.cashback ?: 0,
                cardQRUrl = card.cardImg.orEmpty(),
                cardBalance = card.balance / 100.0,
                showQR = { showQrCodeView.value = true },
                openProfile = callback::navigateToProfile,
            )
        }

        // Closing goes to the view model, while a tap opens the local coupon sheet.
        if (uiState.showCouponBanner) item(span = FullLineSpan) {
            CouponBanner(
                amount = uiState.couponAmount,
                onClick = { gatherCouponVisible = true },
                onClose = callback::hideCouponBanner,
            )
        }

        // The row is left out when there are no brands.
        if (uiState.brands.isNotEmpty()) item(span = FullLineSpan) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal)) {
                items(uiState.brands) { brand ->
                    AsyncImage(
                        model = brand.photoLink,
                        contentDescription = brand.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(92.dp)
                            .clip(MaterialTheme.shapes.large)
                            .clickable { callback.openImageView(brand.photoLink) },
                    )
                }
            }
        }

        item(span = FullLineSpan) {
            Text(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacers.medium),
                text = stringResource(R.string.novelties),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.headlineMedium,
            )
        }

        // Keyed by ProductKey, so items keep their identity when the list changes.
        items(uiState.newProducts.size, key = { ProductKey(uiState.newProducts[it]) }) { index ->
            GridProductItem(uiState.newProducts, callback)(this, index)
        }
    }

    // The card is checked again because the viewer needs its cardImg; HideQrCodeAction gets the
    // flag to close it.
    if (card != null && showQrCodeView.value) {
        QrCodeViewScreen(qrCodeLink = card.cardImg, onClose = HideQrCodeAction(showQrCodeView))
    }

    if (gatherCouponVisible) {
        // On confirmation the sheet closes before the confirmation screen opens.
        GatherCouponBottomSheet(
            onDismiss = { gatherCouponVisible = false },
            openConfirmationScreen = { phone ->
                gatherCouponVisible = false
                callback.openCouponPhoneConfirmationScreen(phone)
            },
        )
    }
}
