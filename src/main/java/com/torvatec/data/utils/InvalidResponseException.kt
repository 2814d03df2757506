/*
 * A singleton Exception with no message or cause, so every throw shares one instance.
 */
package com.torvatec.data.utils

object InvalidResponseException : Exception()
