/*
 * Holds two flags returned by SplashRepository: technicalWorks and authTechnicalWorks.
 */
package com.torvatec.domain.feature.splash

data class ApplicationStatus(
    val technicalWorks: Boolean,
    val authTechnicalWorks: Boolean,
)
