package com.torvatec.mhand.presentation.feature.card.ui

/**
 * Content type used for history items: always none.
 */
object CardScreenHistoryDefaultKey : (Any?) -> Any? {
    /**
     * Ignores the item, so every history item shares the same null content type.
     */
    override fun invoke(item: Any?): Any? = null
}
