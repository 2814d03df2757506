/*
 * Builds the main screen state by loading stories, profile, banners, collections and brands in
 * turn, and passes the coupon, survey and city-name calls straight to the main repository. The
 * loads run one after another, so the first required load that fails stops the rest and becomes
 * the returned failure.
 */
package com.torvatec.domain.interactor

import com.torvatec.domain.model.main.Coupon
import com.torvatec.domain.model.main.Story
import com.torvatec.domain.model.main.state.MainState
import com.torvatec.domain.model.profile.Profile
import com.torvatec.domain.repository.MainRepository
import com.torvatec.domain.repository.ProfileRepository
import kotlin.coroutines.cancellation.CancellationException

class MainInteractor(
    private val mainRepository: MainRepository,
    private val profileRepository: ProfileRepository
) {

    suspend fun getMainState(): Result<MainState> {
        return try {
            // Reuses getStories, so the stories come from the same repository call as a standalone
            // stories request; getOrThrow turns a failed Result into an exception that the catch
            // blocks below handle.
            val stories = getStories().getOrThrow()
            // A failed profile load falls back to an empty profile; any other failure fails the whole state
            val profile = profileRepository.getProfileInfo().getOrNull() ?: Profile()
            val banners = mainRepository.getBanners().getOrThrow()
            val collections = mainRepository.getCollections().getOrThrow()
            val brands = mainRepository.getBrands().getOrThrow()

            return Result.success(
                MainState(
                    stories = stories,
                    profile = profile,
                    banners = banners,
                    collections = collections,
                    brands = brands
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being wrapped in a
            // failed Result.
            throw e
        } catch (e: Throwable) {
            // Any other exception, including those raised by getOrThrow, becomes the returned
            // failure.
            Result.failure(e)
        }
    }

    suspend fun getStories(): Result<List<Story>> {
        return mainRepository.getStories()
    }

    suspend fun activateCoupon(coupon: Coupon): Result<Boolean> {
        return mainRepository.activateCoupon(coupon)
    }

    suspend fun submitSurvey(index: Int): Result<Unit> {
        return mainRepository.submitUserSurvey(index)
    }

    suspend fun transliterateCityName(city: String): Result<String> {
        return mainRepository.transliterateCityName(city)
    }

    suspend fun reversTransliterate(city: String): Result<String> {
        return mainRepository.reversTransliterate(city)
    }
}
