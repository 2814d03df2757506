/*
 * Renders the profile screen and connects it to ProfileViewModel. ProfileScreen collects two flows
 * from the view model. The page state picks which screen to draw, and uiState carries the profile
 * data. It also forwards values that other destinations left on the current back stack entry,
 * builds a ProfileScreenCallback and collects one-off effects. Content lays out the profile,
 * cashback and referral cards plus three modal bottom sheets. The edit sheet is opened by a flag
 * in ProfileUiState, while the delete and referral sheets are opened by local remembered booleans.
 * The two previews call Content directly with a sample profile.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.mhand.LocalNavController
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.header.view.HeaderLayout
import com.torvatec.mhand.ui.components.header.view.HeaderUiState
import com.torvatec.mhand.ui.components.profile.CashbackCard
import com.torvatec.mhand.ui.components.profile.DeleteProfileBottomSheet
import com.torvatec.mhand.ui.components.profile.EditProfileBottomSheet
import com.torvatec.mhand.ui.components.profile.ProfileInfoCard
import com.torvatec.mhand.ui.components.profile.ReferalSystemBottomSheet
import com.torvatec.mhand.ui.components.profile.ReferalSystemCard
import com.torvatec.mhand.ui.components.pull_refresh.PullRefreshLayout
import com.torvatec.mhand.ui.components.shared.button.OutlinedButton
import com.torvatec.mhand.ui.components.support_screens.LoadingScreen
import com.torvatec.mhand.ui.components.support_screens.NoInternetConnectionScreen
import com.torvatec.mhand.ui.screens.onboarding.ProfileOnboarding
import com.torvatec.mhand.ui.screens.profile.contract.ProfileContract
import com.torvatec.mhand.ui.screens.profile.contract.ProfileViewModel
import com.torvatec.mhand.ui.screens.shared.technical_works.TechnicalWorksScreen
import com.torvatec.mhand.ui.theme.MegaHandNewTheme

/**
 * Shows Content with a sample profile and empty padding inside the app theme. The callback falls
 * back to EmptyProfileCallback, so taps in the preview do nothing.
 */
@Composable
@Preview(showBackground = true)
fun ProfileScreenPreview() {
    MegaHandNewTheme {
        Content(
            values = PaddingValues(),
            state = ProfileUiState(
                profile = SampleProfile.getSampleProfile()
            )
        )
    }
}

/**
 * Same sample as the plain preview, drawn at a 1.3 font scale to check how the cards and button
 * cope with larger text.
 */
@Composable
@Preview(
    showBackground = true,
    fontScale = 1.3f,
)
fun ProfileScreenUpscaledPreview() {
    MegaHandNewTheme {
        Content(
            values = PaddingValues(),
            state = ProfileUiState(
                profile = SampleProfile.getSampleProfile()
            )
        )
    }
}

/**
 * Entry composable for the profile destination. The view model comes from Hilt unless a caller
 * passes one in.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // pageState chooses one of the five branches below. uiState holds the profile itself and falls
    // back to a default ProfileUiState() until the flow first emits.
    val pageState by viewModel.state.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsState(ProfileUiState())

    // Both reads return null when there is no current back stack entry. Otherwise they observe the
    // values stored under the keys "city" and "bundle" in that entry's savedStateHandle.
    val city = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("city")?.observeAsState()
    val bundle = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("bundle")?.observeAsState()
    // This runs during composition. The bundle is cleared once it has been forwarded, so later
    // recompositions do not resend it.
    bundle?.value?.let { value ->
        viewModel.changeProfileLocal(value)
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("bundle")
    }
    // A city handed back by another destination is applied to the local edit draft, and the edit
    // sheet is reopened. The key is then removed so the same city is not applied again on the next
    // recomposition.
    city?.value?.let { value ->
        viewModel.handleEvent(ProfileContract.Event.ChangeCityLocal(value))
        viewModel.showEditProfileBottomSheet()
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("city")
    }

    // The share text is rebuilt only when referalLink changes, because remember is keyed on it. It
    // embeds the current referral code in a fixed message.
    val text = remember(uiState.profile.referalLink) {
        """
                Реферальный код: ${uiState.profile.referalLink}
                Введите этот реферальный код при регистрации в приложении и получите 150 доп. баллов!
                Скачать наже приложение вы можете по ссылкам:
                - Google Play: https://play.google.com/store/apps/details?id=com.torvatec.mhand
                - RuStore: https://apps.rustore.ru/app/com.torvatec.mhand
                - Huawei AppGallery: https://appgallery.huawei.com/app/C110313457
                - App Store: https://apps.apple.com/ru/app/%D0%BC%D0%B5%D0%B3%D0%B0%D1%85%D0%B5%D0%BD%D0%B4/id6447340687
            """.trimIndent()
    }
    // A new callback object is built on every recomposition. It bundles the view model,
    // navController, context and the share text.
    val callback = ProfileScreenCallback(viewModel, navController, context, text)

    // The effect is keyed on the flow instance, so collection starts once and restarts only if
    // viewModel.effect is a different object. The collector gets the same snackbarHostState that
    // the Loaded branch's Scaffold displays.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect(
            ProfileScreenEffectCollector(
                navController = navController,
                context = context,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                snackbarHostState = snackbarHostState,
            )
        )
    }

    // Pull-to-refresh wraps every page state, not only Loaded, and uses the same reload as the
    // network-error screen.
    PullRefreshLayout(
        onRefresh = callback::reload
    ) {
        when (pageState) {
            is ProfileContract.State.Loading -> {
                LoadingScreen()
                // This event is sent from composition rather than from an effect. It is therefore
                // sent again on each recomposition that happens while the state is still Loading.
                viewModel.handleEvent(ProfileContract.Event.LoadData)
            }

            is ProfileContract.State.Loaded -> {
                // Only the Loaded state gets a Scaffold and snackbar host. The other states draw
                // full-screen replacements.
                Scaffold(
                    snackbarHost = { ProfileSnackbar(snackbarHostState) }
                ) { padding ->
                    ProfileScaffoldContent(
                        padding = padding,
                        navController = navController,
                        callback = callback,
                        uiState = uiState,
                    )
                }
            }

            is ProfileContract.State.NetworkError -> {
                NoInternetConnectionScreen(
                    onReload = callback::reload
                )
            }

            is ProfileContract.State.OnboardingActive -> {
                // The dismiss handler receives the view model directly instead of going through
                // the screen callback.
                ProfileOnboarding(
                    dismiss = ProfileOnboardingDismiss(
                        viewModel = viewModel
                    )
                )
            }

            is ProfileContract.State.AuthorizationTechnicalWorks -> {
                TechnicalWorksScreen()
            }
        }
    }
}

/**
 * Draws the loaded profile from a ProfileUiState plus padding. Every user action is routed to
 * callback, which defaults to EmptyProfileCallback.
 */
@Composable
private fun Content(
    values: PaddingValues,
    state: ProfileUiState,
    callback: ProfileCallback = EmptyProfileCallback,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Tracks the latest flag from state. The edit sheet below is shown only while it is true, so
    // that sheet opens and closes through ProfileUiState rather than local state.
    val showEditProfileBottomSheet by rememberUpdatedState(state.showEditProfileBottomSheet)
    val editProfileBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The delete and referral sheets keep their visibility in state remembered here rather than in
    // ProfileUiState. It is reset to false whenever Content leaves composition.
    val deleteProfileBottomSheetExpanded = remember { mutableStateOf(false) }
    val deleteProfileBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val referalProfileBottomSheetExpanded = remember { mutableStateOf(false) }
    val referalProfileBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The edit draft with its city replaced by the saved profile's city. It is null whenever
    // changeProfileState is null.
    val localProfile by rememberUpdatedState(
        state.changeProfileState?.copy(
            city = state.profile.city
        )
    )

    // Title and navController for the header both come from state; the navController is taken from
    // the UI state, not from LocalNavController.
    HeaderLayout(
        uiState = HeaderUiState(
            title = stringResource(R.string.profile),
            navController = state.navController
        )
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(padding)
                .padding(horizontal = 15.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Profile info
            ProfileInfoCard(
                profile = state.profile,
                click = ProfileInfoCardClick(
                    callback = callback
                ),
                triggerBottomSheet = remember(deleteProfileBottomSheetExpanded) {
                    // The remember is keyed on the MutableState object, which stays the same
                    // across recompositions. So the same toggle instance is reused instead of
                    // being recreated each time.
                    ProfileInfoCardToggle(
                        deleteProfileBottomSheetExpanded
                    )
                }
            )

            // Cashback card
            CashbackCard(
                cashback = state.profile.cashback
            )

            // Referal card
            ReferalSystemCard(
                triggerBottomSheet = remember(referalProfileBottomSheetExpanded) {
                    // Keyed on the remembered MutableState in the same way as the info card
                    // toggle, so this instance also survives recompositions.
                    ReferalCardToggle(
                        referalProfileBottomSheetExpanded
                    )
                },
                share = ReferalCardShare(
                    callback = callback
                )
            )

            // Logout is forwarded through LogoutClick to the callback.
            OutlinedButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .height(45.dp),
                text = stringResource(id = R.string.logout),
                click = LogoutClick(
                    callback = callback
                ),
            )
        }
    }

    if (showEditProfileBottomSheet) {
        val bottomContentShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        // Dismissing goes through callback.hideEditBottomSheet, because this sheet's visibility
        // comes from state and not from a local flag.
        ModalBottomSheet(
            onDismissRequest = callback::hideEditBottomSheet,
            sheetState = editProfileBottomSheetState,
            shape = bottomContentShape,
            containerColor = Color.White,
        ) {
            // close and save receive the sheet state and coroutine scope along with the callback.
            // changeName needs only the callback.
            EditProfileBottomSheet(
                profile = localProfile,
                close = EditProfileSheetClose(
                    coroutineScope = coroutineScope,
                    state = editProfileBottomSheetState,
                    callback = callback
                ),
                changeName = EditProfileSheetChange(
                    callback = callback
                ),
                save = EditProfileSheetSave(
                    coroutineScope = coroutineScope,
                    callback = callback,
                    state = editProfileBottomSheetState
                )
            )
        }
    }

    // Visible while the local flag is true. Dismissing by swipe or scrim sets the flag back to
    // false.
    if (deleteProfileBottomSheetExpanded.value) {
        val bottomContentShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        ModalBottomSheet(
            onDismissRequest = remember(deleteProfileBottomSheetExpanded) {
                { deleteProfileBottomSheetExpanded.value = false }
            },
            sheetState = deleteProfileBottomSheetState,
            shape = bottomContentShape,
            containerColor = Color.White
        ) {
            // confirm is built from the sheet state, the scope and the flag only. cancel also
            // receives the callback.
            DeleteProfileBottomSheet(
                confirm = DeleteProfileConfirm(
                    coroutineScope = coroutineScope,
                    deleteProfileBottomSheetState = deleteProfileBottomSheetState,
                    deleteProfileBottomSheetExpanded = deleteProfileBottomSheetExpanded
                ),
                cancel = DeleteProfileCancel(
                    coroutineScope = coroutineScope,
                    callback = callback,
                    bottomSheetState = deleteProfileBottomSheetState,
                    deleteProfileBottomSheetExpanded = deleteProfileBottomSheetExpanded
                )
            )
        }
    }

    // Visible while its local flag is true. Dismissing clears the flag, like the delete sheet.
    if (referalProfileBottomSheetExpanded.value) {
        val bottomContentShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        ModalBottomSheet(
            onDismissRequest = remember(referalProfileBottomSheetExpanded) {
                { referalProfileBottomSheetExpanded.value = false }
            },
            sheetState = referalProfileBottomSheetState,
            shape = bottomContentShape,
            containerColor = Color.White
        ) {
            // Balance, referral list and link are read straight from state.profile. share and
            // close are routed through the callback.
            ReferalSystemBottomSheet(
                balance = state.profile.referalBalance,
                referals = state.profile.referalsList,
                referalLink = state.profile.referalLink,
                share = ReferalSheetShare(
                    callback = callback
                ),
                close = ReferalSheetClose(
                    callback = callback
                ),
            )
        }
    }
}
