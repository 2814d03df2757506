/*
 * Builds the checkout screen from a CheckoutViewModel and turns the user's choices into an order.
 * CheckoutScreen collects the view model's state streams, sends a load event once, forwards
 * payment results and one-off effects, and wraps user actions in a CheckoutCallback that becomes
 * either a view-model event or a navigation lambda. CheckoutScreenContent chooses the loading,
 * error or loaded view from the contract state. Content keeps the form's local state (personal
 * data, delivery choice, address, pickup point, points withdrawal and promo code), asks for
 * delivery cost and points discount again through effects, and builds a CheckoutResult from that
 * state when the order button is pressed.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.auth.ui.components.PrivacyPolicyText
import com.torvatec.mhand.presentation.feature.cart.ui.components.Checkout
import com.torvatec.mhand.presentation.feature.checkout.ui.components.PersonalInfoFields
import com.torvatec.mhand.presentation.feature.checkout.ui.components.WithdrawCashbackPoints
import com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery.DeliveryMethod
import com.torvatec.mhand.presentation.feature.checkout.ui.components.delivery.MapViewScreen
import com.torvatec.mhand.presentation.feature.checkout.ui.model.CheckoutUiState
import com.torvatec.mhand.presentation.feature.checkout.ui.tool.CheckoutFieldsValidator
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel
import com.torvatec.mhand.presentation.feature.payment.launcher.rememberPaymentActivityLauncher
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.header.ui.HeaderProvider
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.product.CheckoutProductItem
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.feature.shared.text.MTextField
import com.torvatec.mhand.presentation.feature.shared.text.saver.AnySaver
import com.torvatec.mhand.presentation.feature.shared.text.saver.BooleanSaver
import com.torvatec.mhand.presentation.feature.shared.text.saver.IntSaver
import com.torvatec.mhand.presentation.feature.shared.text.saver.StringSaver
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.utils.sdkutil.openPrivacyPolicyPage
import kotlinx.coroutines.launch

@Composable
fun CheckoutScreen(
    vm: CheckoutViewModel,
    orderId: String,
    openProductInfoScreen: (productId: Int) -> Unit,
    openAddressMap: (city: String) -> Unit,
    openProfile: () -> Unit,
    onBack: () -> Unit
) {
    // The contract state decides which whole-screen view is shown, uiState carries the order and
    // profile data used by the form, and promoState drives the promo field's colors and messages.
    val state by vm.state.collectAsStateWithLifecycle()
    val uiState by vm.uiState.collectAsState()
    val promoState by vm.promoState.collectAsState()

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so the order's data is requested once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        vm.handleEvent(CheckoutContract.Event.LoadCheckoutInfo(orderId))
    }

    // The launcher's boolean result goes straight back to the view model, so the outcome of the
    // payment step is handled there and not in this screen.
    val paymentActivityLauncher = rememberPaymentActivityLauncher { isPaid ->
        vm.handleEvent(CheckoutContract.Event.HandlePaymentResult(isPaid))
    }

    // One-off effects such as opening the profile or starting payment are collected for as long as
    // this effect stays composed. The collector gets the launcher created above, so it must be
    // built before this point.
    LaunchedEffect(vm.effect) {
        vm.effect.collect(
            CheckoutEffectCollector(
                context = context,
                openProfile = openProfile,
                paymentActivityLauncher = paymentActivityLauncher
            )
        )
    }

    // Created again on every recomposition. Each method either sends an event that carries orderId
    // or calls one of the navigation lambdas passed into CheckoutScreen.
    val callback = object : CheckoutCallback {
        override fun onBack() {
            onBack.invoke()
        }

        override fun refreshScreen() {
            vm.handleEvent(CheckoutContract.Event.Refresh(orderId))
        }

        override fun openPrivacyPolicy() {
            context.openPrivacyPolicyPage()
        }

        override fun applyPromoCode(promoCode: String) {
            vm.applyPromoCode(orderId, promoCode)
        }

        override fun resetPromoState() {
            vm.resetPromoState()
        }

        override fun saveAddress(address: Address) {
            vm.handleEvent(CheckoutContract.Event.SaveAddress(address))
        }

        // Focus is cleared before the checkout event so any open text field gives up focus and the
        // keyboard closes while the order is submitted.
        override fun onCheckout(result: CheckoutResult) {
            focusManager.clearFocus()

            vm.handleEvent(CheckoutContract.Event.Checkout(orderId, result))
        }

        override fun updateAddressesList() {
            vm.handleEvent(CheckoutContract.Event.UpdateAddressesList)
        }

        // Clearing focus first closes the keyboard opened by the city input before new pickup
        // points are loaded for that city.
        override fun onChangePickupCity(city: String) {
            focusManager.clearFocus()

            vm.handleEvent(CheckoutContract.Event.LoadPickupPoints(city))
        }

        override fun calculateDeliveryCost(address: String, deliveryOption: DeliveryOption) {
            vm.handleEvent(CheckoutContract.Event.CalculateDeliveryCost(orderId, address, deliveryOption))
        }

        override fun calculatePointsDiscount(pointsAmount: Int) {
            vm.handleEvent(CheckoutContract.Event.CalculatePointsDiscount(orderId, pointsAmount))
        }

        override fun openAddressMap(city: String) {
            openAddressMap.invoke(city)
        }

        override fun onClickProduct(id: Int) {
            openProductInfoScreen.invoke(id)
        }
    }

    CheckoutScreenContent(
        state = state,
        uiState = uiState,
        callback = callback,
        promoState = promoState
    )
}

/**
 * Stateless switch between the contract states. All actions go through the callback, so this
 * function holds no logic of its own.
 */
@Composable
private fun CheckoutScreenContent(
    state: CheckoutContract.State,
    uiState: CheckoutUiState,
    callback: CheckoutCallback,
    promoState: PromoState
) {
    HeaderProvider(
        title = stringResource(id = R.string.checkout_title),
        showBackButton = true,
        onBack = callback::onBack
    ) { padding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(padding), contentAlignment = Alignment.TopStart) {

            // Only Loaded shows the form. Any state not matched here renders an empty box under
            // the header.
            when (state) {
                is CheckoutContract.State.Loaded -> {
                    Content(
                        state = uiState,
                        callback = callback,
                        promoState = promoState,
                        openAddressMap = callback::openAddressMap
                    )
                }
                is CheckoutContract.State.Loading -> {
                    LoadingScreen()
                }
                is CheckoutContract.State.ServerError -> {
                    ServerErrorScreen(onRefresh = callback::refreshScreen)
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun Content(
    state: CheckoutUiState,
    callback: CheckoutCallback,
    promoState: PromoState,
    openAddressMap: (city: String) -> Unit
) {
    // Used only to run the scroll-to-top animation after a promo code is applied.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Personal data
    var name by rememberSaveable(state.profile.firstName, StringSaver) {
        // Keyed on the profile value, so the field resets when the loaded profile changes.
        // Otherwise the user's edits survive configuration changes through the saver.
        mutableStateOf(state.profile.firstName)
    }
    var surname by rememberSaveable(state.profile.lastName, StringSaver) {
        mutableStateOf(state.profile.lastName)
    }
    var phone by rememberSaveable(state.profile.phoneNumber, StringSaver) {
        // Only digits are kept from the profile phone number, so "+1 (555) 010" becomes "1555010"
        // before it is shown and validated.
        mutableStateOf(state.profile.phoneNumber.filter { it.isDigit() })
    }
    var email by rememberSaveable(state.profile.email, StringSaver) {
        mutableStateOf(state.profile.email)
    }

    var saveInProfileCheckboxState by rememberSaveable(Unit, BooleanSaver) {
        mutableStateOf(false)
    }

    // Delivery
    var selectedDeliveryOption by rememberSaveable(Unit, AnySaver) {
        mutableStateOf(DeliveryOption.COURIER)
    }
    var selectedAddress by rememberSaveable(Unit, IntSaver) {
        val index = state.addresses.indexOfFirst { it.main }

        // Starts on the first saved address marked main. With addresses [a, b(main)] the index is
        // 1, with no main address it is 0, and with an empty list indexOfFirst gives -1, which
        // also becomes 0.
        mutableIntStateOf(maxOf(if (index == -1) 0 else index, 0))
    }
    // Not saveable, so the pickup map overlay is closed again after the state is recreated.
    var showCDEKMap by remember { mutableStateOf(false) }

    // New Address
    var saveNewAddress by rememberSaveable(Unit, BooleanSaver) {
        mutableStateOf(false)
    }
    // Holds the address typed when no saved address is used. It is plain remember, so it is lost
    // on configuration change, unlike the saveable fields.
    var newAddress by remember { mutableStateOf(Address()) }

    // CDEK
    val pickupPoints = state.pickupPoints
    var selectedPickupPoint by remember(pickupPoints) {
        // Keyed on the list, so each new pickup point list resets the selection to its first
        // point. An empty list falls back to a default PickupPoint.
        mutableStateOf(pickupPoints.firstOrNull() ?: PickupPoint())
    }

    // On Current Address or Delivery Option Changed
    LaunchedEffect(newAddress, selectedAddress, state.pickupCity, selectedDeliveryOption) {
        // For courier delivery the city comes from the selected saved address, or from the typed
        // address when none are saved. For pickup it comes from the pickup city chosen on the map.
        // Only the city is passed as the address argument.
        val city = if (selectedDeliveryOption == DeliveryOption.COURIER) {
            if (state.addresses.isNotEmpty()) {
                state.addresses[selectedAddress].city
            } else {
                newAddress.city
            }
        } else {
            state.pickupCity
        }

        // Nothing is requested while the city is empty, for example before the user has typed an
        // address.
        if (city.isNotEmpty()) {
            callback.calculateDeliveryCost(city, selectedDeliveryOption)
        }
    }

    // Loyalty Points
    var withdrawCashbackPoints by rememberSaveable(Unit, BooleanSaver) {
        mutableStateOf(false)
    }

    var withdrawAmount by rememberSaveable(Unit, StringSaver) {
        mutableStateOf("")
    }

    // Unchecking sends 0 so any points discount is cleared. A non-empty all-digit amount that fits
    // in an Int sends its value, for example "150" sends 150. The emptiness check is needed because
    // isDigitsOnly returns true for "". Non-digit input sends nothing, so the last discount stays.
    LaunchedEffect(withdrawAmount, withdrawCashbackPoints, promoState) {
        if (!withdrawCashbackPoints) {
            callback.calculatePointsDiscount(0)
        }

        if (withdrawAmount.isNotEmpty() && TextUtils.isDigitsOnly(withdrawAmount)) {
            // toIntOrNull drops digit strings too long for an Int, such as "99999999999", so the
            // effect sends nothing for them.
            val withdrawAmount = withdrawAmount.toIntOrNull() ?: return@LaunchedEffect
            callback.calculatePointsDiscount(withdrawAmount)
        }
    }

    // Promo
    var promoCode by remember { mutableStateOf("") }
    // Picks the check button background, icon tint and field message from the promo result. In the
    // default state the button is highlighted only while the typed code is not blank, and no
    // message is shown.
    val (buttonColor, iconColor, promoMessage) = when(promoState) {
        is PromoState.Success -> Triple(MaterialTheme.colorScheme.onBackground, ColorTokens.white, "Промокод применён")
        is PromoState.Error -> Triple(MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f), ColorTokens.white, "Промокода не существует")
        is PromoState.AlreadyUsed -> Triple(MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f), ColorTokens.white, "Промокод уже использован")
        else -> Triple(
            if (promoCode.isNotBlank()) ColorTokens.sunflower else MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
            if (promoCode.isNotBlank()) MaterialTheme.colorScheme.secondary else ColorTokens.white,
            ""
        )
    }

    // Button
    val enableCheckoutButton by remember(state.addresses, state.profile) {
        derivedStateOf {
            val personalInfoFieldsValid = CheckoutFieldsValidator.validatePersonal(
                name = name,
                surname = surname,
                phone = phone,
                email = email
            )

            val addressFieldsValid = CheckoutFieldsValidator.validateAddress(
                deliveryOption = selectedDeliveryOption,
                savedAddresses = state.addresses,
                newAddress = newAddress
            )

            // When withdrawal is checked but no amount has been entered, the order button stays
            // disabled. A non-numeric amount does not block it here.
            val pointsFieldsValid = if (withdrawCashbackPoints && withdrawAmount.isEmpty()) {
                false
            } else {
                true
            }

            // The order can be placed only when the personal fields, the address for the chosen
            // delivery option and the points input all pass.
            personalInfoFieldsValid && addressFieldsValid && pointsFieldsValid
        }
    }

    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .padding(vertical = MaterialTheme.spacers.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PersonalInfoFields(
            firstname = name,
            lastname = surname,
            phoneNumber = phone,
            email = email,

            saveInProfile = saveInProfileCheckboxState,

            firstnameChanged = { name = it },
            lastnameChanged = { surname = it },
            phoneNumberChanged = { phone = it },
            emailChanged = { email = it },
            saveInProfileChange = { saveInProfileCheckboxState = !saveInProfileCheckboxState }
        )

        ItemDivider()

        DeliveryMethod(
            deliveryOption = selectedDeliveryOption,
            addresses = state.addresses,
            selected = selectedAddress,
            selectedAddress = selectedPickupPoint.address,
            saveNewAddress = saveNewAddress,

            onSelectAddress = { selectedAddress = it },
            onAddressListChanged = callback::updateAddressesList,
            onSelectDeliveryOption = { selectedDeliveryOption = it },
            onChangeNewAddress = { newAddress = it },
            onCheckSaveAddress = { saveNewAddress = !saveNewAddress },
            openAddressMap = openAddressMap,
            onClick = { showCDEKMap = true }
        )

        // The whole points section, including its divider, appears only when the UI state reports
        // loyalty as available.
        if (state.isLoyalityAvailable()) {
            ItemDivider()

            WithdrawCashbackPoints(
                withdraw = withdrawCashbackPoints,
                balance = state.cardBalance / 100,
                availableBalance = state.availableBalance,
                cashback = state.cashback,

                withdrawAmount = withdrawAmount,

                onChangeAmount = { withdrawAmount = it },
                onWithdrawStateChange = {
                    withdrawAmount = if (!it) {
                        ""
                    } else {
                        withdrawAmount
                    }

                    withdrawCashbackPoints = it
                }
            )
        }

        ItemDivider()

        OrderProductsList(
            orderItems = state.orderItems,
            onClickProduct = { productId -> callback.onClickProduct(productId) }
        )

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacers.extraLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Arguments are positional. The fourth and fifth are flags from promoState: true for
            // Error or AlreadyUsed, and true for Success.
            MTextField(
                Modifier.weight(1f),
                promoCode,
                "Промокод применен",
                promoState is PromoState.Error || promoState is PromoState.AlreadyUsed,
                promoState is PromoState.Success,
                promoMessage,
                stringResource(R.string.promoCode),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters
                ),
                onValueChange = {
                    promoCode = it

                    if (promoState != PromoState.Default) {
                        callback.resetPromoState()
                    }
                }
            )

            Spacer(Modifier.width(MaterialTheme.spacers.medium))

            IconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_check),
                backgroundColor = buttonColor,
                iconTint = iconColor,
                enabled = promoCode.isNotBlank(),
                onClick = {
                    if (promoCode.isNotBlank()) {
                        keyboardController?.hide()
                        focusManager.clearFocus()

                        callback.applyPromoCode(promoCode)

                        // Scrolls back to the top after applying, in a coroutine because
                        // animateScrollTo is a suspend function.
                        coroutineScope.launch {
                            scrollState.animateScrollTo(0)
                        }
                    }
                }
            )
        }

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        // Every amount comes from the view model's UI state. Only the product count is worked out
        // here, from the list size.
        Checkout(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacers.extraLarge),
            productsCount = state.orderItems.size,
            total = state.total,
            discount = state.discount,
            cashbackPoints = state.cashbackPoints,
            deliveryCost = state.deliveryCost,
            pointsDiscount = state.pointsDiscount,
            summary = state.summary,
            promoCodeDiscount = state.totalPromoCode
        )

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacers.extraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.make_order_button),
                onClick = {
                    val address = if (selectedDeliveryOption == DeliveryOption.COURIER) {
                        if (state.addresses.isEmpty()) {
                            newAddress.let {
                                "${it.city.trim()}, ${it.street.trim()}, ${it.house}, ${it.flat}"
                            }
                        } else {
                            state.addresses[selectedAddress].fullAddress
                        }
                    } else {
                        ""
                    }

                    if (saveNewAddress) {
                        callback.saveAddress(newAddress)
                    }

                    callback.onCheckout(
                        CheckoutResult(
                            name = name,
                            lastname = surname,
                            phoneNumber = phone,
                            email = email,

                            saveInProfile = saveInProfileCheckboxState,
                            deliveryOption = selectedDeliveryOption,

                            pickupPoint = selectedPickupPoint,
                            address = address,

                            promoCode = promoCode,

                            pointsCheckbox = withdrawCashbackPoints,
                            pointsAmount = withdrawAmount.toIntOrNull() ?: 0
                        )
                    )
                },

                enabled = enableCheckoutButton,

                textColor = MaterialTheme.colorScheme.primary,
                backgroundColor = ColorTokens.graphite
            )

            Spacer(Modifier.height(MaterialTheme.spacers.medium))

            PrivacyPolicyText(
                buttonLabel = stringResource(R.string.make_order_button),
                onClick = callback::openPrivacyPolicy
            )
        }
    }

    // The overlay exists only while pickup is selected. It is emitted after the Column inside the
    // caller's Box, so it is drawn on top of the form.
    if (selectedDeliveryOption == DeliveryOption.PICK_UP) {
        AnimatedVisibility(
            visible = showCDEKMap,
            enter = fadeIn() + scaleIn(animationSpec = tween(150)),
            exit = fadeOut() + scaleOut(animationSpec = tween(150)),
        ) {
            // Changing the city loads new pickup points, and the remember key on pickupPoints then
            // resets the selected point to the first one in the new list.
            MapViewScreen(
                modifier = Modifier.background(color = MaterialTheme.colorScheme.background),
                onBackClick = {
                    showCDEKMap = false
                },
                points = state.pickupPoints,

                city = state.pickupCity,
                selectedPoint = selectedPickupPoint,

                changeCity = callback::onChangePickupCity,
                changeSelectedPoint = { point ->
                    selectedPickupPoint = point
                }
            )
        }
    }
}

/**
 * Lists the order's products with spacing between items and a thin divider after every item except
 * the last.
 */
@Composable
private fun OrderProductsList(
    orderItems: List<Product>,
    onClickProduct: (productId: Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacers.extraLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With three items, the first has no spacer above, the middle one has spacers on both
        // sides, and only the first two are followed by a divider.
        orderItems.forEachIndexed { index, _ ->
            val isNotLast = remember(orderItems, index) { orderItems.lastIndex != index }
            // Keyed only on the index, because being first does not depend on the list's contents.
            val isNotFirst = remember(index) { index != 0 }
            // Taken from the list by index and remembered per list and index, so the click handler
            // below always opens the product at that position.
            val item = remember(orderItems, index) { orderItems[index] }

            if (isNotFirst) {
                Spacer(Modifier.height(MaterialTheme.spacers.medium))
            }

            CheckoutProductItem(
                model = item,
                onClick = {
                    onClickProduct.invoke(item.id)
                }
            )

            if (isNotLast) {
                Spacer(Modifier.height(MaterialTheme.spacers.medium))

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
                )
            }
        }
    }
}

/**
 * Draws a full-width divider with extra-large spacing above and below it, used to separate the
 * form's sections.
 */
@Composable
private fun ItemDivider() {
    Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
    )

    Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))
}
