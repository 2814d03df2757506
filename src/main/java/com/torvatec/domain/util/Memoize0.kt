package com.torvatec.domain.util

// Caches the first non-null result of f and returns it on every later call
internal class Memoize0<out R>(val f: () -> R) : () -> R {

    private var value: R? = null

    override fun invoke(): R {
        // A null result is not cached, so f runs again on the next call.
        if (value == null) value = f()
        // If f returned null, this throws instead of returning null.
        return value ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
    }

}
