/*
 * Builds the home screen's data by querying the profile, card, home and product repositories and
 * packing the results into a HomeState. The public single-section methods pass straight through to
 * a repository, so callers can refresh one section alone.
 */
package com.torvatec.domain.feature.home.interactor

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.card.repository.CardRepository
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.domain.feature.home.repository.HomeRepository
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.repository.ProductRepository
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.repository.ProfileRepository

class HomeInteractor(
  private val homeRepository: HomeRepository,
  private val profileRepository: ProfileRepository,
  private val productRepository: ProductRepository,
  private val cardRepository: CardRepository
) {

  suspend fun buildHomeState(): Result<HomeState> {
    return runCatching {
      // Profile and card failures become null instead of failing the whole build, so the screen
      // can still load without them.
      val profileInfo: Profile? = profileRepository.getProfileInfo(false).getOrNull()
      // The card is requested only when a profile exists, because the request needs the profile's
      // city.
      val cardInfo: Card? = profileInfo?.let {
        cardRepository.getCardInfo(
          false, false, profileInfo.city
        ).getOrNull()
      }
      // These three sections are required: getOrThrow raises the failure, runCatching turns it
      // into a failed Result, and the later fetches are skipped.
      val stories = getStories().getOrThrow()
      val brands = getBrands().getOrThrow()
      val newProducts = getNewProducts().getOrThrow()
      HomeState(
        stories,
        newProducts,
        brands,
        profileInfo,
        cardInfo
      )
    }
  }

  suspend fun getNewProducts(): Result<List<Product>> =
    productRepository.getNewProducts()

  suspend fun getStories(): Result<List<Story>> =
    homeRepository.getStories()

  private suspend fun getBrands(): Result<List<Brand>> =
    homeRepository.getBrands()

  suspend fun submitSurvey(index: Int): Result<Unit> =
    homeRepository.submitUserSurvey(index)

  suspend fun transliterateCityName(city: String?): Result<String> =
    homeRepository.transliterateCityName(city)
}
