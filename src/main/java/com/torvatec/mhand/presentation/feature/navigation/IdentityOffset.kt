/*
 * Returns its argument unchanged, and SlideOutVertically uses it as the target offset.
 */
package com.torvatec.mhand.presentation.feature.navigation

internal object IdentityOffset : (Int) -> Int {
    override fun invoke(offset: Int): Int = offset
}
