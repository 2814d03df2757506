/*
 * Maps the route string of a navigation entry back to its NavGraph destination class. The table is
 * built once, keyed by each class's kotlinx.serialization serial name, which is the prefix of a
 * type-safe route string. The lookup strips the path and query parts from the route before
 * matching.
 */
package com.torvatec.mhand.presentation.feature.navigation

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * Finds the destination class of a type-safe route, e.g. "...NavGraph.ProductInfo/{id}".
 */
@OptIn(InternalSerializationApi::class)
object DestinationResolver {
    /**
     * Only the listed classes resolve; a destination missing here falls through to
     * NavGraph::class. If two classes shared a serial name, associateBy would keep only the last
     * one. For example, "x.NavGraph.ProductInfo/{id}?a={a}" is cut at '/' and then at '?' to the
     * bare serial name.
     */
    private val destinations: Map<String, KClass<out NavGraph>> = listOf(
        NavGraph.StartScreens.Splash::class,
        NavGraph.StartScreens.OnboardingIntro::class,
        NavGraph.Auth.AuthenticationScreen::class,
        NavGraph.Auth.SecureCode.Create::class,
        NavGraph.Auth.SecureCode.Enter::class,
        NavGraph.ConfirmationCode::class,
        NavGraph.FillRequiredFields::class,
        NavGraph.ImageView::class,
        NavGraph.ProductInfo::class,
        NavGraph.AddressMap::class,
        NavGraph.BottomNav.Home::class,
        NavGraph.BottomNav.Home.Story::class,
        NavGraph.BottomNav.Catalog::class,
        NavGraph.BottomNav.ShoppingCart::class,
        NavGraph.BottomNav.ShoppingCart.Checkout::class,
        NavGraph.BottomNav.Card::class,
        NavGraph.BottomNav.Profile::class,
        NavGraph.BottomNav.Other::class,
        NavGraph.Other.Shops::class,
        NavGraph.Other.News::class,
        NavGraph.Other.NewsArticle::class,
        NavGraph.Other.Favourites::class,
        NavGraph.Other.Help::class,
        NavGraph.Other.Vacancies::class,
        NavGraph.Other.AboutService::class,
    ).associateBy { it.serializer().descriptor.serialName }

    /**
     * A null or unknown route gives NavGraph itself, which is no destination.
     */
    fun resolveClassByRoute(route: String?): KClass<*> =
        destinations[route?.substringBefore('/')?.substringBefore('?')] ?: NavGraph::class
}
