package com.torvatec.mhand.presentation.utils.sdkutil

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

private const val PRIVACY_POLICY_LINK = "https://shop.example/static/file/privacy-policy.pdf"

/**
 * Opens the link in whatever app handles it (a browser, or the store for a market:// link). With no
 * such app nothing happens.
 */
fun Context.tryOpenWebPage(link: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No app can open the link
    }
}

fun Context.openPrivacyPolicyPage() = tryOpenWebPage(PRIVACY_POLICY_LINK)
