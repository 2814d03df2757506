package com.torvatec.mhand.ui.components.shared.navigation.model

import com.torvatec.mhand.R

sealed class NavDestination(val route: String) {
    /**
     * BottomNav does not extend NavDestination, so its entries carry their own route and cannot be
     * passed where a NavDestination is expected.
     */
    sealed class BottomNav(
        val route: String,
        val label: String,
        val iconResId: Int
    ) {
        object Main : BottomNav("main", "Главная", R.drawable.ic_home)
        object Card : BottomNav("card", "Моя карта", R.drawable.ic_card)
        object Shops : BottomNav("shops_map", "Магазины", R.drawable.ic_shop)
        object Profile : BottomNav("profile", "Профиль", R.drawable.ic_profile)
        object Other : BottomNav("other", "Другое", R.drawable.ic_other)

        companion object {
            /**
             * This list fixes which tabs appear and in what order.
             */
            val bottomNavigationEntries = listOf(Main, Card, Shops, Profile, Other)
        }
    }

    object Scaffold {
        object Auth : NavDestination("auth")

        /**
         * The default argument gives the pattern "authCode/{phone}", while a real value gives a
         * concrete route, e.g. Code("123") is "authCode/123". The other data classes follow the
         * same scheme.
         */
        data class Code(val phone: String = "{phone}") : NavDestination("authCode/$phone")
        data class ProfileCode(val newPhoneNumber: String = "{newPhoneNumber}") : NavDestination("profile_code/$newPhoneNumber")

        object SecureCode {
            object Create : NavDestination("create_secure/")
            data class Enter(val phone: String = "{phone}") : NavDestination("enter_secure/$phone")
        }

        data class Story(val currentStory: String = "{currentStory}") : NavDestination("story/$currentStory")

        object OnboardingIntro : NavDestination("onboarding")
        object UpdateAvailable : NavDestination("update_available")

        data class ChooseCity(val bundle: String = "{bundle}") : NavDestination("choose_city/$bundle")
        object Splash : NavDestination("splash")
        object TechnicalWorks : NavDestination("technical_works")

        object Other {
            object AboutService : NavDestination("about_service")
            object Help : NavDestination("help")
            object Vacancies : NavDestination("vacancies")
            object News : NavDestination("news")
            data class NewsArticle(val id: String = "{id}") : NavDestination("news_article/$id")
        }
    }

    object Undefined : NavDestination("") {}
}
