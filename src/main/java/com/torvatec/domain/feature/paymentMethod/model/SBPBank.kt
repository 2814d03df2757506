/*
 * Holds a bank's image link, its name and a flag for earlier use.
 */
package com.torvatec.domain.feature.paymentMethod.model

data class SBPBank(
    val imageLink: String,
    val name: String,
    val isPreviouslyUsed: Boolean,
)
