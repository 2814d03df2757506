/*
 * Checks for technical works; the nullable Boolean inside Result allows three outcomes.
 */
package com.torvatec.domain.repository

interface SplashRepository {
    suspend fun checkForTechnicalWorks(
        forAuthorization: Boolean
    ): Result<Boolean?>
}
