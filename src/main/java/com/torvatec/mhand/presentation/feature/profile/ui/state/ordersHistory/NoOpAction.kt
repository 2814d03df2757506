/*
 * A singleton zero-argument function whose invoke does nothing and returns Unit.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.ordersHistory

private object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
