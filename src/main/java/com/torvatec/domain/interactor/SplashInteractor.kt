/*
 * Forwards the technical-works check and its authorization flag unchanged to the repository,
 * returning its result.
 */
package com.torvatec.domain.interactor

import com.torvatec.domain.repository.SplashRepository

class SplashInteractor(private val repository: SplashRepository) {

    suspend fun checkForTechnicalWorks(forAuthorization: Boolean) = repository.checkForTechnicalWorks(forAuthorization)
}
