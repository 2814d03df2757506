/*
 * Static demo list of five questions, exposed to Java as static members of QuestionKt through the
 * JvmName annotation.
 */
@file:JvmName("QuestionKt")

package com.torvatec.domain.model.other

import kotlin.collections.listOf

/**
 * Built once when the file class initializes, so each question's random id stays fixed within a
 * run but differs between runs.
 */
val demoQuestionsList = listOf(
    Question(
        category = "",
        title = "Как я могу зайти в приложение?",
        content = ""
    ),
    Question(
        category = "",
        title = "Как мне расплатиться за товар?",
        content = ""
    ),
    Question(
        category = "",
        title = "Зачем мне одежда?",
        content = ""
    ),
    Question(
        category = "",
        title = "Когда сделаете вход по СМС?",
        content = ""
    ),
    Question(
        category = "",
        title = "Почему код не приходит?",
        content = ""
    )
)
