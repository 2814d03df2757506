/*
 * Declares every navigation destination as a serializable subtype of NavGraph, with route
 * arguments carried as constructor properties. Bottom-bar tabs are BottomNav objects paired with
 * an icon. The companion lists fix which tabs show and which screens keep the Other tab selected.
 * StartScreens, Auth, SecureCode and Other are plain namespaces, neither NavGraph subtypes nor
 * serializable; only their members are destinations. ConfirmationCode keeps its use case as an
 * ordinal, so reordering ConfirmCodeUseCase's constants changes what an Int already in a route
 * means.
 */
package com.torvatec.mhand.presentation.feature.navigation.graph

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import kotlinx.serialization.Serializable

@Serializable
sealed class NavGraph : Screen {
    /**
     * iconResId is the drawable resource shown for the tab.
     */
    @Serializable
    sealed class BottomNav(val iconResId: Int) : NavGraph() {
        @Serializable
        object Home : BottomNav(R.drawable.ic_home) {
            /**
             * Story and Checkout sit inside a tab's object only for naming. They extend NavGraph,
             * not BottomNav, so they never appear as tabs.
             */
            @Serializable
            data class Story(val storyIndex: Int) : NavGraph()
        }

        @Serializable
        object Catalog : BottomNav(R.drawable.ic_catalog)

        @Serializable
        object ShoppingCart : BottomNav(R.drawable.ic_shopping_cart) {
            @Serializable
            data class Checkout(val orderId: String) : NavGraph()
        }

        @Serializable
        object Card : BottomNav(R.drawable.ic_card)

        @Serializable
        object Profile : BottomNav(R.drawable.ic_profile)

        @Serializable
        object Other : BottomNav(R.drawable.ic_other)

        /**
         * Inside this companion, Other resolves to BottomNav.Other, the tab, not to the
         * NavGraph.Other namespace.
         */
        companion object {
            /**
             * This list fixes which tabs appear and in what order. Lazy, since an entry whose
             * initialisation starts BottomNav's would otherwise be listed as null.
             */
            val bottomNavigationEntries by lazy { listOf(Home, Catalog, ShoppingCart, Card, Profile, Other) }
        }
    }

    object StartScreens {
        @Serializable
        object Splash : NavGraph()

        @Serializable
        object OnboardingIntro : NavGraph()
    }

    object Auth {
        @Serializable
        object AuthenticationScreen : NavGraph()

        object SecureCode {
            /**
             * Create and Enter both take the user's phone as their only route argument.
             */
            @Serializable
            data class Create(val phone: String) : NavGraph()

            @Serializable
            data class Enter(val phone: String) : NavGraph()
        }
    }

    /**
     * useCase is the ordinal of a [ConfirmCodeUseCase].
     */
    @Serializable
    data class ConfirmationCode(
        val phone: String,
        val useCase: Int = ConfirmCodeUseCase.AUTH.ordinal
    ) : NavGraph()

    @Serializable
    object FillRequiredFields : NavGraph()

    @Serializable
    data class ImageView(val link: String) : NavGraph()

    @Serializable
    data class ProductInfo(val id: Int) : NavGraph()

    @Serializable
    data class AddressMap(val city: String) : NavGraph()

    /**
     * Namespace only; its members are destinations, and the ones listed in otherDestinations keep
     * the Other tab selected.
     */
    object Other {
        @Serializable
        object Shops : NavGraph()

        @Serializable
        object News : NavGraph()

        @Serializable
        data class NewsArticle(val articleId: String) : NavGraph()

        @Serializable
        object Favourites : NavGraph()

        @Serializable
        object Help : NavGraph()

        @Serializable
        object Vacancies : NavGraph()

        @Serializable
        object AboutService : NavGraph()
    }

    companion object {
        /**
         * Destinations opened from the Other tab: the bar stays shown and the Other tab selected.
         * Lazy for the same reason as bottomNavigationEntries.
         */
        val otherDestinations: List<NavGraph> by lazy {
            // Here Other means the NavGraph.Other namespace. NewsArticle is not in this list,
            // while News is.
            listOf(
                Other.Shops,
                Other.News,
                Other.Favourites,
                Other.Help,
                Other.Vacancies,
                Other.AboutService
            )
        }
    }
}
