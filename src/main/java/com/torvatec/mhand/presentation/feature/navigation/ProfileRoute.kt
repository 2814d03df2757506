/*
 * Binds the profile screen to navigation: invoking it renders ProfileScreen with the held view
 * model and one callback object per outgoing destination, each wrapping the same
 * NavHostController.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.profile.ui.ProfileScreen
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel

class ProfileRoute(
    private val profileVm: ProfileViewModel,
    private val navController: NavHostController
) {
    /**
     * The callbacks are built in the composable body without remember, so every recomposition
     * passes new instances; the confirm-code callback always sends the PROFILE use case.
     */
    @Composable
    operator fun invoke() = ProfileScreen(
        profileVm = profileVm,
        navigateToAuthScreen = NavigateToAuthentication(navController),
        navigateToConfirmCodeScreen = NavigateToConfirmationCode(navController),
        navigateToProductScreen = NavigateToProductInfoA(navController),
        navigateToCatalogScreen = NavigateToCatalogA(navController),
        navigateToAddressMapScreen = NavigateToAddressMap(navController),
        navigateToCheckoutScreen = NavigateToCheckout(navController),
        navigateToFillRequiredFields = NavigateToFillRequiredFields(navController)
    )
}
