/*
 * Closed set of card failures; each case is a singleton object, so a when over them can be
 * exhaustive.
 */
package com.torvatec.domain.feature.card.model

sealed class CardException : Throwable() {
    data object NoSuchCard : CardException()
    data object NetworkError : CardException()
    data object LoyalityNotAvailable : CardException()
}
