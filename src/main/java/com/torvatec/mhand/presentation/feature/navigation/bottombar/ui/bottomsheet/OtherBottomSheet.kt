package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.bottomsheet

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.coupon.ui.GatherCouponBottomSheet
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherContract
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.navigation.graph.Screen
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.OtherOnboarding
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Chip
import com.torvatec.mhand.presentation.feature.shared.link.HighLink
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The Other tab's menu: its destinations, the coupon entry while a coupon is available, and the
 * theme switch. Picking a destination closes the sheet first.
 */
@Composable
fun OtherBottomSheet(
    vm: OtherViewModel = hiltViewModel(),
    dismissBottomSheet: () -> Unit,
    openScreen: (Screen) -> Unit,
    openPhoneConfirmationScreen: (String) -> Unit,
) {
    val isDarkTheme by vm.isDarkTheme.collectAsState()
    val isCouponAvailable by vm.isCouponAvailable.collectAsState()
    var gatherCouponVisible by remember { mutableStateOf(false) }

    val state by vm.state.collectAsState()

    LaunchedEffect(Unit) { vm.handleEvent(OtherContract.Event.LoadData) }

    // The coach-mark shows its own demo sheet over the screen until it is finished once.
    if (state is OtherContract.State.OnboardingActive) {
        OtherOnboarding { vm.handleEvent(OtherContract.Event.FinishOnboarding) }
        return
    }

    if (gatherCouponVisible) {
        GatherCouponBottomSheet(
            onDismiss = dismissBottomSheet,
            openConfirmationScreen = { phone ->
                dismissBottomSheet()
                openPhoneConfirmationScreen(phone)
            },
        )
        return
    }

    MhandModalBottomSheet(onDismissRequest = dismissBottomSheet) {
        OtherModal(
            modifier = Modifier.modalBottomSheetPadding(),
            isDarkTheme = isDarkTheme ?: isSystemInDarkTheme(),
            isCouponAvailable = isCouponAvailable,
            onClickDestination = { screen ->
                dismissBottomSheet()
                openScreen(screen)
            },
            onClickCoupon = { gatherCouponVisible = true },
            onChangeTheme = { vm.handleEvent(OtherContract.Event.SetDarkTheme(it)) },
        )
    }
}

@Composable
fun OtherModal(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean,
    isCouponAvailable: Boolean,
    onClickDestination: (Screen) -> Unit,
    onClickCoupon: () -> Unit,
    onChangeTheme: (isDark: Boolean) -> Unit,
) {
    // Titles follow the order of NavGraph.otherDestinations.
    val titles = listOf(
        R.string.shops,
        R.string.news_screen_title,
        R.string.favourites_screen_title,
        R.string.help,
        R.string.vacancies,
        R.string.about_service,
    )

    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.other),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineMedium,
        )

        NavGraph.otherDestinations.forEachIndexed { index, screen ->
            HighLink(
                text = stringResource(titles[index]),
                onClick = { onClickDestination(screen) },
            )
        }

        if (isCouponAvailable) {
            HighLink(
                text = stringResource(R.string.gather_coupon_title),
                onClick = onClickCoupon,
            )
        }

        Text(
            text = stringResource(R.string.theme_switch),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyLarge,
        )

        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small)) {
            Chip(
                text = stringResource(R.string.light_theme_name),
                isSelected = !isDarkTheme,
                onClick = { onChangeTheme(false) },
            )
            Chip(
                text = stringResource(R.string.dark_theme_name),
                isSelected = isDarkTheme,
                onClick = { onChangeTheme(true) },
            )
        }
    }
}
