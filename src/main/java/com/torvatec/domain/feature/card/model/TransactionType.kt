/*
 * Kinds of card transaction, with UNDEFINED as a third value beside WITHDRAW and CHARGE.
 */
package com.torvatec.domain.feature.card.model

enum class TransactionType {
    WITHDRAW,
    CHARGE,
    UNDEFINED,
}
