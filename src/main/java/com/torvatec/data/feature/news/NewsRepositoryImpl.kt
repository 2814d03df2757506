package com.torvatec.data.repository

import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.network.dto.other.map
import com.torvatec.data.utils.InvalidResponseException
import com.torvatec.data.utils.enqueueCall
import com.torvatec.domain.model.other.News
import com.torvatec.domain.model.other.Question
import com.torvatec.domain.model.other.Vacancy
import com.torvatec.domain.repository.OtherRepository

class OtherRepositoryImpl(
    private val unauthorizedApiClient: UnauthorizedApiClient,
) : OtherRepository {

    override suspend fun getNews(): Result<List<News>> {
        // A null body or null mapping result becomes a failure with InvalidResponseException,
        // while exceptions from the call itself reach the caller.
        val data = unauthorizedApiClient.getNews().enqueueCall().receive()?.map()
        if (data != null) {
            return Result.success(data)
        }

        return Result.failure(InvalidResponseException)
    }

    override suspend fun getVacancies(city: String): Result<List<Vacancy>> {
        val data = unauthorizedApiClient.getVacancies(city = city).enqueueCall().receive()?.map()
        if (data != null) {
            return Result.success(data)
        }

        return Result.failure(InvalidResponseException)
    }

    override suspend fun getFaqQuestions(): Result<List<Question>> {
        val data = unauthorizedApiClient.getFaqQuestions().enqueueCall().receive()?.map()
        if (data != null) {
            return Result.success(data)
        }

        return Result.failure(InvalidResponseException)
    }

    /**
     * Fetches the whole news list and picks the matching id. Unlike getNews, runCatching also
     * turns call errors into failures.
     */
    override suspend fun getNewsById(id: String): Result<News> {
        return runCatching {
            val data = unauthorizedApiClient.getNews().enqueueCall().receive()?.map()
            if (data != null) {
                // An unknown id ends up as a failed result
                data.find { it.id == id }!!
            } else {
                // A missing body fails with InvalidResponseException, but an unknown id fails with
                // NullPointerException from the !! above.
                throw InvalidResponseException
            }
        }
    }
}
