/*
 * Decides whether the bottom navigation bar appears for a route string. Destinations listed below
 * hide it, and showNavBar returns true only when none of their routes equals the given string.
 */
package com.torvatec.mhand.ui.components.shared.navigation.model

val ignoreNavBarDestList: List<NavDestination> = listOf(
    NavDestination.Scaffold.Splash,
    NavDestination.Scaffold.Auth,
    NavDestination.Scaffold.Code(null),
    NavDestination.Scaffold.ChooseCity(null),
    NavDestination.Scaffold.Story(null),
    NavDestination.Scaffold.ProfileCode(null),
    NavDestination.Scaffold.SecureCode.Create,
    NavDestination.Scaffold.SecureCode.Enter(null),
    NavDestination.Scaffold.TechnicalWorks,
    NavDestination.Scaffold.UpdateAvailable,
    NavDestination.Scaffold.Other.Help,
    NavDestination.Scaffold.Other.AboutService,
    NavDestination.Scaffold.Other.Vacancies,
    NavDestination.Scaffold.Other.News,
    NavDestination.Scaffold.Other.NewsArticle(null),
    NavDestination.Scaffold.OnboardingIntro
)

/**
 * Matching is exact string equality against each listed route, so a route that differs in any
 * character shows the bar.
 */
fun String.showNavBar() = ignoreNavBarDestList.none { navDest ->
    navDest.route == this
}
