/*
 * Renders a home-screen Glance widget showing a card state, a balance and a QR image, and picks
 * one of four layouts by the size the host reports. provideGlance reads the Int key from the state
 * definition. Each new key value restarts an effect that asks the data loader for a
 * MhandWidgetUiState, downloads the QR image over OkHttp when a link is present, and then
 * publishes both into remembered state. The reload callback launches update for this widget id on
 * a coroutine scope tied to the composition.
 */
package com.torvatec.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.glance.GlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.widget.layout.BigSquare
import com.torvatec.widget.layout.FatHorizontalRectangle
import com.torvatec.widget.layout.SmallSquare
import com.torvatec.widget.layout.VerticalRectangle
import com.torvatec.widget.viewmodel.MhandWidgetDataLoader
import com.torvatec.widget.viewmodel.WidgetState
import com.torvatec.widget.viewmodel.datastore.WidgetKeyDataStore
import com.torvatec.widget.viewmodel.uiState.MhandWidgetUiState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The card widget in four layouts by size. Its state is a key that changes on every read, so each
 * update (the app's update broadcast, the reload button) loads the data again.
 */
class MhandWidget(private val dataLoader: MhandWidgetDataLoader) : GlanceAppWidget() {

    /**
     * In responsive mode the content is laid out once per size in this set, and LocalSize.current
     * then equals one of these entries, so Content can match on them with when.
     */
    override val sizeMode = SizeMode.Responsive(setOf(SMALL_SQUARE, VERTICAL_RECTANGLE, FAT_HORIZONTAL_RECTANGLE, BIG_SQUARE))

    /**
     * Each widget instance is backed by a path of its own under filesDir/widget, named by the
     * fileKey Glance passes.
     */
    override val stateDefinition = object : GlanceStateDefinition<Int> {
        // A new WidgetKeyDataStore is created on each call, and the Int it emits is the key that
        // currentState returns in provideGlance.
        override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Int> = WidgetKeyDataStore()

        override fun getLocation(context: Context, fileKey: String): File = File(context.filesDir, "widget/$fileKey")
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val key = currentState<Int>()
            // Starts as Loading with balance 0 and no link, so that the layouts have something to
            // draw before the first load finishes.
            var uiState by remember { mutableStateOf(MhandWidgetUiState(WidgetState.Loading, 0, null)) }
            var qrBitmap by remember { mutableStateOf<Bitmap?>(null) }
            // The effect is keyed on key, so it is cancelled and restarted only when that value
            // changes, not on every recomposition.
            LaunchedEffect(key) {
                val loaded = dataLoader.loadData()
                // The bitmap is set before uiState so that the new state is not shown next to a
                // stale image. A null qrLink clears any earlier bitmap.
                qrBitmap = loaded.qrLink?.let { loadBitmap(it) }
                uiState = loaded
            }
            val scope = rememberCoroutineScope()
            // update is a suspend function, so the click handler has to launch it on a scope.
            Content(uiState, qrBitmap, onReload = { scope.launch { update(context, id) } })
        }
    }

    @Composable
    private fun Content(uiState: MhandWidgetUiState, qrBitmap: Bitmap?, onReload: () -> Unit) {
        // Any size outside the four entries falls through to BigSquare. SmallSquare is the only
        // layout that gets no onReload.
        when (LocalSize.current) {
            SMALL_SQUARE -> SmallSquare(uiState.state, uiState.cardBalance, qrBitmap)
            VERTICAL_RECTANGLE -> VerticalRectangle(uiState.state, uiState.cardBalance, qrBitmap, onReload)
            FAT_HORIZONTAL_RECTANGLE -> FatHorizontalRectangle(uiState.state, uiState.cardBalance, qrBitmap, onReload)
            else -> BigSquare(uiState.state, uiState.cardBalance, qrBitmap, onReload)
        }
    }

    // A failed download leaves the QR placeholder in place.
    private suspend fun loadBitmap(link: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            // use closes the response. A non-2xx status yields null without reading the body, and
            // decodeStream returns null for bytes it can't decode.
            httpClient.newCall(Request.Builder().url(link).build()).execute().use { response ->
                response.body?.takeIf { response.isSuccessful }?.byteStream()?.let(BitmapFactory::decodeStream)
            }
        }.getOrNull()
    }

    /**
     * The client is lazy, so it is built on the first QR download and then reused by later loads
     * of this instance.
     */
    private val httpClient by lazy { OkHttpClient.Builder().let(BaseAddressInterceptor::addTo).build() }

    private companion object {
        // Launcher cells of 70 dp less 30: 2x2, 2x3, 3x2 and 3x3 cells.
        val SMALL_SQUARE = DpSize(110.dp, 110.dp)
        /**
         * DpSize takes width then height. Two cells give 2×70−30 = 110 dp and three cells give
         * 3×70−30 = 180 dp, so this one is 110 wide and 180 tall.
         */
        val VERTICAL_RECTANGLE = DpSize(110.dp, 180.dp)
        val FAT_HORIZONTAL_RECTANGLE = DpSize(180.dp, 110.dp)
        val BIG_SQUARE = DpSize(180.dp, 180.dp)
    }
}
