package com.torvatec.mhand.presentation.feature.shared.product.components.price
