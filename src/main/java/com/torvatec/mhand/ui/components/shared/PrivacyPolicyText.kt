/*
 * Joins the intro text and the policy link text into one annotated string, with only the link part
 * styled black. A tap anywhere on the text calls onClick.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.typography

@Composable
fun PrivacyPolicyText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val annotatedString = buildAnnotatedString {
        // Nothing is put between the two strings, so any space before the link must be part of the
        // resource text.
        append(
            stringResource(
                R.string.auth_privacy_policy_text
            )
        )
        // Only the appended link text gets the black span. The intro text keeps the colour from
        // labelSmall.
        withStyle(
            style = SpanStyle(
                color = Color.Black
            )
        ) {
            append(stringResource(R.string.privacy_policy_link))
        }

        // attach an empty "link" annotation spanning the whole text
        addStringAnnotation(
            tag = "link",
            annotation = "",
            start = 0,
            end = length
        )
    }

    // The tapped character offset is ignored, so a tap on either part, intro or link, fires
    // onClick.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = typography.labelSmall.copy(
            textAlign = TextAlign.Center
        ),
        onClick = {
            onClick()
        }
    )
}
