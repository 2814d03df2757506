/*
 * Value pair of title and subtitle that is compared by both fields.
 */
package com.torvatec.mhand.presentation.feature.snackbar.model

data class SnackbarItem(
    val title: String,
    val subtitle: String,
)
