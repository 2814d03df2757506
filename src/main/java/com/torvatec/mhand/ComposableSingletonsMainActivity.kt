/*
 * Holds composable lambdas as fixed values on a singleton object. lambda_2 renders lambda_1, which
 * calls NavigationHost, inside MegaHandNewTheme. lambda_3 through lambda_22 take an
 * AnimatedContentScope receiver and a NavBackStackEntry, which is the shape navigation-compose
 * uses for destination content, and each renders one screen. A few of them read a string argument
 * from the entry's arguments Bundle and fall back to a default when the Bundle or key is absent.
 */
package com.torvatec.mhand

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.torvatec.mhand.ui.screens.auth.view.AuthScreen
import com.torvatec.mhand.ui.screens.auth.view.reg_code.AuthCodeScreen
import com.torvatec.mhand.ui.screens.auth.view.secure_code.CreateSecureCodeScreen
import com.torvatec.mhand.ui.screens.auth.view.secure_code.EnterSecureCodeScreen
import com.torvatec.mhand.ui.screens.card.view.CardScreen
import com.torvatec.mhand.ui.screens.main.view.MainScreen
import com.torvatec.mhand.ui.screens.main.view.story.StoriesScreen
import com.torvatec.mhand.ui.screens.onboarding.intro.IntroductionScreen
import com.torvatec.mhand.ui.screens.other.about_service.view.AboutServiceScreen
import com.torvatec.mhand.ui.screens.other.help.view.HelpScreen
import com.torvatec.mhand.ui.screens.other.news.view.NewsScreen
import com.torvatec.mhand.ui.screens.other.news.view.article.NewsArticleScreen
import com.torvatec.mhand.ui.screens.other.vacancies.view.VacanciesScreen
import com.torvatec.mhand.ui.screens.profile.view.ProfileScreen
import com.torvatec.mhand.ui.screens.profile.view.code.ChangeNumberCodeScreen
import com.torvatec.mhand.ui.screens.shared.choose_city.CityChooseScreen
import com.torvatec.mhand.ui.screens.shared.technical_works.TechnicalWorksScreen
import com.torvatec.mhand.ui.screens.shared.update_available.UpdateAvailableScreen
import com.torvatec.mhand.ui.screens.shops.view.ShopsScreen
import com.torvatec.mhand.ui.screens.splash.view.SplashScreen
import com.torvatec.mhand.ui.theme.MegaHandNewTheme

/**
 * As a Kotlin object, each val is set up once when the object is first accessed, so every reader
 * gets the same lambda instance.
 */
object `ComposableSingletons$MainActivityKt` {
    internal val lambda_1: @Composable () -> Unit =
        {
            NavigationHost()
        }
    /**
     * Passing lambda_1 as the theme content puts the navigation host under MegaHandNewTheme's
     * styling.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            MegaHandNewTheme(content = lambda_1)
        }
    /**
     * The back stack entry is ignored here, so this screen gets no route arguments.
     */
    internal val lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            SplashScreen()
        }
    internal val lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            AuthScreen()
        }
    /**
     * If arguments is null or has no "phone" key, the safe call and elvis give "", so
     * AuthCodeScreen always receives a non-null string.
     */
    internal val lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val phone = backStackEntry.arguments?.getString("phone") ?: ""
            AuthCodeScreen(phone = phone)
        }
    internal val lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            CreateSecureCodeScreen()
        }
    /**
     * Same lookup as lambda_5, with the same empty-string fallback, but the phone goes to
     * EnterSecureCodeScreen.
     */
    internal val lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val phone = backStackEntry.arguments?.getString("phone") ?: ""
            EnterSecureCodeScreen(phone = phone)
        }
    /**
     * The key is "newPhoneNumber" rather than "phone", though the local is still named phone; a
     * missing value becomes "".
     */
    internal val lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val phone = backStackEntry.arguments?.getString("newPhoneNumber") ?: ""
            ChangeNumberCodeScreen(newPhoneNumber = phone)
        }
    /**
     * The "bundle" argument is passed through as plain text, with "" when it is absent.
     */
    internal val lambda_9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val screen = backStackEntry.arguments?.getString("bundle") ?: ""
            CityChooseScreen(
                bundle = screen
            )
        }
    /**
     * A missing argument becomes "0" and then 0, and "3" parses to 3. Text that is not an integer,
     * such as "abc", makes toInt throw NumberFormatException while this content composes.
     */
    internal val lambda_10: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val storyId = (backStackEntry.arguments?.getString("currentStory") ?: "0").toInt()
            StoriesScreen(storyId = storyId)
        }
    /**
     * Unlike lambda_10, the "0" default and any supplied id stay a String and are not parsed.
     */
    internal val lambda_11: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val newsId = backStackEntry.arguments?.getString("id") ?: "0"
            NewsArticleScreen(
                newsId = newsId
            )
        }
    /**
     * This and every later lambda ignore the back stack entry and call their screen with no
     * arguments.
     */
    internal val lambda_12: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            UpdateAvailableScreen()
        }
    internal val lambda_13: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            IntroductionScreen()
        }
    internal val lambda_14: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            TechnicalWorksScreen()
        }
    internal val lambda_15: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            MainScreen()
        }
    internal val lambda_16: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            CardScreen()
        }
    internal val lambda_17: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ShopsScreen()
        }
    internal val lambda_18: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            ProfileScreen()
        }
    internal val lambda_19: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            HelpScreen()
        }
    internal val lambda_20: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            AboutServiceScreen()
        }
    internal val lambda_21: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            NewsScreen()
        }
    internal val lambda_22: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            VacanciesScreen()
        }
}
