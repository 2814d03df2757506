/*
 * Parses an ISO-8601 instant string into epoch milliseconds; malformed input throws
 * DateTimeParseException.
 */
package com.torvatec.data.utils.date

import java.time.Instant
import java.time.ZoneId

fun expirationToTimestamp(date: String): Long {
  return Instant.parse(date)
    .atZone(ZoneId.systemDefault())
    .toInstant().toEpochMilli()
}
