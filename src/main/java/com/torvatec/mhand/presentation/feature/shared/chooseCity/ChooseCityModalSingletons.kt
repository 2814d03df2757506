/*
 * Holds two composable lambdas: one renders ChooseCityModal with 24 dp padding and empty
 * callbacks, and the other places that first lambda inside a Surface.
 */
package com.torvatec.mhand.presentation.feature.shared.chooseCity

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ChooseCityModalSingletons {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        ChooseCityModal(
            Modifier.padding(24.dp),
            onChoose = { },
            onDismiss = { }
        )
    }

    /**
     * lambda_1 is read only when this lambda runs, after the object has initialised both fields.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        Surface(content = ChooseCityModalSingletons.lambda_1)
    }

}
