/*
 * Runs one of two lambdas, chosen by what checkIsLoggedIn returns.
 */
package com.torvatec.data.utils

public inline fun <T> foldAuthorized(
    checkIsLoggedIn: () -> Boolean,
    onAuthorized: () -> T,
    onNotAuthorized: () -> T,
): T = if (checkIsLoggedIn()) onAuthorized() else onNotAuthorized()
