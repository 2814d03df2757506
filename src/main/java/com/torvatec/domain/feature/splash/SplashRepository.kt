/*
 * Contract for fetching ApplicationStatus, reporting success or failure through Result.
 */
package com.torvatec.domain.feature.splash

interface SplashRepository {

    suspend fun fetchAppStatus(): Result<ApplicationStatus>
}
