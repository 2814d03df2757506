/*
 * Turns HTML text into a Compose AnnotatedString. HtmlCompat parses it in compact mode into a
 * Spanned, whose plain characters are copied and whose bold, italic, underline, color and link
 * spans become SpanStyles at the same offsets. Links also get a string annotation, so a click can
 * be resolved to its URL.
 */
package com.torvatec.mhand.presentation.utils.sdkutil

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
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Parses HTML markup of an article or a product description into styled text; links are blue and
 * underlined.
 */
fun String.fromHtmlToAnnotatedString(): AnnotatedString =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotateString(null, Color.Blue)

/**
 * Converts spanned text into an annotated string, preserving bold/italic/underline/color/link spans.
 */
fun Spanned.toAnnotateString(
    baseSpanStyle: SpanStyle?,
    linkColor: Color
): AnnotatedString {
    // toString() drops the spans but keeps every character, so each span's start and end index the
    // built string unchanged. For "<b>Hi</b> there" the text is "Hi there" and the bold span
    // covers 0 to 2.
    val styledText = this.toString()
    val spanned = this
    return buildAnnotatedString {
        append(styledText)
        // When given, the base style covers the whole text, from 0 to length.
        // fromHtmlToAnnotatedString passes null, so only span styles apply there.
        baseSpanStyle?.let {
            addStyle(it, 0, length)
        }

        // Spans of other types, and StyleSpan styles other than the three handled, add no style.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            when (span) {
                is StyleSpan -> {
                    // style holds a Typeface constant. BOLD_ITALIC sets weight and slant in one
                    // SpanStyle, and NORMAL matches no branch.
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
                    // Link color and underline go on the same range as the annotation, so the
                    // styled text is exactly the clickable part.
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
