/*
 * Checks awaitResult, which turns a Retrofit call into a Result, and the date helpers for token
 * expiry and display. api() builds a real Retrofit client whose OkHttp interceptor answers each
 * request itself with the chosen code and body, so no network is used.
 */
package com.torvatec.data.utils

import com.torvatec.data.utils.date.expirationToTimestamp
import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.data.utils.exception.EmptyResponseException
import com.torvatec.data.utils.exception.InvalidResponseException
import java.time.format.DateTimeParseException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class RequestTest {

    private interface Api {
        @GET("item/")
        fun item(): Call<Map<String, Int>>
    }

    /**
     * The interceptor never calls proceed, so localhost is never contacted.
     */
    private fun api(code: Int, body: String): Api = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(Api::class.java)

    @Test
    fun awaitResultTellsBodyEmptyAndErrorApart() = runBlocking {
        assertEquals(mapOf("id" to 7), api(200, """{"id":7}""").item().awaitResult().getOrThrow())
        // A 204 with an empty body is a failure, not a success; the exception is a single object,
        // hence assertSame.
        assertSame(EmptyResponseException, api(204, "").item().awaitResult().exceptionOrNull())
        val error = api(400, "wrong code").item().awaitResult().exceptionOrNull()
        // Other statuses become InvalidResponseException with the code and the raw error body as
        // its message.
        assertEquals(400, (error as InvalidResponseException).statusCode)
        assertEquals("wrong code", error.message)
    }

    @Test
    fun tokenExpiryAndDatesParse() {
        assertEquals(1_893_456_000_000, expirationToTimestamp("2030-01-01T00:00:00Z"))
        // A bare date without time and zone throws, whereas tryFormatDate returns text it cannot
        // parse unchanged.
        assertThrows(DateTimeParseException::class.java) { expirationToTimestamp("2030-01-01") }
        assertEquals("05.03.2024", "2024-03-05T10:00:00.000Z".tryFormatDate())
        assertEquals("not a date", "not a date".tryFormatDate())
    }
}
