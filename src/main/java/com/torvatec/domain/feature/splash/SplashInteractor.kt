/*
 * Delegates fetchAppStatus to SplashRepository and returns its Result unchanged.
 */
package com.torvatec.domain.feature.splash

class SplashInteractor(
    private val repository: SplashRepository
) {

    suspend fun fetchAppStatus(): Result<ApplicationStatus> {
        return repository.fetchAppStatus()
    }
}
