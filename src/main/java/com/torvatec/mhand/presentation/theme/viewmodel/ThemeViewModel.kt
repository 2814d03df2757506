package com.torvatec.mhand.presentation.theme.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ThemeViewModel @Inject constructor(
    appSettingsInteractor: AppSettingsInteractor,
) : ViewModel() {

    /**
     * The stored choice: null until the user picks a theme, so the caller keeps the system one.
     */
    val isDarkTheme: StateFlow<Boolean?> = appSettingsInteractor.isDarkTheme()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
