/*
 * Question record whose id defaults to a fresh random UUID string.
 */
package com.torvatec.domain.model.other

import java.util.UUID

data class Question(
    val id: String = UUID.randomUUID().toString(),
    val category: String,
    val title: String,
    val content: String,
)
