package com.torvatec.mhand.ui.components.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import kotlin.math.abs

/**
 * Builds a visual transformation from a mask where '#' is an input slot and other characters are
 * literals. firstChar and endChar wrap the result.
 */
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
                // Literal mask characters are emitted before the next input character. Input past
                // the mask end is appended as is, and literals after the last input character are
                // not shown. With mask "(###) ###" and text "12", the output is "(12".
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
                // Returns the number of mask characters before the offset-th '#', plus one. With
                // mask "(###) ###" and offset 4, "(###) " gives 6 + 1 = 7.
                override fun originalToTransformed(offset: Int): Int {
                    val offset = abs(offset)

                    if (offset == 0) return 0
                    var numberLeft = offset
                    var counter = ""
                    for (element in mask) {
                        if (element == '#') numberLeft--
                        if (numberLeft <= 0) break
                        counter += element
                    }
                    return counter.length + 1
                }

                // Counts the '#' slots among the first offset mask characters. With "(###) ###"
                // and offset 7, this gives 4.
                override fun transformedToOriginal(offset: Int): Int {
                    val toNumber = abs(offset)
                    var numberCount = 0
                    mask.take(toNumber).forEach { if (it == '#') numberCount++ }

                    return numberCount
                }
            }
        )
    }
}

fun String.cleanPhoneNumber(): String {
    // "+7" is removed anywhere in the string, so "+7 (912) 345-67-89" gives "9123456789".
    return this
        .replace("+7", "")
        .replace("(", "")
        .replace(")", "")
        .replace("-", "")
        .replace(" ", "")
}

/**
 * Converts spanned text into an annotated string, preserving bold/italic/underline/color/link spans.
 */
fun Spanned.toAnnotateString(
    baseSpanStyle: SpanStyle?,
    linkColor: Color
): AnnotatedString {
    val styledText = this.toString()
    val spanned = this
    return buildAnnotatedString {
        append(styledText)
        baseSpanStyle?.let {
            addStyle(it, 0, length)
        }

        // Spans of other types, and StyleSpan styles other than the three handled, add no style.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            when (span) {
                is StyleSpan -> {
                    when (span.style) {
                        Typeface.BOLD -> addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            start,
                            end
                        )
                        Typeface.ITALIC -> addStyle(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            start,
                            end
                        )
                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            ),
                            start,
                            end
                        )
                    }
                }

                is UnderlineSpan -> addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )

                is ForegroundColorSpan -> addStyle(
                    SpanStyle(color = Color(span.foregroundColor)),
                    start,
                    end
                )

                is URLSpan -> {
                    addStyle(
                        SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline
                        ),
                        start,
                        end
                    )
                    // The "url" tag lets click handling find the link target for a range.
                    addStringAnnotation("url", span.url, start, end)
                }
            }
        }
    }
}
