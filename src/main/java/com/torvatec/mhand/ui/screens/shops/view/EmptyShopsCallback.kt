/*
 * A ShopsCallback that keeps every default no-op method and is visible only inside this file.
 */
package com.torvatec.mhand.ui.screens.shops.view

private object EmptyShopsCallback : ShopsCallback
