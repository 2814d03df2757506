/*
 * Binds a story index to a click handler and calls onClick(index) when invoked.
 */
package com.torvatec.mhand.presentation.feature.home.ui

internal class StoryClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onClick(index)
}
