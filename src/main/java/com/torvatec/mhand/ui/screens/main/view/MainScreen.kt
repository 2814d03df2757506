/*
 * Renders the main screen and routes its user actions to MainViewModel. MainScreen collects
 * several view-model flows, consumes one-shot results left in the nav back stack's saved state,
 * and builds one MainScreenCallback that every child uses to reach the model or the navController.
 * Which body appears depends on model.state: a skeleton while loading, Content when loaded, a
 * retry screen on network error, or onboarding. Content merges that state with local flags for the
 * bottom sheets and the QR overlay. BlocksPreload draws the grey skeleton that stands in for the
 * loaded layout.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.model.main.Coupon
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.pull_refresh.PullRefreshLayout
import com.torvatec.mhand.ui.components.shared.choose_city.ChooseCityScreen
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.util.navigateToBottomNavEntry
import com.torvatec.mhand.ui.components.shared.snackbar.MSnackbarHost
import com.torvatec.mhand.ui.components.shared.snackbar.enumeration.SnackbarType
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.components.support_screens.QrCodeViewScreen
import com.torvatec.mhand.ui.components.util.cleanPhoneNumber
import com.torvatec.mhand.ui.screens.main.contract.MainContract
import com.torvatec.mhand.ui.screens.main.contract.MainViewModel
import com.torvatec.mhand.ui.screens.onboarding.MainScreenOnboarding
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.MegaHandNewTheme
import com.torvatec.mhand.ui.utils.ConnectivityHelper
import com.torvatec.mhand.ui.utils.tryOpenWebPage
import kotlinx.coroutines.launch

@Composable
fun MainScreen(model: MainViewModel = hiltViewModel()) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val navController = LocalNavController.current
    val snackbarHostState = remember { SnackbarHostState() }
    val state = model.uiState.collectAsState()
    val uiState = model.state.collectAsStateWithLifecycle()
    val profile = model.profile.collectAsState()
    val showCouponBanner = model.showCouponBanner.collectAsState()

    val showDiscountBanner = remember { mutableStateOf(true) }

    // A result under the "city" key, left by an earlier destination, is applied once and then
    // removed from the handle, so later recompositions do not apply it again.
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("city")?.observeAsState()?.value?.let {
        model.changeCity(it)
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("city")
    }

    // The same consume-then-remove pattern for "bundle"; the string goes to the model to rebuild
    // the local coupon.
    navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("bundle")?.observeAsState()?.value?.let {
        model.updateLocalCouponFromBundle(it)
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("bundle")
    }

    val loyalityErrorState = model.loyalityErrorState.collectAsState()
    // Keyed on the flag, so the effect restarts on each change; a snackbar appears only on the
    // change to true, and a false value shows nothing.
    LaunchedEffect(loyalityErrorState.value) {
        if (loyalityErrorState.value) {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.system_loyality_error),
                duration = SnackbarDuration.Short,
            )
        }
    }

    // Runs for as long as MainScreen stays composed, turning each emitted effect into snackbar or
    // other UI work through MainScreenEffect with this screen's scope and context.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            MainScreenEffect(effect, scope, context, snackbarHostState)
        }
    }

    // Rebuilt on every recomposition; each method captures the current model, navController and
    // state values rather than holding its own state.
    val mainScreenCallback = object : MainScreenCallback {
        override fun chooseCity(city: String) {
            model.changeCity(city)
        }

        override fun onClickStory(storyId: Int) = navController.navigate(
            NavDestination.Scaffold.Story(id = storyId.toString()).route
        )

        override fun hideCouponBanner(hide: Boolean) {
            model.handleEvent(MainContract.Event.HideCouponBanner(hide))
        }

        override fun hideDiscountBanner() {
            showDiscountBanner.value = false
        }

        // The coupon's field values are passed to the city picker as a comma-separated string
        override fun onClickChooseCity(situation: Coupon?) {
            // A null coupon gives an empty string through orEmpty. Otherwise every declared JVM
            // field is made accessible, so private backing fields can be read, and each value's
            // text form is joined; two fields holding "A" and 5 give "A,5".
            val situationValue: String = situation?.let { coupon ->
                with(coupon::class.java.declaredFields) {
                    onEach { field -> field.isAccessible = true }
                        .map { field -> field.get(coupon) }
                        .joinToString(",")
                }
            }.orEmpty()

            navController.navigate(
                route = NavDestination.Scaffold.ChooseCity(situation = situationValue).route
            )
        }

        override fun onClickGetCoupon(coupon: Coupon) {
            model.handleEvent(MainContract.Event.SentCoupon(coupon))
        }

        override fun onClickPrivacyPolicy() {
            val url = "https://store.example/static/file/privacy-policy.pdf"
            tryOpenWebPage(context, url = url)
        }

        // Re-applies the city already held in uiState, which confirms the current city without
        // choosing a new one.
        override fun onConfirmCity() =
            model.changeCity(state.value.city)

        override fun onSubmitUserSurvey(rating: Int) {
            // Runs in the composition scope, so the submission is cancelled if MainScreen leaves
            // composition.
            scope.launch {
                model.submitUserSurvey(rating, snackbarHostState, context)
            }
        }

        override fun navigateToAboutService() =
            navController.navigate(NavDestination.Scaffold.Other.AboutService.route)

        override fun navigateToHelp() =
            navController.navigate(NavDestination.Scaffold.Other.Help.route)

        override fun navigateToProfile() =
            navController.navigateToBottomNavEntry(NavDestination.BottomNav.Profile.route)

        override fun disableCityBottomSheet() = model.disableCityBottomSheet()

        override fun refreshPage() = model.refresh()

        override fun hideCouponBottomSheet() = model.hideCouponBottomSheet()

        override fun showCouponBottomSheet() = model.showCouponBottomSheet()

    }

    // Pull-to-refresh wraps every state, so the error and loading screens can also trigger
    // model.refresh.
    PullRefreshLayout(onRefresh = mainScreenCallback::refreshPage) {
        when (uiState.value) {
            is MainContract.State.Loading -> {
                BlocksPreload()

                // The Unit key makes this run once each time the Loading branch enters
                // composition; when there is no connectivity, it asks the model to load offline
                // data instead.
                LaunchedEffect(Unit) {
                    val loadOfflineData =
                        ConnectivityHelper.connectedToInternet(context).not()

                    model.handleEvent(MainContract.Event.LoadData(loadOfflineData))
                }
            }
            is MainContract.State.Loaded -> {
                // The flows are collected separately, so their latest values are merged into the
                // uiState copy here. The discount banner flag is local only, so a hidden banner
                // reappears once MainScreen leaves composition and returns.
                Content(
                    state = state.value.copy(
                        profile = profile.value,
                        showCouponBanner = showCouponBanner.value,
                        showDiscountBanner = showDiscountBanner.value
                    ),
                    snackbarHostState = snackbarHostState,
                    callback = mainScreenCallback
                )
            }
            is MainContract.State.NetworkError -> {
                NoInternetConnectionScreen(onClick = mainScreenCallback::refreshPage)
            }
            is MainContract.State.OnboardingActive -> {
                MainScreenOnboarding(
                    onFinish = model::onboardingDone
                )
            }
            else -> {}
        }
    }
}

/**
 * Uses default state and the empty callback, so the preview needs no view model.
 */
@Composable
private fun MainScreenPreview() = MegaHandNewTheme {
    Content(
        state = MainUiState(),
        snackbarHostState = remember { SnackbarHostState() }
    )
}

@Composable
private fun MainScreenUpscaledFontPreview() = MegaHandNewTheme {
    // Keeps the device density but sets the font scale to 2, which shows how the layout copes with
    // very large text.
    CompositionLocalProvider(
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 2f)
    ) {
        MainScreenPreview()
    }
}

@Composable
private fun Content(
    state: MainUiState,
    snackbarHostState: SnackbarHostState,
    callback: MainScreenCallback = EmptyMainScreenCallback
) {

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    val showUserSurveyBottomSheet = remember { mutableStateOf(false) }
    val userSurveyBsState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val couponBsState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Reads the latest flag from state on every recomposition; the coupon sheet is shown only
    // while the model reports it as open.
    val showCouponBottomSheet by rememberUpdatedState(newValue = state.showCouponBottomSheet)
    val showQrCodeView = remember { mutableStateOf(false) }

    val pickCityScreenVisible = remember { mutableStateOf(false) }

    // The coupon sheet receives the profile with its phone number passed through cleanPhoneNumber
    // and its city replaced by the screen's current city.
    val couponProfile by rememberUpdatedState(
        newValue = state.profile.copy(
            phoneNumber = state.profile.phoneNumber.cleanPhoneNumber(),
            city = state.city
        )
    )

    // The snackbar style follows the loyalty error flag: ALERT while it is set, INFO otherwise.
    Scaffold(
        snackbarHost = {
            MSnackbarHost(
                snackbarHostState, if (state.loyalitySystemErrorState) SnackbarType.ALERT
                else SnackbarType.INFO
            )
        },
        content = { paddingValues ->

            HeaderLayout(modifier = Modifier.padding(paddingValues),
                headerUiState = HeaderUiState(headerControllerModifier = true),
            ){
                MainScreenContent(
                    scrollState = scrollState,
                    state = state,
                    callback = callback,
                    onClickLoyalityCard = { showQrCodeView.value = true }
                )
            }

          if(showCouponBottomSheet) {
              // A swipe or outside tap calls hideCouponBottomSheet straight away. The sheet's own
              // dismiss action below first animates couponBsState closed and clears the flag only
              // after that job completes, so the sheet slides out before it is removed.
              ModalBottomSheet(
                  onDismissRequest = callback::hideCouponBottomSheet,
                  sheetState = couponBsState,
                  shape = RoundedCornerShape(
                      topStart = 8.dp,
                      topEnd = 8.dp,
                  ),
                  containerColor = Color.White
              ) {
                  CouponBottomSheetContent(
                      profile = couponProfile,
                      onGetCoupon = callback::onClickGetCoupon,
                      onDismiss = {
                          scope.launch { couponBsState.hide() }
                              .invokeOnCompletion { callback.hideCouponBottomSheet() }
                      }
                  )
              }
          }

            if (showUserSurveyBottomSheet.value) {
                // Its visibility is local to Content; dismissing the sheet just clears the flag.
                ModalBottomSheet(
                    onDismissRequest = { showUserSurveyBottomSheet.value = false },
                    sheetState = userSurveyBsState,
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                    )
                ){
                    // The rating is sent before the hide animation starts, and the flag is cleared
                    // only once hide completes, so the sheet leaves with its animation.
                    UserSurveyBottomSheetContent(
                        onSubmit = { rating ->
                            callback.onSubmitUserSurvey(rating)
                            scope.launch { userSurveyBsState.hide() }
                                .invokeOnCompletion { showUserSurveyBottomSheet.value = false }
                        }
                    )
                }
            }

            }
    )

    // The QR overlay exists only when the state holds a card. It is emitted after the Scaffold and
    // fades and scales in and out, with 150 ms used for the scale.
    state.card  ?.let { barcode ->
        AnimatedVisibility(
            visible = showQrCodeView.value,
            enter = fadeIn() + scaleIn(
                animationSpec = tween(150)
            ),
            exit = fadeOut() + scaleOut(
                animationSpec = tween(150)
            ),
        ) {
            QrCodeViewScreen(barcode = barcode.barcodeUrl) { showQrCodeView.value = false }
        }
    }

    // Accepting a city hands it to the callback first and then closes the picker.
    if (pickCityScreenVisible.value) {
        ChooseCityScreen(
            onAccept = { city ->
                callback.chooseCity(city)
                pickCityScreenVisible.value = false
            }
        )
    }
}

@Composable
private fun BlocksPreload() {
    // The 15 dp side margin and 20 dp gap between blocks apply to the Column at the end.
    val sideMargin = 15.dp
    val centralBlocksSpace = 20.dp

    // Every placeholder shares this fill: graphite at 5% alpha with 8 dp rounded corners. Each
    // block adds only its own size.
    val blockModifier = Modifier
        .background(
            color = Colors.graphite.copy(.05f),
            shape = RoundedCornerShape(8.dp)
        )

    // Four 92 dp squares with 10 dp between them, 398 dp in total.
    val recentVisits = @Composable {
        val itemSize = 92.dp
        Row(
            horizontalArrangement = Arrangement
                .spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cardModifier = blockModifier
                .size(itemSize)
            repeat(4) {
                Box(modifier = cardModifier)
            }
        }
    }
    val loyalityCard = @Composable {
        Box(
            blockModifier
                .fillMaxWidth()
                .height(170.dp)
        )
    }
    // Two 170 dp by 30 dp bars pushed to the row's edges by SpaceBetween.
    val loyalityButtons = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val cardModifierWidth = 170.dp
            val cardModifierHeight = 30.dp
            val cardModifier = blockModifier
                .width(cardModifierWidth)
                .height(cardModifierHeight)
            repeat(2) {
                Box(modifier = cardModifier)
            }
        }
    }
    val coupon = @Composable {
        Box(
            blockModifier
                .fillMaxWidth()
                .height(100.dp)
        )
    }
    val storiesPrompt = @Composable {
        Box(
            blockModifier
                .width(170.dp)
                .height(24.dp)
        )
    }
    val storiesCarousel = @Composable {
        Box(
            blockModifier
                .fillMaxWidth()
                .height(24.dp)
        )
    }
    // Two 290 dp by 180 dp cards with a 15 dp gap, 595 dp in total, wider than most phone screens.
    val storiesCarouselItems = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            val cardModifierWidth = 290.dp
            val cardModifierHeight = 180.dp
            val cardModifier = blockModifier
                .width(cardModifierWidth)
                .height(cardModifierHeight)
            repeat(2) {
                Box(modifier = cardModifier)
            }
        }
    }
    val news = @Composable {
        Box(
            blockModifier
                .fillMaxWidth()
                .height(100.dp)
        )
    }
    // Four 80 dp by 25 dp bars spread across the full width.
    val bottomNav = @Composable {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val cardModifierWidth = 80.dp
            val cardModifierHeight = 25.dp
            val cardModifier = blockModifier
                .width(cardModifierWidth)
                .height(cardModifierHeight)
            repeat(4) {
                Box(modifier = cardModifier)
            }
        }
    }
    // Blocks are drawn top to bottom in the order they are called below, each separated by
    // centralBlocksSpace.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = sideMargin, vertical = 20.dp),
        verticalArrangement = Arrangement
            .spacedBy(centralBlocksSpace)
    ) {
        recentVisits()
        loyalityCard()
        loyalityButtons()
        coupon()
        storiesPrompt()
        storiesCarousel()
        storiesCarouselItems()
        news()
        bottomNav()
    }

}
