/*
 * Maps each question record to a domain Question: type becomes category, question becomes title,
 * answer becomes content.
 */
@file:JvmName("QuestionDtoKt")

package com.torvatec.data.network.dto.other

import com.torvatec.domain.model.other.Question

fun Array<QuestionDto>.map(): List<Question> = map {
    Question(
        category = it.type,
        title = it.question,
        content = it.answer
    )
}
