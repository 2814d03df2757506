/*
 * Holds one snapshot of the home screen: stories, new products and brands are non-null lists,
 * while profile and card may be null.
 */
package com.torvatec.domain.feature.home.interactor

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.profile.model.Profile

data class HomeState(
  val stories: List<Story>,
  val newProducts: List<Product>,
  val brands: List<Brand>,
  val profile: Profile?,
  val card: Card?
)
