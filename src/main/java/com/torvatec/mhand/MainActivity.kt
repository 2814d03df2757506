/*
 * Builds the app's navigation shell: a Scaffold whose bottom bar appears or hides depending on the
 * current route, wrapping a NavHost that maps each route to a screen composable. NavigationHost
 * creates the single NavHostController and publishes it through LocalNavController, so every
 * screen reads the controller from composition instead of receiving it through intermediate
 * layers. The private NavHost must run inside that provider, because each route lambda reads
 * LocalNavController.current. Transitions default to none and are overridden per route.
 */
package com.torvatec.mhand

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.torvatec.mhand.ui.components.shared.navigation.BottomNavigationBar
import com.torvatec.mhand.ui.components.shared.navigation.model.NavDestination
import com.torvatec.mhand.ui.components.shared.navigation.model.showNavBar

/**
 * Has no usable default. Reading it outside a CompositionLocalProvider that supplies a controller
 * throws an IllegalStateException with this message, so a missing provider fails loudly instead of
 * navigating on a stray controller.
 */
val LocalNavController: ProvidableCompositionLocal<NavController> = compositionLocalOf { error("NavController not provided") }


/**
 * The app's top-level navigation entry point. It owns the controller's lifetime through
 * rememberNavController and passes the same instance both to the bottom bar and to the host.
 */
@Composable
internal fun NavigationHost() {
  val navController = rememberNavController()
  // Observing the back stack as state makes this recompose on every navigation. Before the first
  // entry exists, the chain yields null.
  val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
  // A null route counts as "show the bar". For example, on the very first frame currentRoute is
  // null, so the bar is shown until the splash route resolves and showNavBar decides.
  val isNavBarActive by rememberUpdatedState(currentRoute?.let { showNavBar(it) } ?: true)

  // Everything below, including the screens created by NavHost, can read LocalNavController only
  // because it is nested in this provider.
  CompositionLocalProvider(
    LocalNavController provides navController
  ) {
    Scaffold(
      bottomBar = {
        if (isNavBarActive) {
          BottomNavigationBar(
            navController = navController,
            navs = NavDestination.BottomNav.bottomNavigationEntries
          )
        }
      }
    ) {
      // The Scaffold's content padding is forwarded so screens are laid out above the bottom bar
      // when it is visible.
      NavHost(
        modifier = Modifier.padding(it),
        controller = navController
      )
    }
  }
}

/**
 * A private overload sharing the library's name. The call inside passes navController and
 * startDestination, which match the library's signature rather than this one, so it does not
 * recurse.
 */
@Composable
private fun NavHost(
  modifier: Modifier,
  controller: NavHostController
) {
  // Global enter and exit transitions are None. Only routes that set their own lambdas animate,
  // and a route that sets only enterTransition still exits with None.
  NavHost(
    navController = controller,
    startDestination = NavDestination.Scaffold.Splash.route,
    modifier = modifier,
    enterTransition = {
      EnterTransition.None
    },
    exitTransition = {
      ExitTransition.None
    },
    builder = {
      /** splash screen **/
      composable(
        route = NavDestination.Scaffold.Splash.route,
        exitTransition = { fadeOut(animationSpec = tween(durationMillis = 500)) }
      ) {
        // Resolves to the controller provided in NavigationHost. Every screen below uses the same
        // lookup.
        SplashScreen(LocalNavController.current)
      }

      // authorization
      composable(
        route = NavDestination.Scaffold.Auth.route,
      ) {
        AuthorizationScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.Scaffold.Code().route,
        arguments = listOf(navArgument("phone") { val type = NavType.StringType })
      ) { navBackStackEntry ->
        val phone = navBackStackEntry.arguments?.getString("phone") ?: ""
        // When the entry carries no "phone" argument, the screen receives an empty string rather
        // than null.
        AuthorizationCodeScreen(
          navController = LocalNavController.current,
          phone = phone
        )
      }

      // secure code
      composable(
        route = NavDestination.Scaffold.SecureCode.Create.route
      ) {
        CreateSecureCodeScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.Scaffold.SecureCode.Enter().route,
        arguments = listOf(navArgument("phone") { val type = NavType.StringType })
      ) { navBackStackEntry ->
        val phone = navBackStackEntry.arguments?.getString("phone") ?: ""
        // Uses the same empty-string fallback for a missing phone as the authorization code route.
        EnterSecureCodeScreen(
          navController = LocalNavController.current,
          phone = phone
        )
      }

      // profile code
      composable(
        route = NavDestination.Scaffold.ProfileCode().route
      ) {
        ProfileCodeScreen(LocalNavController.current)
      }

      // choose city
      composable(
        route = NavDestination.Scaffold.ChooseCity().route,
        arguments = listOf(navArgument("bundle") { val type = NavType.StringType }),
        enterTransition = { fadeIn(animationSpec = tween(durationMillis = 450)) },
        exitTransition = { fadeOut(animationSpec = tween(durationMillis = 450)) }
      ) { navBackStackEntry ->
        val bundle = navBackStackEntry.arguments?.getString("bundle") ?: ""
        // The "bundle" value is passed through as an opaque string. This route fades in and out
        // over 450 ms, while its neighbours switch instantly.
        ChooseCityScreen(
          navController = LocalNavController.current,
          bundle = bundle
        )
      }

      /** story **/
      composable(
        route = NavDestination.Scaffold.Story().route,
        arguments = listOf(navArgument("currentStory") { val type = NavType.StringType }),
        enterTransition = { scaleIn() + fadeIn() },
        exitTransition = { scaleOut() + fadeOut() }
      ) { navBackStackEntry ->
        val currentStory = navBackStackEntry.arguments?.getString("currentStory") ?: ""
        // Story screens scale and fade both in and out. A missing currentStory becomes an empty
        // string.
        StoryScreen(
          navController = LocalNavController.current,
          currentStory = currentStory
        )
      }

      /** news article **/
      composable(
        route = NavDestination.Scaffold.Other.NewsArticle().route,
        arguments = listOf(navArgument("id") { val type = NavType.StringType })
      ) { navBackStackEntry ->
        val id = navBackStackEntry.arguments?.getString("id") ?: ""
        // A missing article id reaches the screen as an empty string, so NewsArticleScreen must
        // cope with that case itself.
        NewsArticleScreen(
          navController = LocalNavController.current,
          id = id
        )
      }

      /** update available **/
      composable(
        route = NavDestination.Scaffold.UpdateAvailable.route
      ) {
        UpdateAvailableScreen(LocalNavController.current)
      }

      /** intro **/
      composable(
        route = NavDestination.Scaffold.OnboardingIntro.route,
        exitTransition = { fadeOut(animationSpec = tween(durationMillis = 500)) }
      ) {
        AppIntroScreen(LocalNavController.current)
      }

      /** technical works **/
      composable(
        route = NavDestination.Scaffold.TechnicalWorks.route
      ) {
        TechnicalWorksScreen(LocalNavController.current)
      }

      /** bottom nav tabs **/
      composable(
        route = NavDestination.BottomNav.Main.route,
        enterTransition = { fadeIn() }
      ) {
        // Each bottom-tab route fades in when selected but has no exit transition, so the tab
        // being left disappears at once under the global None.
        AccountsScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.BottomNav.Card.route,
        enterTransition = { fadeIn() }
      ) {
        CardStoreScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.BottomNav.Shops.route,
        enterTransition = { fadeIn() }
      ) {
        ShopsScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.BottomNav.Profile.route,
        enterTransition = { fadeIn() }
      ) {
        ProfileScreen(LocalNavController.current)
      }

      /** other **/
      composable(
        route = NavDestination.Scaffold.Other.Help.route,
      ) {
        // The "other" routes take no arguments and no custom transitions, so they appear and
        // disappear without animation.
        HelpScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.Scaffold.Other.AboutService.route,
      ) {
        AboutServiceScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.Scaffold.Other.News.route,
      ) {
        NewsScreen(LocalNavController.current)
      }

      composable(
        route = NavDestination.Scaffold.Other.Vacancies.route,
      ) {
        VacanciesScreen(LocalNavController.current)
      }
    }
  )
}
