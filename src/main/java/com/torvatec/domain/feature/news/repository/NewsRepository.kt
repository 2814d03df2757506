package com.torvatec.domain.repository

import com.torvatec.domain.model.other.News
import com.torvatec.domain.model.other.Question
import com.torvatec.domain.model.other.Vacancy

interface OtherRepository {

    suspend fun getFaqQuestions(): Result<List<Question>>

    suspend fun getVacancies(city: String): Result<List<Vacancy>>

    suspend fun getNews(): Result<List<News>>

    /**
     * A successful Result may still hold null, so callers must check both.
     */
    suspend fun getNewsById(id: String): Result<News?>

}
