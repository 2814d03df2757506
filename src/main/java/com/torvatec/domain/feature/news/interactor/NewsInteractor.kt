package com.torvatec.domain.interactor

import com.torvatec.domain.repository.OtherRepository

/**
 * Each call goes straight to the repository, so results and failures are exactly the repository's.
 */
class OtherInteractor(private val otherRepository: OtherRepository) {

    suspend fun getNews() = otherRepository.getNews()

    suspend fun getVacancies(city: String) = otherRepository.getVacancies(city)

    suspend fun getFaqQuestions() = otherRepository.getFaqQuestions()

    suspend fun getNewsById(id: String) = otherRepository.getNewsById(id)
}
