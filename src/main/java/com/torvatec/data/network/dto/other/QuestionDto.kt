/*
 * Holds one question-and-answer pair plus a type string, all three non-null.
 */
package com.torvatec.data.network.dto.other

data class QuestionDto(
    val question: String,
    val answer: String,
    val type: String
)
