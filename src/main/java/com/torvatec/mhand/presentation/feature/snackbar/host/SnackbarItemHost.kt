/*
 * Keeps at most one snackbar item as observable state that callers replace or clear.
 */
package com.torvatec.mhand.presentation.feature.snackbar.host

import com.torvatec.mhand.presentation.feature.snackbar.model.SnackbarItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SnackbarItemHost {
    /**
     * Null means there is no current item.
     */
    private val _currentSnackbarItem = MutableStateFlow<SnackbarItem?>(null)
    val currentSnackbarItem: StateFlow<SnackbarItem?> = _currentSnackbarItem.asStateFlow()

    /**
     * Passing null has the same effect as clear; an item equal to the current one emits nothing.
     */
    fun setSnackbar(snackbarItem: SnackbarItem?) {
        _currentSnackbarItem.update { snackbarItem }
    }

    fun clear() {
        _currentSnackbarItem.update { null }
    }
}
