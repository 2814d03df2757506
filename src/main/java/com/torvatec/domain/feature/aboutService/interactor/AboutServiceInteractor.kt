/*
 * Passes the about-text request straight to the repository and returns its Result unchanged,
 * adding no handling.
 */
package com.torvatec.domain.feature.aboutService.interactor

import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository

class AboutServiceInteractor(private val repository: AboutServiceRepository) {

  suspend fun getAboutText(): Result<String> {
    return repository.getAboutText()
  }
}
