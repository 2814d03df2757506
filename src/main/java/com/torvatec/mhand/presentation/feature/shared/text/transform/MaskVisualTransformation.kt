/*
 * Visual transformations for text fields that change what is shown but not the stored text.
 * transformationOf lays the typed characters into the '#' slots of a mask and copies the mask's
 * other characters between them. Its offset mappings move the cursor between the two texts. The
 * ruble transformation only appends the currency sign.
 */
package com.torvatec.mhand.presentation.feature.shared.text.transform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.abs

fun transformationOf(
    mask: String,
    firstChar: String = "",
    endChar: String = ""
) = object : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // '#' in the mask marks a position for an input character
        var output = ""
        var maskIndex = 0

        for (i in text.indices) {
            val char = text[i]
            while (true) {
                // Literal indices are the mask's non-'#' positions. A '#' slot, or a position past
                // the mask's end, takes the input character. For example, mask "+7 (###)" with
                // input "912" gives "+7 (912": the four literals come first, and the closing ')'
                // appears only once a fourth character is typed.
                if (maskIndex !in mask.indices.filter { mask[it] != '#' }) {
                    output += char
                    maskIndex++
                    break
                }
                val maskChar = mask[maskIndex]
                output += maskChar
                maskIndex++
            }
        }
        val outputText = firstChar + output + endChar
        return TransformedText(
            AnnotatedString(outputText),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    val offset = abs(offset)

                    if (offset == 0) return 0
                    var numberLeft = offset
                    var maskPrefix = ""
                    for (element in mask) {
                        if (element == '#') numberLeft--
                        if (numberLeft <= 0) break
                        maskPrefix += element
                    }
                    // Counts the mask characters before the offset-th '#' and steps one past it.
                    // With "+7 (###)", offset 2 stops at the second '#' with prefix "+7 (#" of
                    // length 5, giving 6, just after "91".
                    return maskPrefix.length + 1
                }

                override fun transformedToOriginal(offset: Int): Int {
                    val absOffset = abs(offset)
                    var numberCount = 0
                    // Counts the '#' slots among the first offset mask characters: offset 6 in "+7
                    // (912" covers "+7 (##", so 2.
                    mask.take(absOffset).forEach { if (it == '#') numberCount++ }

                    return numberCount
                }
            }
        )
    }
}

/**
 * Keyed on the mask, so a new mask builds a new transformation while the same mask reuses the old
 * one.
 */
@Composable
fun rememberMaskVisualTransformation(mask: String): VisualTransformation =
    remember(mask) { transformationOf(mask) }

/**
 * Shows an amount typed as plain digits with the ruble sign after it; the cursor never goes past
 * the digits.
 */
@Composable
fun rememberRubleVisualTransformation(): VisualTransformation = remember {
    VisualTransformation { text ->
        TransformedText(
            AnnotatedString(if (text.isEmpty()) "" else "${text.text} ₽"),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset

                override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(text.length)
            }
        )
    }
}
