/*
 * Exception pairing a message with a numeric status code callers can read.
 */
package com.torvatec.data.utils.exception

class InvalidResponseException(message: String, val statusCode: Int) : Exception(message)
