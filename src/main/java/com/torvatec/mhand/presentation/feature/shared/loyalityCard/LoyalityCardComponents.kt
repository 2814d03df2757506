/*
 * Draws the two halves of a card that sit side by side: a left panel with an optional balance, an
 * expiring-bonus warning, the cashback percentage and an increase button, and a right panel with a
 * QR image and a magnifier badge. The left panel's border and the right panel's background each
 * drop their corners on the shared side, so together they form one rounded shape.
 * UserBalanceAndCashback passes isOffline down to CardBalance and Cashback, which then show
 * question marks and a faded icon instead of numbers. CardQR loads the QR through Coil and covers
 * it with QRLoadingIndicator while Coil reports Loading.
 */
package com.torvatec.mhand.presentation.feature.shared.loyalityCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.SmallButton
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingIndicator
import com.torvatec.mhand.presentation.feature.shared.text.util.NumberSeparator
import com.torvatec.mhand.presentation.feature.shared.text.util.splitHundreds

@Composable
fun UserBalanceAndCashback(
	modifier: Modifier,
	cashback: Int,
	enableBalance: Boolean,
	cardBalance: Double = -1.0,
	burnAmount: Double = -1.0,
	burnDate: String = "",
	isOffline: Boolean = false,
	onClickIncrease: () -> Unit,
) {
	// Only a value of exactly 5 counts as the maximum. At 5 the hint text switches to the
	// maximum-reached string and the button is hidden.
	val isMaxCashback = remember(cashback) {
		cashback == 5
	}

	// The button is shown only when cashback is below the maximum and the card is online. For
	// example, cashback 3 online gives true, while 5 online or 3 offline gives false.
	val showButton = remember(isOffline, isMaxCashback) {
		!isMaxCashback && !isOffline
	}
	Box(
		modifier = modifier
			.fillMaxSize()
			.border(
				width = 1.dp,
				color = MaterialTheme.colorScheme.secondary.copy(alpha = .05f),
				shape = MaterialTheme.shapes.large.copy(
					topEnd = CornerSize(0.dp),
					bottomEnd = CornerSize(0.dp)
				)
			),
		contentAlignment = Alignment.Center
	) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(24.dp),
			verticalArrangement = Arrangement.SpaceBetween,
			horizontalAlignment = Alignment.Start
		) {
			if (enableBalance) {
				CardBalance(balance = cardBalance, isOffline = isOffline)
			}

			// The -1.0 default keeps the warning hidden, and so does a burnAmount of zero.
			if (burnAmount > 0) {
				// This state has no remember keys, so once the text drops to 10sp it stays at that
				// size while this composable is in composition, even if a later, shorter text
				// would fit. If the text still overflows at 10sp, it stays cut to one line.
				var fontSize by remember {
					mutableStateOf(12.sp)
				}

				Text(
					text = stringResource(
						R.string.card_burn_bonuses_text, burnAmount, burnDate
					),
					style = MaterialTheme.typography.bodySmall,
					color = MaterialTheme.colorScheme.error,
					fontSize = fontSize,
					maxLines = 1,
					onTextLayout = {
						// Shrink the text when it does not fit on one line
						if (it.hasVisualOverflow) {
							fontSize = 10.sp
						}
					}
				)
			}

			Column(
				verticalArrangement = Arrangement.spacedBy(6.dp),
				horizontalAlignment = Alignment.Start
			) {
				// The cashback is drawn small whenever the balance is shown, so the balance stays
				// the headline figure.
				Cashback(
					value = cashback, isOffline = isOffline, isSmallSize = enableBalance
				)
				if (!isOffline) {
					Text(
						text = if (!isMaxCashback) {
							stringResource(R.string.loyality_card_hint)
						} else {
							stringResource(R.string.maximum_cashback_reached)
						},
						style = MaterialTheme.typography.bodyMedium,
						color = MaterialTheme.colorScheme.secondary.copy(alpha = .4f)
					)
				}
			}

			if (showButton) {
				SmallButton(
					text = stringResource(R.string.increase),
					containerColor = MaterialTheme.colorScheme.secondary.copy(alpha = .05f),
					onClick = onClickIncrease,
				)
			}
		}
	}
}

@Composable
fun Cashback(value: Int, isOffline: Boolean, isSmallSize: Boolean) {
	// This colour tints only the icon. The Text below keeps its default colour.
	val contentColor = if (!isOffline) {
		MaterialTheme.colorScheme.inverseSurface
	} else {
		MaterialTheme.colorScheme.secondary.copy(alpha = .4f)
	}
	Row(
		horizontalArrangement = Arrangement.spacedBy(6.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			imageVector = ImageVector.vectorResource(R.drawable.ic_back),
			contentDescription = null,
			modifier = Modifier.size(
				if (isSmallSize) {
					16.dp
				} else {
					20.dp
				}
			),
			tint = contentColor
		)
		Text(
			text = if (!isOffline) {"$value%"} else {"?%"},
			style = if (isSmallSize) {
				MaterialTheme.typography.bodyMedium
			} else {
				MaterialTheme.typography.headlineMedium
			}
		)
	}
}

@Composable
fun CardBalance(modifier: Modifier = Modifier, balance: Double, isOffline: Boolean) {
	// The string is rebuilt only when the balance or the offline flag changes.
	val balanceText = remember(balance, isOffline) {
		if (!isOffline) {
			balance.splitHundreds(separator = NumberSeparator.POINT) + " ₽"
		} else {
			"??? ₽"
		}
	}

	val iconColor = if (!isOffline) {
		MaterialTheme.colorScheme.inverseSurface
	} else {
		MaterialTheme.colorScheme.secondary.copy(alpha = .4f)
	}

	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(6.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
			contentDescription = null,
			tint = iconColor
		)
		Text(text = balanceText, style = MaterialTheme.typography.headlineMedium)
	}
}

@Composable
fun CardQR(
	modifier: Modifier,
	qrLink: String,
	isOnboarding: Boolean,
	isOffline: Boolean = false,
	onClick: () -> Unit,
) {
	// Remembered so that one interaction source survives recomposition and is shared by both
	// clickable boxes that use clickableModifier. Setting indication to null removes the press
	// ripple.
	val source = remember {
		MutableInteractionSource()
	}

	val clickableModifier = Modifier.clickable(
		interactionSource = source,
		indication = null,
		onClick = onClick
	)

	val density = LocalDensity.current
	// There are no remember keys, so the density read at first composition is kept. Densities from
	// 1.5 to 2.0 inclusive get 30dp, for example 2.0 gives 30dp, while 2.625 or 1.0 gives 24dp.
	val verticalPadding = remember {
		if (density.density in 1.5..2.0) 30.dp else 24.dp
	}

	// Set from Coil's onState callback. Every state other than Loading, such as Success or Error,
	// clears the flag and removes the overlay.
	var isImageLoading by remember {
		mutableStateOf(false)
	}

	val backgroundColor = if (isOffline) {
		MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
	} else {
		MaterialTheme.colorScheme.inverseSurface.copy(alpha = .1f)
	}

	Box(
		modifier = modifier
			.fillMaxSize()
			.background(
				color = backgroundColor,
				shape = MaterialTheme.shapes.large.copy(
					topStart = CornerSize(0.dp),
					bottomStart = CornerSize(0.dp)
				)
			),
		contentAlignment = Alignment.Center
	) {
		// matchParentSize gives this box the outer box's size without affecting how the outer box
		// is measured. Padding comes before clip and border, so the border is drawn inside the
		// 24dp margin.
		Box(
			modifier = clickableModifier
				.matchParentSize()
				.padding(horizontal = 24.dp, vertical = verticalPadding)
				.clip(shape = MaterialTheme.shapes.large)
				.border(
					width = 1.dp,
					color = MaterialTheme.colorScheme.inverseSurface,
					shape = MaterialTheme.shapes.large
				),
			contentAlignment = Alignment.Center
		) {

			// In onboarding, the bundled demo image is shown, qrLink is ignored, and the magnifier
			// badge below is not drawn.
			if (isOnboarding) {
				Image(
					painter = painterResource(R.drawable.demo_qr_code),
					contentDescription = null
				)
			} else {
				AsyncImage(
					model = qrLink,
					contentDescription = null,
					onState = { state ->
						isImageLoading = when (state) {
							is AsyncImagePainter.State.Loading -> {
								true
							}

							else -> {
								false
							}
						}
					},
					contentScale = ContentScale.FillBounds
				)
				// The indicator is placed after the image in the Box, so it is drawn on top and
				// hides the partly loaded QR.
				if (isImageLoading) {
					QRLoadingIndicator()
				}
			}
		}

		if (!isOnboarding) {
			// The badge uses the same clickableModifier, so tapping it runs the same onClick as
			// tapping the QR. It sits 10dp up and left from the outer box's bottom-end corner.
			Box(
				modifier = clickableModifier
					.align(Alignment.BottomEnd)
					.offset(x = (-10).dp, y = (-10).dp)
					.clip(shape = CircleShape)
					.border(
						width = 1.dp,
						color = MaterialTheme.colorScheme.inverseSurface,
						shape = CircleShape
					)
					.background(
						color = MaterialTheme.colorScheme.onSecondary,
						shape = CircleShape
					),
				contentAlignment = Alignment.Center
			) {
				Icon(
					imageVector = ImageVector.vectorResource(R.drawable.ic_magnifying_glass),
					contentDescription = null,
					modifier = Modifier.padding(6.dp),
					tint = MaterialTheme.colorScheme.secondary
				)
			}
		}
	}
}

@Composable
private fun QRLoadingIndicator() {
	// The background colour fills the whole QR frame so nothing of the image shows through behind
	// the spinner.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(MaterialTheme.colorScheme.background),
		contentAlignment = Alignment.Center
	) {
		LoadingIndicator()
	}
}
