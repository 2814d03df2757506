/*
 * Tells Dagger how to build the widget's data loader from the card and authentication
 * repositories.
 */
package com.torvatec.widget.di

import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.card.repository.CardRepository
import com.torvatec.widget.viewmodel.MhandWidgetDataLoader
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WidgetModule {

    /**
     * Singleton scope makes every injection site in this component share one loader.
     */
    @Provides
    @Singleton
    fun provideDataLoader(
        cardRepository: CardRepository,
        authRepository: AuthRepository
    ): MhandWidgetDataLoader {
        return MhandWidgetDataLoader(cardRepository, authRepository)
    }


}
