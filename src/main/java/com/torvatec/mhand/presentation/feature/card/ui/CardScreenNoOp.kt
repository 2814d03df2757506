/*
 * Shared lambda object that does nothing, for slots that require a callback.
 */
package com.torvatec.mhand.presentation.feature.card.ui

object CardScreenNoOp : () -> Unit {
    override fun invoke() { }
}
