package com.torvatec.mhand.presentation.feature.home.ui

// Stories share a single (null) content type
private class NullContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw here, as in the other per-index
        // lambdas. The value is ignored.
        items[index]
        return null
    }
}
