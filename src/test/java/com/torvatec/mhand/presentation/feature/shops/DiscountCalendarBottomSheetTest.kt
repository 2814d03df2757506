/*
 * Hosts DiscountCalendarBottomSheet in a compose rule and swaps its day list through a mutable
 * state. The key on the list disposes of the old sheet and composes a new one, so each list is
 * opened as a fresh sheet rather than updating the old one.
 */
package com.torvatec.mhand.presentation.feature.shops

import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import com.torvatec.domain.feature.shops.model.DiscountDay
import com.torvatec.mhand.presentation.feature.shops.ui.components.bottomsheet.DiscountCalendarBottomSheet
import com.torvatec.mhand.presentation.theme.MegahandTheme
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shop's discount calendar opens on today's week, or on its first week when today is not in it. */
@RunWith(RobolectricTestRunner::class)
class DiscountCalendarBottomSheetTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aCalendarWithoutTodayOrWithNoDaysStillOpens() {
        // Fourteen active days numbered 1 to 14 carry discounts 21 to 34. Nothing ties the list to
        // the current month, so it need not contain today.
        val nextMonth = (1..14).map { DiscountDay(dayOfMonth = it, discount = "${it + 20}", isActive = true) }.toPersistentList()
        var days by mutableStateOf(nextMonth)
        // Each list opens a new sheet.
        compose.setContent { MegahandTheme { key(days) { DiscountCalendarBottomSheet(days, onDismissRequest = {}) } } }
        // The text 21 appears inside the first day's discount, which shows that the sheet opened
        // on its first week.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("21", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // An empty list must still open a sheet, which the wait below sees through its header
        // text.
        days = persistentListOf()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("По неделям")).fetchSemanticsNodes().isNotEmpty() }
    }
}
