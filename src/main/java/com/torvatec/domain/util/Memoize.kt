/*
 * Wraps a no-argument function in Memoize0, which reuses its first non-null result.
 */
package com.torvatec.domain.util

fun <R> (() -> R)
        .memoize(): () -> R = Memoize0(this)
