/*
 * Callback that does nothing, since it keeps every empty default.
 */
package com.torvatec.mhand.presentation.feature.shops.ui

internal object EmptyShopsCallback : ShopsCallback
