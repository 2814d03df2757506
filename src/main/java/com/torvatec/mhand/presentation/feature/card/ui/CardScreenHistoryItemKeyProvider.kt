package com.torvatec.mhand.presentation.feature.card.ui

/**
 * Maps a history item position to the key of the item at that position.
 */
class CardScreenHistoryItemKeyProvider<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * The index must be within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
