/*
 * A shared, stateless, no-argument action that does nothing when invoked.
 */
package com.torvatec.mhand.presentation.feature.home.ui

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
