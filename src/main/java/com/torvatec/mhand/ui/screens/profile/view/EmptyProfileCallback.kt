package com.torvatec.mhand.ui.screens.profile.view

/**
 * Overrides nothing, so every callback does nothing when called.
 */
internal object EmptyProfileCallback : ProfileCallback
