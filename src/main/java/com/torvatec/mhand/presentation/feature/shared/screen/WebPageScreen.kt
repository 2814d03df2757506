/*
 * Holds the WebView, once created, in a state, and both the header arrow and system back run the
 * same goBack. goBack steps back in the page's history while there is any, and calls onBack only
 * from the first page.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.torvatec.data.network.interceptor.BaseAddressInterceptor

import com.torvatec.mhand.presentation.feature.shared.TurnBackHeader

/**
 * A site page inside the app under a header with the title. Back first walks the page's own
 * history and leaves the screen through onBack only from the first page.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPageScreen(
    title: String,
    initialLink: String,
    onBack: () -> Unit,
) {
    // Null until the AndroidView factory runs; goBack then falls through to onBack.
    var webView by remember { mutableStateOf<WebView?>(null) }
    val goBack = {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else onBack()
    }

    BackHandler(onBack = goBack)

    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        TurnBackHeader(label = title, onBack = goBack)
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // JavaScript and DOM storage are on for pages that need them.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // A plain WebViewClient keeps clicked links inside this WebView instead of
                    // handing them to another app.
                    webViewClient = WebViewClient()
                    // The link is passed through BaseAddressInterceptor.rebase first. It is loaded
                    // only once in the factory, so a later initialLink does not reload the page.
                    loadUrl(BaseAddressInterceptor.rebase(initialLink))
                    webView = this
                }
            }
        )
    }
}
