/*
 * Wires checkout for Dagger. It provides one CheckoutApi per component, built by Retrofit from the
 * interface's annotations. It also provides one CheckoutRepositoryImpl, built from four domain
 * repositories and that API.
 */
package com.torvatec.data.feature.checkout.di

import com.torvatec.data.feature.checkout.CheckoutRepositoryImpl
import com.torvatec.data.feature.checkout.datasource.CheckoutApi
import com.torvatec.domain.feature.address.repository.AddressRepository
import com.torvatec.domain.feature.card.repository.CardRepository
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository
import com.torvatec.domain.feature.product.repository.ProductRepository
import com.torvatec.domain.feature.profile.repository.ProfileRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CheckoutModule {
    @Provides
    @Singleton
    fun provideCheckoutApi(retrofit: Retrofit): CheckoutApi = retrofit.create(CheckoutApi::class.java)

    /**
     * Arguments are passed by position, so their order must match CheckoutRepositoryImpl's
     * constructor.
     */
    @Provides
    @Singleton
    fun provideCheckoutRepository(
        addressRepository: AddressRepository,
        profileRepository: ProfileRepository,
        cardRepository: CardRepository,
        productRepository: ProductRepository,
        checkoutApi: CheckoutApi
    ): CheckoutRepository = CheckoutRepositoryImpl(
        addressRepository,
        profileRepository,
        cardRepository,
        productRepository,
        checkoutApi
    )
}
