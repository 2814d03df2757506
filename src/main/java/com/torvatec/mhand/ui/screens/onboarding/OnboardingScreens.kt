/*
 * Four composable item renderers for indexed lists: two draw a DemoStoriesItem from a
 * string-and-Int pair, two draw a ShopSliderItem from a Shop.
 */
package com.torvatec.mhand.ui.screens.onboarding

import androidx.compose.runtime.Composable
import com.torvatec.domain.model.shops.Shop
import com.torvatec.mhand.ui.components.shops_map.ShopSliderItem
import com.torvatec.mhand.ui.screens.onboarding.component.DemoStoriesItem

/**
 * The pair's Int goes in as the first argument and the string as the second, and the index is
 * ignored.
 */
internal val lambda_1: @Composable (Pair<String, Int>, Int) -> Unit =
    { story, _ ->
        DemoStoriesItem(story.second, story.first)
    }
internal val lambda_2: @Composable (Pair<String, Int>, Int) -> Unit =
    { story, _ ->
        DemoStoriesItem(story.second, story.first)
    }
/**
 * The flag is true only for index 0, and the click lambda does nothing.
 */
internal val lambda_3: @Composable (Shop, Int) -> Unit =
    { shop, index ->
        ShopSliderItem(index == 0, shop.address, {})
    }
internal val lambda_4: @Composable (Shop, Int) -> Unit =
    { shop, index ->
        ShopSliderItem(index == 0, shop.address, {})
    }
