/*
 * Singleton exception without message or cause; every throw reuses one instance.
 */
package com.torvatec.data.utils.exception

object EmptyResponseException : Exception()
