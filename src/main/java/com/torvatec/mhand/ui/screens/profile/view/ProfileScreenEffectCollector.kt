/*
 * Reacts to one-off effects from the profile view model by navigating, showing a snackbar or
 * showing a toast. As a flow collector, emit runs once for each effect, in the order they arrive.
 * The view model is needed here too, because an auth navigation made while offline becomes a
 * view-model call instead.
 */
package com.torvatec.mhand.ui.screens.profile.view

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.screens.profile.contract.ProfileContract
import com.torvatec.mhand.ui.screens.profile.contract.ProfileViewModel
import com.torvatec.mhand.ui.utils.ConnectivityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProfileScreenEffectCollector(
    private val navController: NavController,
    private val context: Context,
    private val vm: ProfileViewModel,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<ProfileContract.Effect> {
    override suspend fun emit(value: ProfileContract.Effect) {
        when (value) {
            is ProfileContract.Effect.NavigateToPickCity -> {
                navController.navigate(
                    NavDestination.Scaffold.ChooseCity(value.bundle).route
                )
            }

            is ProfileContract.Effect.NavigateToCode -> {
                navController.navigate(
                    NavDestination.Scaffold.ProfileCode(value.newPhone).route
                )
            }

            is ProfileContract.Effect.NavigateToAuth -> {
                // Connectivity is checked when the effect arrives. With no connection, the view
                // model is asked to show its network-unavailable state and the screen stays where
                // it is.
                val connectedToInternet = ConnectivityHelper.connectedToInternet(context)
                if (connectedToInternet) {
                    navController.navigate(route = NavDestination.Scaffold.Auth.route)
                } else {
                    vm.setNetworkIsUnavailableState()
                }
            }

            is ProfileContract.Effect.ShowSnackbar -> {
                // Launched in the given scope because showSnackbar suspends until the snackbar is
                // dismissed, which would otherwise hold up later effects.
                scope.launch { snackbarHostState.showSnackbar(value.message) }
            }

            is ProfileContract.Effect.ShowToast -> {
                Toast.makeText(context, value.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
