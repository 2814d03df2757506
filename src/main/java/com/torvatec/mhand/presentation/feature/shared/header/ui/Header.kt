/*
 * Draws a shared screen header: a top bar with either a logo or a back button and title, an
 * optional card balance, and map and notification buttons, plus a city picker and a notification
 * tray that open beneath it. Header binds to a BaseHeaderViewModel (a mock in preview, a Hilt view
 * model otherwise). It collects the balance, the notifications and the unread count, requests the
 * first loads once and shows toast effects. Content owns the open or closed flags for the tray and
 * the city picker. Those flags pick the title, hide the logo, turn on back handling and the scrim,
 * and highlight the matching button. User actions travel back up as HeaderContract events through
 * model.handleEvent.
 */
package com.torvatec.mhand.presentation.feature.shared.header.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.domain.feature.notification.model.Notification
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.header.ui.notifications.NotificationsTray
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderContract
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.base.BaseHeaderViewModel
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.mock.MockHeaderViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.ChooseCityScreen
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.utils.sdkutil.tryOpenWebPage

/**
 * Public entry point that wires a view model to the stateless Content below. The enable flags only
 * hide parts of the bar. The default model comes from createViewModel, so previews get a mock
 * without any dependency injection.
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    model: BaseHeaderViewModel = createViewModel(),
    displayLogo: Boolean = false,
    title: String = "",
    enableBackButton: Boolean = false,
    enableCardBalance: Boolean = true,
    enableMapButton: Boolean = true,
    enableNotificationButton: Boolean = true,
    onBack: () -> Unit = { },
    onChooseCity: () -> Unit = { },
) {
    val context = LocalContext.current
    // These three flows drive recomposition: each new balance, notification list or unread count
    // redraws the bar and the tray.
    val cardBalance by model.cardBalance.collectAsState()
    val notifications by model.notifications.collectAsState()
    val unreadNotifications by model.unreadNotifications.collectAsState()

    // Keyed on Unit, so both loads are requested once, when Header enters composition, and not
    // again on recomposition. They run again only if Header leaves and re-enters composition.
    LaunchedEffect(Unit) {
        model.handleEvent(HeaderContract.Event.GetNotifications)
        model.handleEvent(HeaderContract.Event.GetCardBalance)
    }

    // Keyed on the effect flow itself, so collection restarts only if the model exposes a
    // different flow instance. Only ShowToast is handled; any other effect type is consumed and
    // ignored here.
    LaunchedEffect(model.effect) {
        model.effect.collect { effect ->
            if (effect is HeaderContract.Effect.ShowToast) {
                Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The callback is rebuilt on every recomposition and captures the current context and model.
    // Content passes its members down as method references to the top bar and the notification
    // tray.
    val callback = object : HeaderCallback {
        override fun toggleDevMode() = model.handleEvent(HeaderContract.Event.ToggleDevMode)
        override fun onClickUpdateApp() {
            // Huawei devices open the store page through their own market scheme
            val scheme = if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) "appmarket" else "market"
            // The store address is the chosen scheme followed by a fixed application id, so only
            // the scheme changes per device.
            context.tryOpenWebPage(scheme + "://details?id=com.torvatec.mhand")
        }

        override fun clearNotifications() {
            model.handleEvent(HeaderContract.Event.DeleteAllNotifications)
        }

        override fun deleteNotification(id: Int) {
            model.handleEvent(HeaderContract.Event.DeleteNotification(id))
        }
    }

    // A negative balance hides the balance chip even when the caller enables it. For example,
    // balance -1 with enableCardBalance true gives false, while balance 0 gives true.
    val isCardBalanceEnabled = remember(cardBalance, enableCardBalance) { cardBalance >= 0 && enableCardBalance }

    // Arguments are positional and must follow Content's parameter order. The combined
    // isCardBalanceEnabled lands in enableCardBalance. Choosing a city sends the ChooseCity event
    // first and then calls the caller's onChooseCity.
    Content(
        modifier,
        notifications,
        title,
        cardBalance,
        unreadNotifications,
        displayLogo,
        enableBackButton,
        enableMapButton,
        isCardBalanceEnabled,
        enableNotificationButton,
        callback,
        onBack,
        onChooseCity = { city ->
            model.handleEvent(HeaderContract.Event.ChooseCity(city))
            onChooseCity()
        },
        readNotifications = {
            model.handleEvent(HeaderContract.Event.ReadAllNotifications)
        }
    )
}

/**
 * Stateless toward the view model but stateful toward the UI: it keeps the two overlay flags and
 * derives the title, the logo visibility and the back handling from them.
 */
@Composable
private fun Content(
    modifier: Modifier,
    notifications: List<Notification>,
    screenTitle: String,
    cardBalance: Int,
    unreadNotifications: Int,
    displayLogo: Boolean,
    enableBackButton: Boolean,
    enableMapButton: Boolean,
    enableCardBalance: Boolean,
    enableNotificationsButton: Boolean,
    callback: HeaderCallback,
    onBack: () -> Unit,
    onChooseCity: (String) -> Unit,
    readNotifications: () -> Unit,
) {
    val context = LocalContext.current
    // Duration in milliseconds for both the expand and the shrink of the notification tray.
    val animationDuration = 700

    // Held with remember only, so the flags reset to closed whenever Content leaves composition.
    var notificationTrayVisible by remember { mutableStateOf(false) }

    var chooseCityScreenVisible by remember { mutableStateOf(false) }

    // The tray takes precedence over the city picker, and the picker over the caller's title. The
    // click handlers keep the two flags exclusive, so in practice at most one is true.
    val shownTitle = remember(notificationTrayVisible, chooseCityScreenVisible, screenTitle) {
        when {
            notificationTrayVisible -> context.getString(R.string.notifications)
            chooseCityScreenVisible -> context.getString(R.string.city)
            else -> screenTitle
        }
    }

    // The logo shows only when the caller asks for it and no overlay is open. Otherwise the slot
    // falls back to the back button and title.
    val logoVisible = remember(
        notificationTrayVisible, chooseCityScreenVisible, displayLogo
    ) { displayLogo && !notificationTrayVisible && !chooseCityScreenVisible }

    // The scrim is composed only while the tray is open, and its lambda closes the tray.
    if (notificationTrayVisible) {
        Scrim {
            notificationTrayVisible = false
        }
    }

    // Back presses are intercepted only while an overlay is open. When nothing is open, back goes
    // to whatever handler the host screen registered.
    val backEnabled = notificationTrayVisible || chooseCityScreenVisible

    // A single back press closes both overlays at once, whichever was open.
    BackHandler(backEnabled) {
        notificationTrayVisible = false
        chooseCityScreenVisible = false
    }

    Column(modifier = modifier) {
        // The map click closes the tray and toggles the picker. The notification click closes the
        // picker, toggles the tray and marks everything read on every press, including the press
        // that closes the tray.
        TopBar(
            showLogo = logoVisible,
            screenTitle = shownTitle,
            unreadNotifications = unreadNotifications,
            isNotificationSheetOpened = notificationTrayVisible,
            isCityChooseVisible = chooseCityScreenVisible,

            enableBackButton = enableBackButton,
            enableCardBalance = enableCardBalance,
            cardBalance = cardBalance,
            enableMapIconButton = enableMapButton,
            enableNotificationIconButton = enableNotificationsButton,

            toggleDevMode = callback::toggleDevMode,
            onClickMap = {
                notificationTrayVisible = false
                chooseCityScreenVisible = !chooseCityScreenVisible
            },
            onClickNotification = {
                chooseCityScreenVisible = false
                notificationTrayVisible = !notificationTrayVisible
                readNotifications()
            },
            onBack = onBack
        )

        // The extra tray check keeps the picker hidden even if both flags were ever true. The
        // picker appears and disappears without animation, unlike the tray.
        if (chooseCityScreenVisible && !notificationTrayVisible) {
            // On selection, onChooseCity runs first (the view model event, then the caller's
            // callback), and only afterwards is the picker closed.
            ChooseCityScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 12.dp, vertical = 0.dp),

                onCitySelected = { city ->
                    onChooseCity(city)
                    chooseCityScreenVisible = false
                }
            )
        }

        // Expands downward from the bar when opened and shrinks back when closed, using the shared
        // duration.
        AnimatedVisibility(
            visible = notificationTrayVisible,
            enter = expandVertically(
                animationSpec = tween(
                    durationMillis = animationDuration
                )
            ),
            exit = shrinkVertically(
                animationSpec = tween(
                    durationMillis = animationDuration
                )
            )
        ) {
            // Clear, delete and update actions go through the callback, so each becomes a view
            // model event or a store launch.
            NotificationsTray(
                notifications = notifications,
                clearAction = callback::clearNotifications,
                deleteAction = callback::deleteNotification,
                clickUpdateAction = callback::onClickUpdateApp
            )
        }
    }
}

/**
 * Lays out the bar in two groups: the logo or title slot on the left and the balance plus action
 * buttons on the right. It has no state of its own.
 */
@Composable
private fun TopBar(
    showLogo: Boolean,
    screenTitle: String,
    unreadNotifications: Int,
    isNotificationSheetOpened: Boolean,
    isCityChooseVisible: Boolean,
    enableBackButton: Boolean,
    enableCardBalance: Boolean,
    cardBalance: Int,
    enableMapIconButton: Boolean,
    enableNotificationIconButton: Boolean,
    toggleDevMode: () -> Unit,
    onClickMap: () -> Unit,
    onClickNotification: () -> Unit,
    onBack: () -> Unit
) {
    Surface {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight gives the left slot half of the row's width, so a long title is
                // clipped or scrolled instead of pushing the buttons off screen.
                Row(modifier = Modifier.weight(0.5f)) {
                    if (showLogo) {
                        Logo(onLongClick = toggleDevMode)
                    } else {
                        BackButtonWithScreenTitle(
                            screenTitle,
                            enableBackButton,
                            onBack
                        )
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(9.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The balance fades in over 300 ms when it becomes enabled. No exit transition
                    // is given, so hiding uses the AnimatedVisibility default.
                    AnimatedVisibility(
                        visible = enableCardBalance,
                        enter = fadeIn(animationSpec = tween(300))
                    ) {
                        CardBalance(cardBalance)
                    }

                    ActionButtons(
                        enableMapIconButton = enableMapIconButton,
                        enableNotificationIconButton = enableNotificationIconButton,

                        unreadNotifications = unreadNotifications,

                        notificationsSheetOpened = isNotificationSheetOpened,
                        isCityChooseVisible = isCityChooseVisible,

                        onClickMap = onClickMap,
                        onClickNotification = onClickNotification
                    )
                }
            }
        }
    }
}

/**
 * Tapping does nothing; only a long press reaches onLongClick, which toggles dev mode. Setting
 * indication to null removes the press ripple, so the hidden gesture gives no visual feedback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Logo(onLongClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(width = 50.dp, height = 42.dp)
            .background(
                color = ColorTokens.Graphite,
                shape = MaterialTheme.shapes.medium
            )
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = onLongClick,
                onClick = { }
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 9.dp),
            imageVector = ImageVector.vectorResource(R.drawable.logo),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * The back button is optional, while the title is always drawn, even when it is empty.
 */
@Composable
private fun BackButtonWithScreenTitle(
    screenTitle: String,
    enableBackButton: Boolean,
    onBack: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (enableBackButton) {
            IconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_chevron_left),
                onClick = onBack,
                iconTint = MaterialTheme.colorScheme.secondary,
                borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f)
            )
        }

        // basicMarquee scrolls the title horizontally when it is wider than the space given by the
        // half-width slot.
        Text(
            text = screenTitle,
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.basicMarquee()
        )
    }
}

/**
 * Receives an already filtered balance; TopBar composes it only while the chip is enabled.
 */
@Composable
private fun CardBalance(balance: Int) {
    Box(
        modifier = Modifier.border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.secondary.copy(0.05f),
            shape = MaterialTheme.shapes.medium
        ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(9.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.inverseSurface
            )

            // The balance is shown in whole units after integer division by 100, so the remainder
            // is dropped. For example, 12345 displays as 123 followed by the currency sign.
            Text(
                text = "${balance / 100}₽",
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * Each button is highlighted with the primary color while its own overlay is open, so the button
 * doubles as an open or closed indicator.
 */
@Composable
private fun ActionButtons(
    enableMapIconButton: Boolean,
    enableNotificationIconButton: Boolean,
    unreadNotifications: Int,
    notificationsSheetOpened: Boolean,
    isCityChooseVisible: Boolean,
    onClickMap: () -> Unit,
    onClickNotification: () -> Unit,
) {
    // When both buttons are disabled the whole row is skipped, so it takes no space and no spacing
    // next to the balance.
    if (enableMapIconButton || enableNotificationIconButton) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (enableMapIconButton) {
                IconButton(
                    icon = ImageVector.vectorResource(R.drawable.ic_location),
                    onClick = onClickMap,
                    backgroundColor = if (isCityChooseVisible) MaterialTheme.colorScheme.primary else Color.Transparent,
                    iconTint = MaterialTheme.colorScheme.secondary
                )
            }

            // The unread count is passed to the button as its count; the button decides how to
            // render it, for example at zero.
            if (enableNotificationIconButton) {
                IconButton(
                    icon = ImageVector.vectorResource(R.drawable.ic_notifications),
                    onClick = onClickNotification,
                    backgroundColor = if (notificationsSheetOpened) MaterialTheme.colorScheme.primary else Color.Transparent,
                    iconTint = MaterialTheme.colorScheme.secondary,
                    count = unreadNotifications,
                )
            }
        }
    }
}

/**
 * Renders Header in inspection mode, where createViewModel supplies the mock model, so the preview
 * needs no injected dependencies.
 */
@Preview
@Composable
private fun HeaderPreview() {
    MegahandTheme(false) {
        Header(
            title = "The customisable title",
            enableBackButton = true
        )
    }
}

/**
 * LocalInspectionMode is true in previews, where Hilt is not available. remember keeps one mock
 * instance across recompositions. At runtime, hiltViewModel returns a view model scoped to the
 * nearest ViewModelStoreOwner.
 */
@Composable
private fun createViewModel(): BaseHeaderViewModel {
    val isPreview = LocalInspectionMode.current
    return if (isPreview) {
        remember {
            MockHeaderViewModel()
        }
    } else {
        hiltViewModel<HeaderViewModel>()
    }
}
