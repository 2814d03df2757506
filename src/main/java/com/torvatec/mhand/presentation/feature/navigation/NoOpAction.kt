/*
 * Supplies a callback that does nothing when invoked.
 */
package com.torvatec.mhand.presentation.feature.navigation

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
