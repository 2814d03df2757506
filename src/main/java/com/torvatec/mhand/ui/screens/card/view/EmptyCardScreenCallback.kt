package com.torvatec.mhand.ui.screens.card.view

/**
 * Inherits only the no-op defaults, so every callback invoked on it does nothing.
 */
private object EmptyCardScreenCallback : CardScreenCallback
