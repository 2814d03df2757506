package com.torvatec.data.network.interceptor

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Sends every request to the scheme, host and port of base; path and query stay as they are.
 */
class BaseAddressInterceptor(private val base: HttpUrl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /**
         * System property with the base address, e.g. http://127.0.0.1:34567 for a test server.
         */
        const val PROPERTY = "mhand.api.base"

        /**
         * Adds the interceptor when the property is set; without it the builder is left as it is.
         */
        fun addTo(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            val base = System.getProperty(PROPERTY)?.toHttpUrl() ?: return builder
            return builder.addInterceptor(BaseAddressInterceptor(base))
        }

        /**
         * The link with the base address's scheme, host and port when the property is set (for a
         * page opened outside OkHttp, e.g. in a WebView); without it the link is left as it is.
         */
        fun rebase(link: String): String {
            val base = System.getProperty(PROPERTY)?.toHttpUrl() ?: return link
            return link.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
        }
    }
}
