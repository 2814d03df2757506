/*
 * Turns Retrofit callbacks into suspending calls that return a Result instead of throwing, and can
 * then map a successful body.
 */
package com.torvatec.data.utils

import com.torvatec.data.utils.exception.EmptyResponseException
import com.torvatec.data.utils.exception.InvalidResponseException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val SUCCESS_EMPTY_CODE = 204

/**
 * block runs before the request is sent; an exception thrown by transform becomes a failed Result
 * through mapCatching.
 */
public suspend inline fun <T, R> getAndTransform(
    transform: (T) -> R,
    block: () -> Call<T>
): Result<R> = block()
    .awaitResult()
    .mapCatching { body -> transform(body) }

/**
 * Suspends until enqueue reports back; each callback resumes the continuation once.
 */
public suspend fun <T> Call<T>.awaitResult(): Result<T> = suspendCoroutine { continuation ->
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resume(Result.failure(t))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            continuation.resume(
                when {
                    // 204 is checked before isSuccessful because it counts as success yet carries
                    // no body.
                    response.code() == SUCCESS_EMPTY_CODE -> Result.failure(EmptyResponseException)
                    response.isSuccessful -> Result.success(response.body()!!)
                    else -> fetchResponseError(response)
                }
            )
        }

        private fun fetchResponseError(response: Response<T>): Result<T> {
            // A missing error body gives an empty message, and the HTTP code is kept with it.
            val message = response.errorBody()?.string().orEmpty()
            return Result.failure(InvalidResponseException(message, response.code()))
        }
    })
}
