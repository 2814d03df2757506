/*
 * Checks three helpers that need no Android setup: the phone mask transformation with its offset
 * mapping, the birthday check against today, and the picker's grid of month days.
 */
package com.torvatec.mhand.presentation.feature.shared

import androidx.compose.ui.text.AnnotatedString
import com.torvatec.mhand.presentation.feature.shared.picker.date.tools.PickerDaysCalculator
import com.torvatec.mhand.presentation.feature.shared.text.transform.transformationOf
import com.torvatec.mhand.presentation.feature.shared.text.util.cleanPhoneNumber
import com.torvatec.mhand.presentation.utils.date.DateValidator
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// Rules of the phone and birthday fields of the profile and required-fields forms
class FieldRulesTest {

    @Test
    fun phoneIsShownMaskedAndKeptAsElevenDigits() {
        // Each # takes one digit in order, and the other mask characters are inserted between the
        // digits.
        val shown = transformationOf("+# ### ### ## ##").filter(AnnotatedString("79123456789"))
        assertEquals("+7 912 345 67 89", shown.text.text)
        // Offset 11, after the last digit, maps to 16. That is the end of the masked text: 11
        // digits plus 5 inserted characters, the + and four spaces.
        assertEquals(16, shown.offsetMapping.originalToTransformed(11))
        // The mapping back takes the end of the masked text to the end of the digits.
        assertEquals(11, shown.offsetMapping.transformedToOriginal(16))
        // The edit form compares and validates the stored number in this form
        assertEquals("79123456789", cleanPhoneNumber("+7 (912) 345-67-89"))
    }

    @Test
    fun birthdayMustBeAFullPastDate() {
        // A full dd.MM.yyyy date long before today passes.
        assertTrue(DateValidator.isBeforeToday("21.05.1990"))
        // The date is formatted with the same pattern the validator reads, so only its being one
        // day ahead makes it fail.
        val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertFalse(DateValidator.isBeforeToday(tomorrow))
        // A string that is not a full date throws rather than returning false.
        assertTrue(runCatching { DateValidator.isBeforeToday("2105") }.isFailure)
    }

    @Test
    fun pickerMonthIsWholeWeeksWithOnlyItsOwnDaysActive() {
        // February 2024 starts on a Thursday and has 29 days
        val timestamp = LocalDate.of(2024, 2, 10).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // The timestamp is UTC midnight of 10 February.
        val days = PickerDaysCalculator(timestamp).days
        // The grid is 5 weeks of 7 days, starting on Monday 29 January: 3 January days, 29
        // February days and 3 March days make 35.
        assertEquals(35, days.size)
        assertEquals(listOf(29, 30, 31), days.take(3).map { it.number })
        // Only the month's own 29 days are active.
        assertEquals(29, days.count { it.isActive })
        // The selected day is the day of the timestamp.
        assertEquals(10, days.single { it.isSelected }.number)
    }
}
