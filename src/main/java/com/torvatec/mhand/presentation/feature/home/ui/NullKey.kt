/*
 * Key function that ignores its argument and always returns null.
 */
package com.torvatec.mhand.presentation.feature.home.ui

private object NullKey : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
