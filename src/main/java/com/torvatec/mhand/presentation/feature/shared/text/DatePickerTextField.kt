/*
 * Shows a date entry field whose text is held as bare digits and displayed through a fixed
 * "##.##.####" mask, with a calendar icon that opens a bottom sheet holding a date picker. Typed
 * digits are sent up through onDateChange, reformatted into dateFormat once they form a full valid
 * date. A date confirmed in the picker is formatted in UTC and sent up the same way. The picker is
 * seeded from the current date string, or from the current time when that string does not parse.
 * Local state tracks only focus and whether the sheet is open.
 */
package com.torvatec.mhand.presentation.feature.shared.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.feature.shared.picker.date.DatePicker
import com.torvatec.mhand.presentation.feature.shared.text.transform.rememberMaskVisualTransformation
import com.torvatec.mhand.presentation.theme.MegahandTheme

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.concurrent.TimeUnit

/**
 * The caller owns the date: date is expected in dateFormat and must be replaced through
 * onDateChange, which receives either a formatted date or raw partial digits.
 */
@Composable
fun DatePickerTextField(
    modifier: Modifier = Modifier,
    date: String,
    dateFormat: String = "dd.MM.yyyy",
    placeholder: String = "",
    onDateChange: (String) -> Unit
) {
    // Focus only changes the icon tint, fully opaque when focused and 0.4 alpha otherwise.
    var focused by remember { mutableStateOf(false) }

    // Toggled by the calendar icon and cleared when the sheet is dismissed.
    var isPickerBottomSheetExpanded by remember { mutableStateOf(false) }

    // Digits only; the mask puts the separators back
    val dateText = remember(date) {
        // For example, "01.02.2024" becomes "01022024", eight characters, which matches maxLength
        // and the eight slots of the mask.
        date.replace(".", "")
            .replace("-", "")
            .replace("/", "")
    }

    // Epoch day times one day in milliseconds gives UTC midnight: "02.01.1970" is epoch day 1, so
    // 86,400,000. Any parse failure, including partial digits such as "0102", falls back to the
    // current time. The value is recomputed only when date changes.
    val dateMillis = remember(date) {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        try {
            TimeUnit.DAYS.toMillis(LocalDate.from(formatter.parse(date)).toEpochDay())
        } catch (e: Throwable) {
            System.currentTimeMillis()
        }
    }

    MTextField(
        modifier = modifier,
        value = dateText,
        placeholder = placeholder,
        maxLength = 8,
        visualTransformation = rememberMaskVisualTransformation("##.##.####"),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        trailing = {
            SmallIconButton(
                icon = ImageVector.vectorResource(id = com.torvatec.mhand.R.drawable.ic_calendar),
                iconPadding = 0.dp,
                tint = MaterialTheme.colorScheme.secondary.copy(
                    alpha = if (focused) 1f
                    else
                        0.4f
                ),
                onClick = {
                    isPickerBottomSheetExpanded = !isPickerBottomSheetExpanded
                }
            )
        },
        onFocusChange = {
            focused = it
        },
        onValueChange = { newText ->
            val dateParser = DateTimeFormatter.ofPattern("ddMMuuuu")
                .withResolverStyle(ResolverStyle.STRICT)
            val formatter = DateTimeFormatter.ofPattern(dateFormat)

            onDateChange(
                runCatching {
                    // The "ddMMuuuu" parse succeeds only on a full, valid 8-digit entry, e.g.
                    // "01022024" becomes "01.02.2024" with the default format. Anything shorter or
                    // invalid is passed up as the raw digits.
                    formatter.format(dateParser.parse(newText))
                }.getOrDefault(newText)
            )
        }
    )

    if (isPickerBottomSheetExpanded) {
        MhandModalBottomSheet(
            onDismissRequest = { isPickerBottomSheetExpanded = false }
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 15.dp,
                        end = 24.dp,
                        bottom = 48.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The confirmed millis are truncated to whole seconds and read as a UTC date-time,
                // so 86,400,000 gives 86,400 s, which is 1970-01-02, formatted as "02.01.1970"
                // with the default format. After reporting the date, the sheet-supplied callback
                // it is invoked, the same one passed as onHide.
                DatePicker(
                    dateMillis,
                    onConfirmDate = { millis ->
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

                        onDateChange(
                            DateTimeFormatter.ofPattern(dateFormat)
                                .format(LocalDateTime.ofEpochSecond(seconds, 0, ZoneOffset.UTC))
                        )

                        it()
                    },
                    onHide = it
                )
            }
        }
    }
}

/**
 * Renders the sheet and picker directly, seeded with the current time and with no-op callbacks, so
 * the picker can be previewed without the text field.
 */
@Composable
@Preview
private fun PickerTextFieldPreview() {
    MegahandTheme(true) {
        MhandModalBottomSheet(
            onDismissRequest = { }
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 15.dp,
                        end = 24.dp,
                        bottom = 48.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                DatePicker(
                    System.currentTimeMillis(),
                    onConfirmDate = {},
                    onHide = {}
                )
            }
        }
    }
}
