package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.torvatec.mhand.presentation.feature.address.ui.screen.AddressMapScreen
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel
import com.torvatec.mhand.presentation.feature.auth.ui.AuthScreen
import com.torvatec.mhand.presentation.feature.auth.ui.securecode.CreateSecureCodeScreen
import com.torvatec.mhand.presentation.feature.auth.ui.securecode.EnterSecureCodeScreen
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel
import com.torvatec.mhand.presentation.feature.card.ui.CardScreen
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel
import com.torvatec.mhand.presentation.feature.cart.ui.CartScreen
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel
import com.torvatec.mhand.presentation.feature.catalog.ui.CatalogScreen
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel
import com.torvatec.mhand.presentation.feature.checkout.ui.CheckoutScreen
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel
import com.torvatec.mhand.presentation.feature.favourites.ui.FavouritesScreen
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel
import com.torvatec.mhand.presentation.feature.home.ui.HomeScreen
import com.torvatec.mhand.presentation.feature.home.ui.story.StoriesScreen
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.news.ui.NewsScreen
import com.torvatec.mhand.presentation.feature.news.ui.article.NewsArticleScreen
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel
import com.torvatec.mhand.presentation.feature.onboarding.ui.screens.intro.IntroductionScreen
import com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel
import com.torvatec.mhand.presentation.feature.other.ui.AboutServiceScreen
import com.torvatec.mhand.presentation.feature.other.ui.ShopsScreen
import com.torvatec.mhand.presentation.feature.product.ui.ProductInfoScreen
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel
import com.torvatec.mhand.presentation.feature.profile.ui.ProfileScreen
import com.torvatec.mhand.presentation.feature.profile.ui.state.requiredFields.FillRequiredFieldsScreen
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.ImageViewScreen
import com.torvatec.mhand.presentation.feature.shared.screen.WebPageScreen
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.ui.ConfirmCodeScreen
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import com.torvatec.mhand.presentation.feature.splash.ui.SplashScreen
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel

/**
 * A read with no enclosing provider throws instead of falling back to a default controller. In
 * this builder only Checkout and Profile wrap their content in a provider.
 */
val LocalNavController: ProvidableCompositionLocal<NavHostController> =
    compositionLocalOf { error("No NavHostController provided") }

/**
 * Registers every destination of the app's graph. Destinations that pass no transitions use
 * whatever defaults the enclosing NavHost sets.
 */
fun NavGraphBuilder.buildNavigation(navController: NavHostController) {
    // Splash and onboarding fade out over twice the standard duration, so the first real screen
    // appears under a slower fade.
    composable<NavGraph.StartScreens.Splash>(
        exitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) }
    ) {
        // Home clears the whole stack so splash is never revisited. Auth uses launchSingleTop so a
        // repeated callback does not push a second auth entry on top of itself.
        SplashScreen(
            viewModel = hiltViewModel<SplashViewModel>(),
            navigateToOnboarding = { navController.navigate(NavGraph.StartScreens.OnboardingIntro) },
            navigateToAuth = {
                navController.navigate(
                    NavGraph.Auth.AuthenticationScreen
                ) { launchSingleTop = true }
            },
            navigateToHome = {
                navController.navigate(
                    NavGraph.BottomNav.Home
                ) { popUpTo(0) { inclusive = true; saveState = false } }
            },
        )
    }

    composable<NavGraph.StartScreens.OnboardingIntro>(
        exitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) }
    ) {
        IntroductionScreen(
            viewModel = hiltViewModel<IntroductionViewModel>(),
            navigateToAuth = { navController.navigate(NavGraph.Auth.AuthenticationScreen) }
        )
    }

    composable<NavGraph.Auth.AuthenticationScreen> {
        AuthScreen(
            viewModel = hiltViewModel<AuthViewModel>(),
            onBack = { navController.popBackStack() },
            sendSecureCode = { navController.navigate(NavGraph.ConfirmationCode(it)) },
            navigateToEnterSecureCode = { navController.navigate(NavGraph.Auth.SecureCode.Enter(it)) },
        )
    }

    // All four transitions slide toward the left, so push and pop animate in the same direction.
    composable<NavGraph.Auth.SecureCode.Create>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        // toRoute decodes the typed route arguments stored in this back stack entry.
        val screen: NavGraph.Auth.SecureCode.Create = it.toRoute()

        CreateSecureCodeScreen(
            viewModel = hiltViewModel<SecureCodeViewModel>(),
            phone = screen.phone,
            navigateToHome = {
                navController.navigate(NavGraph.BottomNav.Home) {
                    // popUpTo(0) inclusive clears the entire back stack, so Home becomes the root
                    // and back exits instead of returning to auth. saveState = false discards the
                    // popped entries' state.
                    popUpTo(0) {
                        inclusive = true
                        saveState = false
                    }
                }
            },
            onBack = {},
        )
    }

    composable<NavGraph.Auth.SecureCode.Enter>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        val screen: NavGraph.Auth.SecureCode.Enter = it.toRoute()

        EnterSecureCodeScreen(
            viewModel = hiltViewModel<SecureCodeViewModel>(),
            phone = screen.phone,
            sendSecureCode = { navController.navigate(NavGraph.ConfirmationCode(it)) },
            navigateToHome = {
                navController.navigate(NavGraph.BottomNav.Home) {
                    // This clears the whole back stack, as on create, so back from Home cannot
                    // reach the auth screens. Nothing popped is saved.
                    popUpTo(0) {
                        inclusive = true
                        saveState = false
                    }
                }
            },
            navigateToFillRequiredFields = {
                navController.navigate(NavGraph.FillRequiredFields) {
                    // This removes the code-entry screen, so back from FillRequiredFields cannot
                    // return to code entry. saveState keeps the popped entries' state.
                    popUpTo<NavGraph.Auth.SecureCode.Enter> { inclusive = true; saveState = true }
                }
            }
        )
    }

    composable<NavGraph.ImageView> {
        val screen: NavGraph.ImageView = it.toRoute()

        ImageViewScreen(
            link = screen.link,
            onBack = { navController.popBackStack() },
        )
    }

    composable<NavGraph.ConfirmationCode>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        // useCase is an ordinal into ConfirmCodeUseCase.entries. Reordering that enum changes
        // which use case an existing route means, and an out-of-range value throws when indexed.
        val code = it.toRoute<NavGraph.ConfirmationCode>()

        ConfirmCodeScreen(
            viewModel = hiltViewModel<ConfirmCodeViewModel>(),
            phone = code.phone,
            // The route carries the use case as its ordinal
            useCase = ConfirmCodeUseCase.entries[code.useCase],
            onBack = { navController.popBackStack() },
            sendSecureCode = {
                navController.navigate(NavGraph.ConfirmationCode(it, code.useCase)) {
                    // Passing the current route object pops this confirmation entry before pushing
                    // the new one, so each resend replaces the screen instead of stacking copies
                    // on the back stack.
                    popUpTo(code) { inclusive = true }
                }
            },
        )
    }

    composable<NavGraph.BottomNav.Home>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        HomeScreen(
            viewModel = hiltViewModel<HomeViewModel>(),
            requestChangeBar = { bar -> navController.requestChangeBar(bar) },
            openDrawer = { navController.requestOpenDrawer() },
            navigateToImageView = { navController.navigate(NavGraph.ImageView(it)) },
            navigateToStories = { navController.navigate(NavGraph.BottomNav.Home.Story(it)) }
        )
    }

    // storyIndex selects the story shown first; the screen is pushed on top of Home and popped on
    // back.
    composable<NavGraph.BottomNav.Home.Story>(
        enterTransition = { return@composable fadeIn() },
        exitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
        popEnterTransition = { return@composable fadeIn() },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
    ) {
        val screen: NavGraph.BottomNav.Home.Story = it.toRoute()

        StoriesScreen(
            viewModel = hiltViewModel<StoriesViewModel>(),
            startPosition = screen.storyIndex,
            onBack = { navController.popBackStack() }
        )
    }

    composable<NavGraph.BottomNav.Card>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        CardScreen(
            viewModel = hiltViewModel<CardViewModel>(),
            openDrawer = { navController.requestOpenDrawer() },
        )
    }

    composable<NavGraph.BottomNav.Catalog> {
        // This shadows the navController parameter with the composition local, so it throws unless
        // some enclosing composition provides LocalNavController.
        val navController = LocalNavController.current

        CatalogScreen(
            viewModel = hiltViewModel<CatalogViewModel>(),
            openDrawer = { navController.requestOpenDrawer() },
            changeTopBar = { bar -> navController.requestChangeBar(bar) },
            navigateToProductInfo = { navController.navigate(NavGraph.ProductInfo(it.id)) },
        )
    }

    composable<NavGraph.ProductInfo>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) }
    ) {
        val product = it.toRoute<NavGraph.ProductInfo>()

        ProductInfoScreen(
            id = product.id,
            viewModel = hiltViewModel<ProductViewModel>(),
            onBack = { navController.popBackStack() }
        )
    }

    composable<NavGraph.AddressMap> {
        val args = it.toRoute<NavGraph.AddressMap>()

        AddressMapScreen(
            viewModel = hiltViewModel<AddressMapViewModel>(),
            city = args.city,
            onReady = {},
            onBack = { navController.popBackStack() },
        )
    }

    // The callbacks hand over complete route objects, so the cart chooses the destination and its
    // arguments.
    composable<NavGraph.BottomNav.ShoppingCart> {
        CartScreen(
            viewModel = hiltViewModel<CartViewModel>(),
            openDrawer = { navController.requestOpenDrawer() },
            navigateToCheckout = { navController.navigate(it) },
            onBack = { navController.popBackStack() },
            navigateToProductInfo = { navController.navigate(it) },
        )
    }

    composable<NavGraph.BottomNav.ShoppingCart.Checkout>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        val screen: NavGraph.BottomNav.ShoppingCart.Checkout = it.toRoute()
        // The view model is taken from this entry's scope before the provider. It belongs to the
        // checkout entry, not to anything inside CheckoutScreen.
        val viewModel = hiltViewModel<CheckoutViewModel>()

        // This exposes the controller to CheckoutScreen's descendants through LocalNavController.
        // Without it, any such read would throw.
        CompositionLocalProvider(LocalNavController provides navController) {
            CheckoutScreen(
                checkout = screen,
                viewModel = viewModel,
                onBack = { navController.popBackStack() },
                navigateToFillRequiredFields = {
                    navController.navigate(NavGraph.FillRequiredFields) {
                        // This removes AddressMap and every entry above it, including this
                        // checkout, before FillRequiredFields is pushed. Back from there then
                        // skips the whole checkout flow.
                        popUpTo<NavGraph.AddressMap> { inclusive = true; saveState = true }
                    }
                }
            )
        }
    }

    composable<NavGraph.BottomNav.Profile>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        val viewModel = hiltViewModel<ProfileViewModel>()

        // This provides the controller so Profile's nested content can read LocalNavController
        // without it being passed down.
        CompositionLocalProvider(LocalNavController provides navController) {
            ProfileScreen(
                viewModel = viewModel,
                openDrawer = { navController.requestOpenDrawer() },
                onNavigate = { navController.requestOpenFeature(it) },
            )
        }
    }



    // hiltViewModel is scoped to this back stack entry, so this ProfileViewModel is a separate
    // instance from the one on the Profile screen.
    composable<NavGraph.FillRequiredFields>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
    ) {
        FillRequiredFieldsScreen(
            viewModel = hiltViewModel<ProfileViewModel>(),
            onBack = { navController.popBackStack() },
        )
    }

    composable<NavGraph.Other.AboutService> {
        // This reads the composition local, not the parameter, and throws if no enclosing provider
        // supplies LocalNavController.
        val navController = LocalNavController.current

        AboutServiceScreen(
            onBack = { navController.popBackStack() }
        )
    }

    composable<NavGraph.Other.Shops>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        // This reads the composition local, not the parameter, and throws if no enclosing provider
        // supplies LocalNavController.
        val navController = LocalNavController.current

        ShopsScreen(
            openDrawer = { navController.requestOpenDrawer() },
            navigateToImageView = { navController.navigate(NavGraph.ImageView(it)) },
        )
    }

    composable<NavGraph.Other.Vacancies> {
        WebPageScreen(
            title = stringResource(com.torvatec.mhand.R.string.vacancies_screen_title),
            initialLink = "https://shop.example/vacancy/",
            onBack = { navController.popBackStack() }
        )
    }

    composable<NavGraph.Other.Help> {
        WebPageScreen(
            title = stringResource(com.torvatec.mhand.R.string.help_screen_title),
            initialLink = "https://shop.example/faq/",
            onBack = { navController.popBackStack() }
        )
    }


    composable<NavGraph.Other.Favourites> {
        FavouritesScreen(
            viewModel = hiltViewModel<FavouritesViewModel>(),
            onBack = { navController.popBackStack() },
            navigateToProductInfo = { navController.navigate(NavGraph.ProductInfo(it)) {
                // This pops back to Profile but keeps it (not inclusive), so back from the product
                // returns to Profile and skips Favourites. saveState keeps the popped entries'
                // state for a later restore.
                popUpTo<NavGraph.BottomNav.Profile> { inclusive = false; saveState = true }
            } }
        )
    }

    composable<NavGraph.Other.News> {
        NewsScreen(
            viewModel = hiltViewModel<NewsViewModel>(),
            navigateToArticle = { navController.navigate(NavGraph.Other.NewsArticle(it)) },
            openDrawer = { navController.requestOpenDrawer() },
        )
    }

    // Opening a related article pushes another NewsArticle entry, so back returns to the previous
    // article rather than to the news list.
    composable<NavGraph.Other.NewsArticle> {
        val articleId = it.toRoute<NavGraph.Other.NewsArticle>().articleId

        NewsArticleScreen(
            viewModel = hiltViewModel<ArticleViewModel>(),
            articleId = articleId,
            onBack = { navController.popBackStack() },
            navigateToArticle = { navController.navigate(NavGraph.Other.NewsArticle(it)) },
        )
    }
}
