package com.torvatec.mhand.ui.screens.main.view.story

/**
 * A () -> Unit lambda for pause callbacks that need no action.
 */
private val NoOpPauseAction = {
    // no op for pause action
}
