package com.torvatec.data.network.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier marking dependencies that work with authorization
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class WithAuthorization
