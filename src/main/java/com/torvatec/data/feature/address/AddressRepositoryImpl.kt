/*
 * Address repository built on AddressApi. It converts domain Address objects to request models and
 * wraps each call's outcome in a Result.
 */
package com.torvatec.data.feature.address

import com.torvatec.data.feature.address.datasource.AddressApi
import com.torvatec.data.feature.address.dto.PrimaryAddressRequest
import com.torvatec.data.feature.address.dto.mapper.toAddressDataModel
import com.torvatec.data.feature.address.dto.mapper.toAddressList
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.address.repository.AddressRepository

class AddressRepositoryImpl(
    private val api: AddressApi
) : AddressRepository {

    /**
     * mapCatching turns an exception thrown while converting the results into a failed Result
     * instead of letting it escape.
     */
    override suspend fun getUserAddresses(): Result<List<Address>> =
        api.getAddressList().awaitResult().mapCatching { it.results.toAddressList() }

    override suspend fun createAddress(address: Address): Result<Unit> =
        api.createAddress(address.toAddressDataModel()).awaitResult()

    override suspend fun editAddress(address: Address): Result<Unit> =
        api.editAddress(address.id, address.toAddressDataModel()).awaitResult()

    /**
     * Unlike the other methods, this skips awaitResult. runCatching turns any exception from the
     * call into a failure.
     */
    override suspend fun deleteAddress(id: Int): Result<Unit> =
        runCatching { api.deleteAddress(id) }

    /**
     * The request body carries true for the given address id.
     */
    override suspend fun setPrimary(id: Int): Result<Unit> =
        api.setAddressPrimary(id, PrimaryAddressRequest(true)).awaitResult()

}
