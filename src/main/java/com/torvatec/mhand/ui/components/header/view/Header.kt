/*
 * Draws the app's top bar and the two overlays it controls: a notifications sheet and a city
 * picker. Two local flags record which overlay is open. Every click handler that opens one flag
 * clears the other, so the title, the back arrow and the right-hand icons all follow whichever
 * overlay is open. Data comes from state flows on the view model, and user actions go back to it
 * as contract events. On first composition it requests the notifications and card balance, but
 * only if the device is online. Notification rows delete themselves through a horizontal swipe
 * that reports the notification's id.
 */
package com.torvatec.mhand.ui.components.header.view

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torvatec.domain.model.main.Notification
import com.torvatec.domain.model.main.demoNotification
import com.torvatec.domain.model.main.enumeration.NotificationType
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.header.contract.HeaderContract
import com.torvatec.mhand.ui.components.header.contract.HeaderViewModel
import com.torvatec.mhand.ui.components.header.contract.mock.MockHeaderViewModel
import com.torvatec.mhand.ui.components.header.contract.mock.MockableHeaderViewModel
import com.torvatec.mhand.ui.components.shared.BlurredBox
import com.torvatec.mhand.ui.components.shared.choose_city.ChooseCityScreen
import com.torvatec.mhand.ui.components.util.separateHundreds
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.ConnectivityHelper
import com.torvatec.mhand.ui.utils.getNonScaledSp
import com.torvatec.mhand.ui.utils.tryOpenWebPage
import kotlin.math.roundToInt

/**
 * Callers can pass demoMode to block both overlays from opening and to replace real data with
 * placeholders. headerViewModel defaults to createViewModel, so previews get a mock and the
 * running app gets the injected view model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Header(
    modifier: Modifier = Modifier,
    headerViewModel: MockableHeaderViewModel = createViewModel(),
    displayLogo: Boolean = false,
    demoMode: Boolean = false,
    title: String = "",
    displayArrow: Boolean = false,
    showBalance: Boolean = true,
    onBack: () -> Unit = {},
    onChooseCity: () -> Unit = {},
) {
    // The same context is used for the connectivity check, for error effects and for opening the
    // store page.
    val context = LocalContext.current

    // collectAsState without an initial value only exists for StateFlow, so each of these starts
    // from the flow's current value.
    val isAuthorized by headerViewModel.isAuthorized.collectAsState()
    val cardBalance by headerViewModel.cardBalance.collectAsState()
    val notifications by headerViewModel.notifications.collectAsState()

    // Plain remember keeps these flags only while Header stays composed, so both overlays close
    // when it leaves the composition.
    var notificationsSheetOpened by remember { mutableStateOf(false) }
    var chooseCityScreenVisible by remember { mutableStateOf(false) }

    // The notifications title wins over the city title, and the caller's title shows only when no
    // overlay is open.
    val displayedTitle = when {
        notificationsSheetOpened -> stringResource(R.string.notifications)
        chooseCityScreenVisible -> stringResource(R.string.city)
        else -> title
    }

    // The blurred backdrop exists only while the sheet is open, and tapping it closes the sheet.
    if (notificationsSheetOpened) {
        BlurredBox(onClose = { notificationsSheetOpened = false })
    }

    // Keyed on Unit, so this runs once per entry into the composition. If the device is offline at
    // that moment, nothing is fetched and it is not retried while Header stays composed.
    LaunchedEffect(Unit) {
        if (!ConnectivityHelper.connectedToInternet(context)) {
            return@LaunchedEffect
        }
        headerViewModel.getNotificationsList()
        headerViewModel.getCardBalance()
    }

    // The block reappears or hides as soon as either collected value changes, without extra
    // recomposition of dependants when the result stays the same.
    val displayBalanceBlock by remember {
        derivedStateOf {
            isAuthorized && cardBalance != ""
        }
    }

    // Only ContextError produces a visible reaction. ScrollToTop and HeaderError are consumed and
    // ignored.
    LaunchedEffect(headerViewModel.effect) {
        headerViewModel.effect.collect { effect ->
            when (effect) {
                is HeaderContract.Effect.ScrollToTop -> {
                }
                is HeaderContract.Effect.Error.HeaderError -> {
                }
                is HeaderContract.Effect.Error.ContextError -> {
                    // The error is passed to toastString together with the current context.
                    effect.error.toastString(context)
                }
            }
        }
    }

    // A new object is built on each recomposition. It only forwards sheet actions to the view
    // model as contract events, except for the update action, which opens a store page directly.
    val callbackImplementation = object : HeaderCallback {
        override fun clearAllNotifications() {
            headerViewModel.handleEvent(HeaderContract.Event.DeleteAllNotifications)
        }

        override fun swipeNotification(notificationId: Int) {
            headerViewModel.handleEvent(HeaderContract.Event.DeleteNotificationById(notificationId))
        }

        override fun onClickUpdateApp() {
            // The store URI scheme is chosen by comparing the device manufacturer string with one
            // fixed value.
            val marketScheme: String = if ( Build.MANUFACTURER == "Huawei" ) { "appmarket" } else { "market"}
            context.tryOpenWebPage( "$marketScheme://details?id=com.torvatec.mhand")
        }
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 10.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Whenever an overlay is open, the title row replaces the logo, even when displayLogo
            // is true, so the user sees which overlay is showing.
            if (!displayLogo || notificationsSheetOpened || chooseCityScreenVisible) {
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (displayArrow) {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
                            contentDescription = null,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Back first closes any open overlay. onBack is called only when
                                // neither overlay is open.
                                if (!notificationsSheetOpened && !chooseCityScreenVisible) {
                                    onBack()
                                } else {
                                    notificationsSheetOpened = false
                                    chooseCityScreenVisible = false
                                }
                            }
                        )
                    }
                    // The font size is 15 when the displayed title equals the fixed literal and 20
                    // otherwise, in sizes that ignore the user's font scale.
                    Text(
                        text = displayedTitle,
                        modifier = Modifier.padding(start = 5.dp),
                        style = typography.headlineMedium.copy(
                            fontSize = getNonScaledSp(if(displayedTitle == "Уведомления")
                                15 else 20)
                        )
                    )
                }
            } else {
                // A long press on the logo toggles developer mode in the view model. A normal
                // click does nothing.
                Image(
                    painterResource(R.drawable.logo),
                    contentDescription = null,
                    modifier = Modifier
                        .width(38.dp)
                        .height(24.dp)
                        .combinedClickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onLongClick = headerViewModel::changeDevModeState,
                            onClick = {}
                        )
                )
            }

            Row(horizontalArrangement = Arrangement.spacedBy(15.dp), verticalAlignment = Alignment.CenterVertically) {
                if (displayBalanceBlock) {
                    // Demo mode hides the real balance and passes "?" in its place.
                    LoyalityCardBalance(showBalance, if (!demoMode) cardBalance else "?")
                }
                // Opening the city picker closes the notifications sheet first, which keeps the
                // two flags exclusive.
                ChooseCityIcon(chooseCityScreenVisible, onClick = {
                    if (!demoMode) {
                        notificationsSheetOpened = false
                        chooseCityScreenVisible = true
                    }
                }, onClose = {
                    chooseCityScreenVisible = false
                })
                // The badge number is the count of notifications whose unread flag is set. Opening
                // the sheet sends MarkNotificationsAsRead, so the badge clears once the view model
                // publishes the updated list.
                Notifications(notificationsSheetOpened, notifications.count { it.unread }, onClick = {
                    if (!demoMode) {
                        chooseCityScreenVisible = false
                        notificationsSheetOpened = true
                        headerViewModel.handleEvent(HeaderContract.Event.MarkNotificationsAsRead)
                    }
                }, onClose = { notificationsSheetOpened = false })
            }
        }
        // The extra check on the sheet flag keeps the picker hidden if both flags were ever true
        // at once.
        if (chooseCityScreenVisible && !notificationsSheetOpened) {
            // A selected city is sent to the view model, reported to the caller, and then the
            // picker closes.
            ChooseCityScreen(onCitySelected = {
                headerViewModel.handleEvent(HeaderContract.Event.ChooseCity(it))
                onChooseCity()
                chooseCityScreenVisible = false
            })
        }
        // The sheet expands and shrinks vertically over 700 ms in each direction.
        AnimatedVisibility(
            visible = notificationsSheetOpened,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 700)
            ),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 700)
            )
        ) {
            // In demo mode the sheet shows the single demoNotification instead of the collected
            // list.
            NotificationsSheet(if (!demoMode) notifications else listOf(demoNotification), callbackImplementation)
        }
    }
}

/**
 * One icon slot doubles as open and close: it shows a close glyph and calls onClose while the
 * picker is visible, otherwise a location glyph that calls onClick.
 */
@Composable
private fun ChooseCityIcon(cityPickerScreenVisible: Boolean, onClick: () -> Unit, onClose: () -> Unit) {
    Icon(
        imageVector = ImageVector.vectorResource(
            if (cityPickerScreenVisible) R.drawable.ic_close else R.drawable.ic_location
        ),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = if (cityPickerScreenVisible) onClose else onClick
        )
    )
}

@Composable
private fun LoyalityCardBalance(balanceVisible: Boolean, balance: String) {
    Box(modifier = Modifier.drawWithContent { drawContent() }) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The prize tile is drawn in sunflower when the balance is visible and in 40% graphite
            // when it is hidden.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(
                        if (balanceVisible) Colors.sunflower else Colors.graphite.copy(alpha = 0.4f),
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_prize),
                    contentDescription = null,
                    tint = Color.White
                )
            }
            // A visible balance is passed through separateHundreds and followed by the ruble sign.
            // A hidden balance always reads "???", whatever value was passed.
            Text(
                text = if (balanceVisible) "${balance.separateHundreds()} ₽" else "???",
                modifier = Modifier.padding(top = 4.dp, bottom = 4.dp, end = 12.dp),
                style = typography.titleMedium
            )
        }
    }
}

/**
 * While the sheet is closed this shows a bell with an unread badge. While it is open, the same
 * slot becomes a close icon.
 */
@Composable
private fun Notifications(notificationsSheetOpened: Boolean, unreadNotificationsAmount: Int, onClick: () -> Unit, onClose: () -> Unit) {
    if (!notificationsSheetOpened) {
        Box(modifier = Modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ), contentAlignment = Alignment.Center) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_notifications),
                contentDescription = null
            )

            // The badge is drawn only for positive counts. It is a red circle behind white 8 sp
            // text, pinned to the top-end corner and shifted 2 dp inward.
            if (unreadNotificationsAmount > 0) {
                Text(
                    text = unreadNotificationsAmount.toString(),
                    modifier = Modifier
                        .offset(x = (-2).dp, y = 0.dp)
                        .drawBehind { drawCircle(color = Color.Red) }
                        .align(Alignment.TopEnd),
                    style = typography.labelSmall.copy(color = Color.White, fontSize = 8.sp)
                )
            }
        }
    } else {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose
            )
        )
    }
}

/**
 * Rows are keyed by notification id, so when one row is removed, each remaining row keeps its own
 * remembered swipe state instead of taking over a neighbour's.
 */
@Composable
private fun NotificationsSheet(list: List<Notification>, callback: HeaderCallback) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clear-all button is added as the last item only when there is something to clear. An
        // empty list shows a single placeholder text instead.
        if (list.isNotEmpty()) {
            items(list, key = { it.id }) { notification ->
                NotificationItem(
                    notification = notification,
                    onClickUpdate = { callback.onClickUpdateApp() },
                    onSwipe = { callback.swipeNotification(it) }
                )
            }
            item {
                NotificationSheetButton(
                    text = stringResource(R.string.clear_all),
                    onClick = { callback.clearAllNotifications() }
                )
            }
        } else {
            item {
                Text(text = stringResource(R.string.no_notifications), style = typography.labelMedium)
            }
        }
    }
}

/**
 * Each row can be dragged left from rest toward an end position. Crossing the distance checked
 * below reports the row's id through onSwipe.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NotificationItem(
    notification: Notification,
    onClickUpdate: () -> Unit,
    onSwipe: (Int) -> Unit,
) {
    val density = LocalDensity.current

    // Releasing past half the distance between anchors, or flinging faster than 150 dp per second,
    // settles the row on the nearer target. On the 400 dp track the halfway point is 200 dp.
    val state = remember {
        AnchoredDraggableState(
            initialValue = NotificationDragState.START,
            anchors = DraggableAnchors { // define anchor points
                NotificationDragState.START at 0f
                // The end anchor is 400 dp to the left, written in pixels. At density 2.0 it sits
                // at -800 px.
                NotificationDragState.END at -(density.density * 400f)
            },
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 150.dp.toPx() } },
            animationSpec = tween()
        )
    }

    val offset by remember {
        // Before the state has resolved its anchors, its offset is NaN. Falling back to 0 keeps
        // the row at rest instead of passing NaN to roundToInt.
        derivedStateOf { if (!state.offset.isNaN()) state.offset else 0f }
    }

    LaunchedEffect(state) {
        // Compares raw pixels, not dp, so the swipe distance that deletes depends on density. At
        // density 3.0, 300 px is 100 dp of the 400 dp track; at 1.0 it is 300 dp. The check
        // fires each time the offset moves to or past it.
        snapshotFlow { offset <= -300f }.collect { pastThreshold ->
            if (pastThreshold) {
                // The id reaches the view model as DeleteNotificationById through the sheet's
                // callback.
                onSwipe(notification.id)
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .anchoredDraggable(
                state = state,
                orientation = Orientation.Horizontal
            )
            .offset {
                // The drag offset is applied as an offset in whole pixels, so the row moves under
                // the finger while its layout size stays the same.
                IntOffset(offset.roundToInt(), 0)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // A when expression over an enum must be exhaustive, so any new NotificationType needs an
        // icon branch here before the code compiles.
        Image(
            imageVector = ImageVector.vectorResource(when(notification.type) {
                NotificationType.NEW_VERSION -> R.drawable.ic_notification_stars
                NotificationType.ALERT -> R.drawable.ic_alert
                NotificationType.INFOFMATION -> R.drawable.ic_news
            }),
            contentDescription = null,
            modifier = Modifier.size(36.dp)
        )
        // The text column takes 77.5% of the row's width. The icon and the arrival time share the
        // rest at the row's ends.
        Column(
            modifier = Modifier.fillMaxWidth(0.775f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = notification.title, style = typography.labelMedium)
            Text(
                text = notification.description,
                style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f))
            )
            // Only NEW_VERSION rows get the update button. It calls onClickUpdate, which the sheet
            // wires to the store-page action.
            if (notification.type == NotificationType.NEW_VERSION) {
                Spacer(Modifier.height(5.dp))
                NotificationSheetButton(
                    text = stringResource(R.string.update_app),
                    onClick = onClickUpdate
                )
            }
        }
        Text(
            text = notification.arrivalTime,
            style = typography.labelSmall.copy(color = Colors.graphite.copy(alpha = 0.4f))
        )
    }
}

/**
 * This is a flat rounded button with no press indication, like every other clickable in this
 * header. The background defaults to sunflower.
 */
@Composable
private fun NotificationSheetButton(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color = Colors.sunflower
) {
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            style = typography.titleMedium
        )
    }
}

/**
 * In inspection mode a remembered mock is returned. Otherwise Hilt supplies HeaderViewModel scoped
 * to the current owner. As a default parameter value, this runs in the caller's composition
 * whenever headerViewModel is omitted.
 */
@Composable
private fun createViewModel(): MockableHeaderViewModel =
    if (LocalInspectionMode.current) remember { MockHeaderViewModel() }
    else hiltViewModel<HeaderViewModel>()
