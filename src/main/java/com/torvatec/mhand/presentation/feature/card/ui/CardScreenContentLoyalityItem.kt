package com.torvatec.mhand.presentation.feature.card.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.feature.shared.loyalityCard.LoyalityCard

/**
 * A missing cardImg becomes an empty string, and burnableAmount is divided by 100
 * before display, e.g. 1500 becomes 15. remember keeps the same showBigQr lambda across
 * recompositions.
 */
@Composable
fun LazyItemScope.CardScreenContentLoyalityItem(
    uiState: CardUiState,
    callback: CardScreenCallback,
    offlineMode: Boolean,
    qrViewIsVisible: MutableState<Boolean>,
) = LoyalityCard(
    modifier = Modifier
        .padding(horizontal = 12.dp, vertical = 0.dp),
    cardBalance = uiState.card.balance,
    cardQrLink = uiState.card.cardImg ?: "",
    cashback = uiState.cashback,
    burnAmount = uiState.card.burnableAmount / 100,
    burnDate = uiState.card.nearestBurnableDate,
    isOffline = offlineMode,
    openProfile = callback::openProfileScreen,
    showQR = remember { { qrViewIsVisible.value = true } }
)
