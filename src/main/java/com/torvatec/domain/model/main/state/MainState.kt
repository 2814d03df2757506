/*
 * Immutable bundle of main-screen data; no field has a default, so callers must supply every list,
 * the profile and the audience-keyed collections map.
 */
package com.torvatec.domain.model.main.state

import com.torvatec.domain.feature.home.model.Story
import com.torvatec.domain.model.main.enumeration.ClothesAudience
import com.torvatec.domain.feature.profile.model.Profile

data class MainState(
    val storiesList: List<Story>,
    val profile: Profile,
    val bannerUrls: List<String>,
    val collectionsMap: Map<ClothesAudience, List<String>>,
    val brandsList: List<String>
)
