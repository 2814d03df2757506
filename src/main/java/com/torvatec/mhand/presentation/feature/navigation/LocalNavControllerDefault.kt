/*
 * Default factory that throws IllegalStateException, so a controller read without one being
 * provided fails at once.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

internal object LocalNavControllerDefault : () -> NavHostController {
    override fun invoke(): NavHostController = throw IllegalStateException("LocalNavController not provided")
}
