/*
 * Thin suspending facade over AddressRepository: each call forwards its argument to one repository
 * method and returns that Result unchanged, so errors stay wrapped for the caller.
 */
package com.torvatec.domain.feature.address.interactor

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.address.repository.AddressRepository

class AddressInteractor(private val repository: AddressRepository) {
  suspend fun getUserAddresses(): Result<List<Address>> {
    return repository.getUserAddresses()
  }

  suspend fun createAddress(address: Address): Result<Unit> {
    return repository.createAddress(address)
  }

  /**
   * Maps to the repository's editAddress.
   */
  suspend fun updateAddress(address: Address): Result<Unit> {
    return repository.editAddress(address)
  }

  suspend fun setAddressPrimary(id: Int): Result<Unit> {
    return repository.setPrimary(id)
  }

  suspend fun delete(id: Int): Result<Unit> {
    return repository.deleteAddress(id)
  }
}
