/*
 * Renders the onboarding introduction screen: a full-screen cropped background image under a
 * darkening gradient, a top bar with the logo and a close button, and a bottom block with a
 * welcome title, a description and two buttons. IntroductionScreen connects the view model to the
 * stateless Content composable. Button taps become IntroductionContract events sent through
 * handleEvent. OpenMainScreen effects collected from the view model call the navigation lambda.
 * Content depends only on an IntroductionCallback, so the preview can draw it with empty handlers
 * and no view model.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.screens.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionContract
import com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun IntroductionScreen(vm: IntroductionViewModel, openMainScreen: () -> Unit) {
    // The collection is keyed on the vm.effect object, so it is cancelled and restarted only when
    // that object changes. Ordinary recomposition keeps the running collector.
    LaunchedEffect(vm.effect) {
        vm.effect.collect { effect ->
            when (effect) {
                is IntroductionContract.Effect.OpenMainScreen -> openMainScreen()
            }
        }
    }

    // A new anonymous callback is built on each recomposition. It holds no state and only forwards
    // each tap to the view model as an event.
    Content(callback = object : IntroductionCallback {
        override fun onClose() {
            // Both the close icon and the decline button reach this handler, so dismissing the
            // screen always counts as declining onboarding.
            vm.handleEvent(IntroductionContract.Event.DeclineOnboarding)
        }

        override fun onProceed() {
            vm.handleEvent(IntroductionContract.Event.Proceed)
        }
    })
}

@Composable
internal fun Content(callback: IntroductionCallback) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.intro_screen),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // This box is drawn after the image, so it lies on top of it. The gradient fades from
        // transparent at the top to graphite at the bottom, drawn at 80% opacity, which darkens
        // the area behind the white text at the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(listOf(Color.Transparent, ColorTokens.graphite)),
                    alpha = 0.8f
                )
        )
        // With no alignment inside the Box, this row sits at the top. SpaceBetween pushes the logo
        // to the left edge and the close button to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacers.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.logo),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            IconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_close),
                iconTint = Color.White,
                onClick = callback::onClose,
            )
        }
        // The align modifier comes before the padding, so the whole column is anchored to the
        // bottom center and then inset by extraLarge on every side.
        OnboardingInfo(
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(MaterialTheme.spacers.extraLarge),
            onClickDecline = callback::onClose,
            onClickProceed = callback::onProceed
        )
    }
}

@Composable
private fun OnboardingInfo(modifier: Modifier, onClickDecline: () -> Unit, onClickProceed: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.tutorial_welcome),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
        Text(
            text = stringResource(R.string.onboarding_description),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button has weight 0.5f. After the fixed-width spacer is measured, the buttons
            // split the remaining row width equally, whatever their text length.
            Button(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.onboarding_intro_decline_button),
                textColor = MaterialTheme.colorScheme.onSecondary,
                backgroundColor = MaterialTheme.colorScheme.secondary,
                onClick = onClickDecline
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))
            Button(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.onboarding_intro_start_button),
                borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
                textColor = MaterialTheme.colorScheme.primary,
                backgroundColor = ColorTokens.graphite,
                onClick = onClickProceed,
            )
        }
    }
}

@Preview
@Composable
private fun IntroductionScreenPreview() {
    MegahandTheme {
        // The preview calls Content directly with no-op handlers, because IntroductionScreen needs
        // a real view model.
        Content(
            callback = object : IntroductionCallback {
                override fun onClose() {
                }

                override fun onProceed() {
                }
            }
        )
    }
}
