/*
 * Renders the profile tab from ProfileViewModel. It collects the state and data flows with
 * lifecycle awareness, turns one-off effects into navigation, and sends LoadData when it enters
 * composition. User actions reach the view model through a ProfileCallback object or direct
 * events, while sharing, copying and web pages go through the Android context. Onboarding replaces
 * everything; otherwise a header and pull-to-refresh wrap one of these: loading, network error,
 * technical works, orders history or user data.
 */
package com.torvatec.mhand.presentation.feature.profile.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.ProfileOnboarding
import com.torvatec.mhand.presentation.feature.profile.ui.state.ordersHistory.OrdersHistoryContent
import com.torvatec.mhand.presentation.feature.profile.ui.state.userData.UserDataContent
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.Effect
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.Event
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileContract.State
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.pullToRefresh.PullRefreshLayout
import com.torvatec.mhand.presentation.feature.shared.screen.EmptyListScreen
import com.torvatec.mhand.presentation.feature.shared.screen.NoInternetConnectionScreen
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.sdkutil.tryOpenWebPage

/**
 * The profile tab: the user data or the orders history of the signed-in user. A user who is not
 * signed in is sent to sign in.
 */
@Composable
fun ProfileScreen(
    profileVm: ProfileViewModel,
    navigateToAuthScreen: () -> Unit,
    navigateToConfirmCodeScreen: (phone: String) -> Unit,
    navigateToProductScreen: (productId: Int) -> Unit,
    navigateToCatalogScreen: () -> Unit,
    navigateToAddressMapScreen: (city: String) -> Unit,
    navigateToCheckoutScreen: (orderId: String) -> Unit,
    navigateToFillRequiredFields: () -> Unit,
) {
    // The context starts the share chooser, shows the copy toast and opens payment pages.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val state by profileVm.state.collectAsStateWithLifecycle()
    val profile by profileVm.profile.collectAsStateWithLifecycle()
    val referalInfo by profileVm.referalInfo.collectAsStateWithLifecycle()
    val addresses by profileVm.addresses.collectAsStateWithLifecycle()
    val orders by profileVm.orders.collectAsStateWithLifecycle()
    val ordersQuery by profileVm.ordersQuery.collectAsStateWithLifecycle()
    val ordersDateFilter by profileVm.ordersDateFilter.collectAsStateWithLifecycle()

    // Keyed on the effect flow, so collection restarts only if a different flow instance is
    // returned. Each effect maps to exactly one navigation callback.
    LaunchedEffect(profileVm.effect) {
        profileVm.effect.collect { effect ->
            when (effect) {
                is Effect.NavigateToAuth -> navigateToAuthScreen()
                is Effect.NavigateToCode -> navigateToConfirmCodeScreen(effect.newPhone)
                is Effect.NavigateToFillRequiredFields -> navigateToFillRequiredFields()
            }
        }
    }

    LaunchedEffect(Unit) {
        // Runs once per entry into composition, so coming back after the screen left composition
        // loads the data again.
        profileVm.handleEvent(Event.LoadData)
    }

    // Rebuilt on each recomposition; it routes ProfileCallback calls to view model events or to
    // navigation.
    val callback = object : ProfileCallback {
        override fun confirmPhone(phoneNumber: String) = profileVm.handleEvent(Event.ConfirmPhone(phoneNumber))

        override fun updateProfile(profile: Profile) = profileVm.handleEvent(Event.SaveProfileChanges(profile))

        // A null or empty city falls back to the view model's city, and to an empty string when
        // that is null too. For example, openAddressMap("") with a null stored city navigates with
        // "".
        override fun openAddressMap(city: String?) =
            navigateToAddressMapScreen(city?.takeIf { it.isNotEmpty() } ?: profileVm.city.value.orEmpty())

        // Sends the code as plain text through a chooser with no title, so the user picks the app
        // to share to.
        override fun shareReferal(referalCode: String) = context.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, referalCode),
                null
            )
        )

        override fun logout() = profileVm.handleEvent(Event.Logout)

        override fun deleteAccount() = profileVm.handleEvent(Event.DeleteAccount)

        override fun reload() = profileVm.handleEvent(Event.Reload)
    }

    // Onboarding replaces the whole screen, header included
    if (state is State.OnboardingActive) {
        // This return comes after the effect collector and the LoadData launch, so both still run
        // while onboarding is shown.
        ProfileOnboarding { profileVm.handleEvent(Event.FinishOnboarding) }
        return
    }

    // The header paddings go to the refresh layout, so pull to refresh covers every state below,
    // including the network error screen.
    HeaderProvider(
        title = stringResource(R.string.profile_screen_title),
        showBackButton = false,
    ) { paddings ->
        PullRefreshLayout(modifier = Modifier.padding(paddings), onRefresh = callback::reload) {
            // OnboardingActive has already returned above, so the else branch takes UserData,
            // OrdersHistory and any other state.
            when (state) {
                is State.Loading -> LoadingScreen()
                is State.NetworkError -> NoInternetConnectionScreen(callback::reload)
                is State.AuthorizationTechnicalWorks -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    Text(stringResource(R.string.server_tech_works), style = MaterialTheme.typography.headlineMedium)
                }
                else -> Column(Modifier.padding(horizontal = MaterialTheme.spacers.medium)) {
                    // The view model keeps the chosen content across reloads
                    ProfileContentSelector(state, profileVm::setState)
                    Spacer(Modifier.height(MaterialTheme.spacers.large))
                    if (state is State.OrdersHistory) {
                        // The empty screen shows only when there are no orders and neither a query
                        // nor a date filter is set. A search or filter that matches nothing keeps
                        // OrdersHistoryContent, with its fields, on screen.
                        if (orders.isEmpty() && ordersQuery.isEmpty() && ordersDateFilter.isEmpty()) {
                            EmptyListScreen(stringResource(R.string.empty_order_history), navigateToCatalogScreen)
                        } else {
                            // Copying a track and paying both go through the context;
                            // tryOpenWebPage receives whatever value the content passes.
                            OrdersHistoryContent(
                                orders = orders,
                                query = ordersQuery,
                                dateFilter = ordersDateFilter,
                                onChangeSearchQuery = { profileVm.handleEvent(Event.ChangeOrdersQuery(it)) },
                                onChangeDateFilter = { profileVm.handleEvent(Event.ChangeOrdersDateFilter(it)) },
                                onClickProduct = navigateToProductScreen,
                                onCopyOrderTrack = { context.copyOrderTrack(it) },
                                onContinueCheckout = navigateToCheckoutScreen,
                                onClickPayOrder = { context.tryOpenWebPage(it) },
                            )
                        }
                    } else {
                        // Every state that reaches here, other than OrdersHistory, shows the user
                        // data.
                        UserDataContent(profile, referalInfo, addresses, callback)
                    }
                }
            }
        }
    }
}

private fun Context.copyOrderTrack(track: String) {
    // The ?. skips the copy when no ClipboardManager is returned; the clip is created with a null
    // label.
    getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, track))
    Toast.makeText(this, getString(R.string.order_track_copy_success), Toast.LENGTH_SHORT).show()
}
