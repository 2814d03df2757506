/*
 * Registers the app's screen destinations on a navigation graph builder and connects each screen's
 * callbacks to the back stack. Each composable<T> entry binds a type-safe route class to a screen.
 * Inside the entry, the code decodes that route's arguments with toRoute and gets a ViewModel from
 * Hilt scoped to the back-stack entry. The screen's callbacks become navigate or popBackStack
 * calls. Start, onboarding, auth and PIN flows end by clearing the stack, so the new screen
 * becomes the root. Most entries capture the passed controller; Catalog and Shops instead read
 * LocalNavController, and Checkout and Profile provide it to their content.
 */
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
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel
import com.torvatec.mhand.presentation.feature.aboutService.ui.AboutServiceScreen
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
import com.torvatec.mhand.presentation.feature.product.ui.ProductInfoScreen
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel
import com.torvatec.mhand.presentation.feature.profile.ui.state.requiredFields.FillRequiredFieldsScreen
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.ImageViewScreen
import com.torvatec.mhand.presentation.feature.shared.screen.WebPageScreen
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.ui.ConfirmCodeScreen
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import com.torvatec.mhand.presentation.feature.shops.ui.ShopsScreen
import com.torvatec.mhand.presentation.feature.splash.ui.SplashScreen
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel

/**
 * A read with no enclosing provider throws instead of falling back to a default controller.
 * NavigationHost provides it around the NavHost.
 */
val LocalNavController: ProvidableCompositionLocal<NavHostController> =
    compositionLocalOf { error("No NavHostController provided") }

/**
 * Base animation length in milliseconds for tween. Slides use it as is (300 ms), and the longer
 * fades use twice that (600 ms).
 */
private const val DURATION = 300

/**
 * Must run inside a NavHost builder so every route class used here is registered before anything
 * navigates to it. All lambdas capture navController, so destinations pushed from one screen land
 * on the same stack the host shows. Each hiltViewModel() call is scoped to its own back-stack
 * entry. Two destinations asking for the same ViewModel type therefore get separate instances, and
 * an instance is cleared when its entry is popped.
 */
fun NavGraphBuilder.buildNavigation(navController: NavHostController) {
    // Only the leaving animations are set here, as a 600 ms fade on both push and pop. Entering
    // uses the NavHost default.
    composable<NavGraph.StartScreens.Splash>(
        exitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) }
    ) {
        // Home clears the whole stack so splash is never revisited.
        SplashScreen(
            vm = hiltViewModel<SplashViewModel>(),
            openOnboardingIntro = { navController.navigate(NavGraph.StartScreens.OnboardingIntro) },
            openFieldsScreen = { navController.navigate(NavGraph.FillRequiredFields) },
            openMainScreen = {
                navController.navigate(
                    NavGraph.BottomNav.Home
                ) { popUpTo(0) { inclusive = true; saveState = false } }
            },
        )
    }

    // Onboarding leaves with the same 600 ms fade as splash and also resets the stack to Home, so
    // neither start screen stays below Home.
    composable<NavGraph.StartScreens.OnboardingIntro>(
        exitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) }
    ) {
        IntroductionScreen(
            vm = hiltViewModel<IntroductionViewModel>(),
            openMainScreen = {
                navController.navigate(
                    NavGraph.BottomNav.Home
                ) { popUpTo(0) { inclusive = true; saveState = false } }
            }
        )
    }

    composable<NavGraph.Auth.AuthenticationScreen> {
        AuthScreen(
            vm = hiltViewModel<AuthViewModel>(),
            // Home replaces the whole stack: the entry that sent a guest here would send them back.
            openMainScreen = { navController.navigate(NavGraph.BottomNav.Home) { popUpTo(0) { inclusive = true } } },
            openConfirmationCode = { navController.navigate(NavGraph.ConfirmationCode(it)) },
            openEnterSecureCode = { navController.navigate(NavGraph.Auth.SecureCode.Enter(it)) },
        )
    }

    // All four transitions slide with the same direction over 300 ms, matching the other
    // step-by-step flow screens (Enter, ConfirmationCode, Checkout).
    composable<NavGraph.Auth.SecureCode.Create>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        // toRoute decodes this entry's saved arguments into the route object, so phone is the
        // value passed when Create(phone) was navigated to.
        val screen: NavGraph.Auth.SecureCode.Create = it.toRoute()

        // This screen and EnterSecureCodeScreen both ask for SecureCodeViewModel, but each gets
        // its own instance because the scope is the back-stack entry.
        CreateSecureCodeScreen(
            vm = hiltViewModel<SecureCodeViewModel>(),
            phone = screen.phone,
            openProfile = {
                navController.navigate(NavGraph.BottomNav.Profile) {
                    // popUpTo(0) inclusive clears the entire back stack, so Profile becomes the root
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
        // Like Create, the phone comes from the route arguments, not from a shared ViewModel.
        val screen: NavGraph.Auth.SecureCode.Enter = it.toRoute()

        // openResetCode reuses the confirmation-code route, passing whatever route object or
        // argument the screen supplies. Back from there returns to this entry, because nothing is
        // popped.
        EnterSecureCodeScreen(
            vm = hiltViewModel<SecureCodeViewModel>(),
            phone = screen.phone,
            openResetCode = { navController.navigate(NavGraph.ConfirmationCode(it)) },
            openProfile = {
                navController.navigate(NavGraph.BottomNav.Profile) {
                    // This clears the whole back stack, as on create, so back from Profile cannot
                    // reach the auth screens. Nothing popped is saved.
                    popUpTo(0) {
                        inclusive = true
                        saveState = false
                    }
                }
            },
            onBack = { navController.popBackStack() }
        )
    }

    // A plain push with default transitions. The link string travels in the route, so any screen
    // can open it by building ImageView(link), as Home and Shops do.
    composable<NavGraph.ImageView> {
        val screen: NavGraph.ImageView = it.toRoute()

        ImageViewScreen(
            link = screen.link,
            onBack = { navController.popBackStack() },
        )
    }

    // This destination is reached from both auth and PIN reset, and both push ConfirmationCode
    // with their own arguments.
    composable<NavGraph.ConfirmationCode>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        // The decoded route object is kept, not just its fields, because it is also the popUpTo
        // target below.
        val code = it.toRoute<NavGraph.ConfirmationCode>()

        // The use-case index must lie in 0 until ConfirmCodeUseCase.entries.size, or the lookup
        // throws. The sender must encode it with the same enum order, so reordering the enum
        // changes which flow a given route opens.
        ConfirmCodeScreen(
            viewModel = hiltViewModel<ConfirmCodeViewModel>(),
            phone = code.phone,
            // The route carries the use case as its ordinal
            useCase = ConfirmCodeUseCase.entries[code.useCase],
            onBack = { navController.popBackStack() },
            sendSecureCode = {
                navController.navigate(NavGraph.Auth.SecureCode.Create(it)) {
                    // Passing the current route object pops this confirmation entry before pushing
                    // PIN creation, so back does not return to a code already used.
                    popUpTo(code) { inclusive = true }
                }
            },
        )
    }

    // Home and the other bottom tabs fade in on push and pop with the default fade spec. Their
    // exit animations are left to the host defaults.
    composable<NavGraph.BottomNav.Home>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        HomeScreen(
            viewModel = hiltViewModel<HomeViewModel>(),
            navigateToImageView = { navController.navigate(NavGraph.ImageView(it)) },
            navigateToStories = { navController.navigate(NavGraph.BottomNav.Home.Story(it)) }
        )
    }

    // Stories fade in with the default spec and fade out over 600 ms, in both directions.
    composable<NavGraph.BottomNav.Home.Story>(
        enterTransition = { return@composable fadeIn() },
        exitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
        popEnterTransition = { return@composable fadeIn() },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) },
    ) {
        val screen: NavGraph.BottomNav.Home.Story = it.toRoute()

        // openMainScreen pops instead of pushing Home, so the existing Home entry, with its
        // ViewModel, is shown again rather than a new copy.
        StoriesScreen(
            vm = hiltViewModel<StoriesViewModel>(),
            storyIndex = screen.storyIndex,
            openMainScreen = { navController.popBackStack() }
        )
    }

    // The Card tab pushes Profile on top of itself, so back from that Profile returns to Card.
    composable<NavGraph.BottomNav.Card>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        CardScreen(
            vm = hiltViewModel<CardViewModel>(),
            openProfile = { navController.navigate(NavGraph.BottomNav.Profile) },
        )
    }

    composable<NavGraph.BottomNav.Catalog> {
        // This shadows the navController parameter with the composition local.
        val navController = LocalNavController.current

        CatalogScreen(
            viewModel = hiltViewModel<CatalogViewModel>(),
            navigateToProductInfo = { navController.navigate(NavGraph.ProductInfo(it.id)) },
        )
    }

    // Product info sets no push exit animation, so only popping away uses the 600 ms fade.
    composable<NavGraph.ProductInfo>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() },
        popExitTransition = { return@composable fadeOut(tween(DURATION * 2)) }
    ) {
        // The id is read from the route and passed to the screen directly, alongside the
        // entry-scoped ProductViewModel.
        val product = it.toRoute<NavGraph.ProductInfo>()

        ProductInfoScreen(
            id = product.id,
            vm = hiltViewModel<ProductViewModel>(),
            onBack = { navController.popBackStack() }
        )
    }

    // The city comes from the route and seeds the map screen.
    composable<NavGraph.AddressMap> {
        val args = it.toRoute<NavGraph.AddressMap>()

        // The selection callback here is a shared handler object, not a lambda over navController.
        // The chosen address therefore leaves through it, while back only pops.
        AddressMapScreen(
            model = hiltViewModel<AddressMapViewModel>(),
            city = args.city,
            onSelect = AddressMapResultHandler,
            onBack = { navController.popBackStack() },
        )
    }

    // The cart screen builds the route objects itself; this entry only forwards them to navigate,
    // so the destination is decided by the screen.
    composable<NavGraph.BottomNav.ShoppingCart> {
        CartScreen(
            viewModel = hiltViewModel<CartViewModel>(),
            navigateToCheckout = { navController.navigate(it) },
            onBack = { navController.popBackStack() },
            navigateToProductInfo = { navController.navigate(it) },
        )
    }

    // Checkout slides like the auth steps, over 300 ms.
    composable<NavGraph.BottomNav.ShoppingCart.Checkout>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        exitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popExitTransition = { return@composable slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) }
    ) {
        // The ViewModel is obtained outside the provider block, so it stays scoped to this entry
        // whatever the content does.
        val screen: NavGraph.BottomNav.ShoppingCart.Checkout = it.toRoute()
        val viewModel = hiltViewModel<CheckoutViewModel>()

        // This exposes the controller to CheckoutScreen's descendants through LocalNavController.
        CompositionLocalProvider(LocalNavController provides navController) {
            // The builder's result is invoked at once inside the provider, so every composable it
            // emits can read LocalNavController.
            CheckoutScreenContent(screen, viewModel, navController)()
        }
    }

    // Profile can become the stack root after PIN creation or entry, because those pushes clear
    // everything below.
    composable<NavGraph.BottomNav.Profile>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        // This ProfileViewModel instance belongs to the Profile entry only. FillRequiredFields
        // gets a separate one.
        val viewModel = hiltViewModel<ProfileViewModel>()

        CompositionLocalProvider(LocalNavController provides navController) {
            // Same pattern as checkout: the route content is built with the controller and
            // rendered under the provider.
            ProfileRoute(viewModel, navController)()
        }
    }



    // Only entering animations are set, a 300 ms slide. Leaving uses the host defaults.
    composable<NavGraph.FillRequiredFields>(
        enterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
        popEnterTransition = { return@composable slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(DURATION)) },
    ) {
        // openMainScreen pushes Home without popUpTo, so the entries below this screen stay on the
        // stack.
        FillRequiredFieldsScreen(
            vm = hiltViewModel<ProfileViewModel>(),
            openMainScreen = { navController.navigate(NavGraph.BottomNav.Home) },
        )
    }

    // About service receives only its ViewModel and no navigation callbacks from this builder.
    composable<NavGraph.Other.AboutService> {
        AboutServiceScreen(
            vm = hiltViewModel<AboutServiceViewModel>()
        )
    }

    // The fade-in matches the bottom tabs, although this route sits under Other.
    composable<NavGraph.Other.Shops>(
        enterTransition = { return@composable fadeIn() },
        popEnterTransition = { return@composable fadeIn() }
    ) {
        // This reads the composition local, not the parameter.
        val navController = LocalNavController.current

        ShopsScreen(
            navigateToImageView = { navController.navigate(NavGraph.ImageView(it)) },
        )
    }

    // Title text is resolved from resources during composition, so it follows the current locale.
    // The page starts at a fixed address and back pops the entry.
    composable<NavGraph.Other.Vacancies> {
        WebPageScreen(
            title = stringResource(com.torvatec.mhand.R.string.vacancies_screen_title),
            initialLink = "https://shop.example/vacancy/",
            onBack = { navController.popBackStack() }
        )
    }

    // Same web screen as vacancies, with its own title resource and start page.
    composable<NavGraph.Other.Help> {
        WebPageScreen(
            title = stringResource(com.torvatec.mhand.R.string.help_screen_title),
            initialLink = "https://shop.example/faq/",
            onBack = { navController.popBackStack() }
        )
    }


    // Favourites can jump to the Catalog tab by a plain push, leaving Favourites below it.
    composable<NavGraph.Other.Favourites> {
        FavouritesScreen(
            vm = hiltViewModel<FavouritesViewModel>(),
            openCatalog = { navController.navigate(NavGraph.BottomNav.Catalog) },
            openProductInfoScreen = { navController.navigate(NavGraph.ProductInfo(it)) {
                // Before pushing product info, this pops every entry above Profile but keeps
                // Profile itself, since inclusive is false. Favourites is popped here, and
                // saveState keeps its state. Back from the product then lands on Profile.
                popUpTo<NavGraph.BottomNav.Profile> { inclusive = false; saveState = true }
            } }
        )
    }

    // openMainScreen pushes a new Home entry on top of News rather than popping back to an
    // existing one.
    composable<NavGraph.Other.News> {
        NewsScreen(
            vm = hiltViewModel<NewsViewModel>(),
            openArticle = { navController.navigate(NavGraph.Other.NewsArticle(it)) },
            openMainScreen = { navController.navigate(NavGraph.BottomNav.Home) },
        )
    }

    composable<NavGraph.Other.NewsArticle> {
        // Only the article id is kept from the decoded route.
        val articleId = it.toRoute<NavGraph.Other.NewsArticle>().articleId

        // openAnotherArticle pushes a fresh NewsArticle entry each time. Reading three related
        // articles stacks three entries, and back walks through them one by one.
        NewsArticleScreen(
            vm = hiltViewModel<ArticleViewModel>(),
            id = articleId,
            onBack = { navController.popBackStack() },
            openAnotherArticle = { navController.navigate(NavGraph.Other.NewsArticle(it)) },
        )
    }
}
