/*
 * Contract for suspending retrieval of the about text, with failures reported inside Result.
 */
package com.torvatec.domain.feature.aboutService.repository

interface AboutServiceRepository {

  suspend fun getAboutText(): Result<String>
}
