/*
 * Kinds of snackbar message: informational, error or alert.
 */
package com.torvatec.mhand.ui.components.shared.snackbar.enumeration

enum class SnackbarType {
    INFO, ERROR, ALERT
}
