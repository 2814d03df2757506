package com.torvatec.mhand.presentation.feature.shared.text.util

/**
 * A value class to distinct between formatting options for numbers
 */
@JvmInline
value class NumberSeparator private constructor(val value: Char) {
    /**
     * The constructor is private, so only these three separators can exist.
     */
    companion object {
        val POINT = NumberSeparator('.')

        /**
         * Default formatting
         */
        val COMMA = NumberSeparator(',')
        val SPACE = NumberSeparator(' ')
    }
}
