/*
 * Date-string helpers: one counts whole days from a yyyy-MM-dd date to today, the other reformats
 * a timestamp and returns the input unchanged if parsing fails.
 */
package com.torvatec.data.utils.date

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

fun String.daysSinceDate(): Int {
  // Throws DateTimeParseException for any other format, with no fallback here.
  val parsedDate: LocalDate =
    LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(this))

  // Future dates give a negative count; tomorrow yields -1.
  return ChronoUnit.DAYS.between(parsedDate, LocalDate.now()).toInt()
}

fun String?.tryFormatDate(
  inputFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
  outputFormat: String = "dd.MM.yyyy",
): String {
  if (this == null || this == "") return ""
  val date = this
  val inputFormatter = DateTimeFormatter.ofPattern(inputFormat)
  val outputFormatter = DateTimeFormatter.ofPattern(outputFormat)

  try {
    val parsedDate = inputFormatter.parse(date)
    return outputFormatter.format(parsedDate)
  } catch (e: DateTimeParseException) {
    // Unparseable input is returned unchanged
  }

  return date
}
