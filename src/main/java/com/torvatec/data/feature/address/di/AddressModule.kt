/*
 * Dagger bindings for the address feature: AddressApi as a Retrofit proxy, and AddressRepository
 * as AddressRepositoryImpl over that proxy.
 */
package com.torvatec.data.feature.address.di

import com.torvatec.data.feature.address.AddressRepositoryImpl
import com.torvatec.data.feature.address.datasource.AddressApi
import com.torvatec.domain.feature.address.repository.AddressRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AddressModule {
    /**
     * Unscoped, so every injection creates a new proxy.
     */
    @Provides
    fun provideAddressApi(retrofit: Retrofit): AddressApi = retrofit.create(AddressApi::class.java)

    @Provides
    fun provideAddressRepository(api: AddressApi): AddressRepository = AddressRepositoryImpl(api)
}
