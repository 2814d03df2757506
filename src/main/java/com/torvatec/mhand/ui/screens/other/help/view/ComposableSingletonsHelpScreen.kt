/*
 * Holds two identical composable lambdas that call Content with a sample HelpUiState:
 * demoQuestionsList, three fixed category labels, no navController and currentIndex 0.
 */
package com.torvatec.mhand.ui.screens.other.help.view

import androidx.compose.runtime.Composable
import com.torvatec.domain.model.other.demoQuestionsList

object `ComposableSingletons$HelpScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Content(
            state = HelpUiState(
                questions = demoQuestionsList,
                categoriesList = listOf("Категория один", "Категория два", "Категория три")
            )
        )
    }

    /**
     * Same body as lambda_1; each lambda is built once with the object and then reused.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Content(
            state = HelpUiState(
                questions = demoQuestionsList,
                categoriesList = listOf("Категория один", "Категория два", "Категория три")
            )
        )
    }
}
