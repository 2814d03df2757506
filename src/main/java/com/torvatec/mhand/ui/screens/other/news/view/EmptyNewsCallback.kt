package com.torvatec.mhand.ui.screens.other.news.view

/**
 * Inherits every empty default from NewsCallback, so all actions do nothing.
 */
internal object EmptyNewsCallback : NewsCallback {
    // Nothing to define here.
}
