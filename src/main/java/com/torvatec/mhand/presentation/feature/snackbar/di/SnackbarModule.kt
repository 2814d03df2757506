/*
 * Dagger module that provides one shared SnackbarItemHost for each component scoped with
 * @Singleton.
 */
package com.torvatec.mhand.presentation.feature.snackbar.di

import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SnackbarModule {
    @Provides
    @Singleton
    fun provideSnackbarItemHost(): SnackbarItemHost = SnackbarItemHost()
}
