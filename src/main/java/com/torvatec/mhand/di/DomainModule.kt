/*
 * Tells Dagger how to build each interactor. Every provider method lists the repositories its
 * interactor needs as parameters, Dagger resolves those from bindings outside this module, and the
 * method passes them to the constructor. The module is installed in ViewModelComponent, so these
 * interactors can be injected into view models but not into activities or singleton-scoped
 * classes. Dagger matches bindings by return type, not method name, and each return type appears
 * here once; a second @Provides for the same type in this component fails the build as a duplicate
 * binding.
 */
package com.torvatec.mhand.di

import com.torvatec.domain.feature.aboutService.interactor.AboutServiceInteractor
import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository
import com.torvatec.domain.feature.address.interactor.AddressInteractor
import com.torvatec.domain.feature.address.repository.AddressRepository
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.captcha.CaptchaInteractor
import com.torvatec.domain.feature.captcha.repository.CaptchaRepository
import com.torvatec.domain.feature.card.interactor.CardInteractor
import com.torvatec.domain.feature.card.repository.CardRepository
import com.torvatec.domain.feature.cart.interactor.CartInteractor
import com.torvatec.domain.feature.cart.repository.CartRepository
import com.torvatec.domain.feature.catalog.interactor.CatalogInteractor
import com.torvatec.domain.feature.catalog.repository.CatalogRepository
import com.torvatec.domain.feature.checkout.interactor.CheckoutInteractor
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor
import com.torvatec.domain.feature.coupon.repository.CouponRepository
import com.torvatec.domain.feature.deliveryCity.interactor.DeliveryCityInteractor
import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository
import com.torvatec.domain.feature.favourites.interactor.FavouritesInteractor
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository
import com.torvatec.domain.feature.header.HeaderInteractor
import com.torvatec.domain.feature.header.repository.HeaderRepository
import com.torvatec.domain.feature.home.interactor.HomeInteractor
import com.torvatec.domain.feature.home.repository.HomeRepository
import com.torvatec.domain.feature.news.interactor.NewsInteractor
import com.torvatec.domain.feature.news.repository.NewsRepository
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor
import com.torvatec.domain.feature.notification.repository.NotificationRepository
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor
import com.torvatec.domain.feature.product.interactor.ProductInteractor
import com.torvatec.domain.feature.product.repository.ProductRepository
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.domain.feature.profile.repository.ProfileRepository
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository
import com.torvatec.domain.feature.shops.interactor.ShopsInteractor
import com.torvatec.domain.feature.shops.repository.ShopsRepository
import com.torvatec.domain.feature.splash.SplashInteractor
import com.torvatec.domain.feature.splash.SplashRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Interactors for the view models. None is scoped, so every injection builds a new interactor
 * around the shared repositories.
 */
@Module
@InstallIn(ViewModelComponent::class)
class DomainModule {

    /**
     * The parameter is named repository, unlike the other methods' parameters; Dagger resolves it
     * by type alone, so renaming parameters never changes which binding is used.
     */
    @Provides
    fun provideAboutServiceInteractor(repository: AboutServiceRepository): AboutServiceInteractor =
        AboutServiceInteractor(repository)

    @Provides
    fun provideAddressInteractor(addressRepository: AddressRepository): AddressInteractor =
        AddressInteractor(addressRepository)

    /**
     * Takes the same AppSettingsRepository type as provideOnboardingInteractor, so whether both
     * interactors share one repository object depends on how that repository is bound.
     */
    @Provides
    fun provideAppSettingsInteractor(appSettingsRepository: AppSettingsRepository): AppSettingsInteractor =
        AppSettingsInteractor(appSettingsRepository)

    @Provides
    fun provideAuthInteractor(authRepository: AuthRepository): AuthInteractor = AuthInteractor(authRepository)

    @Provides
    fun provideCaptchaInteractor(captchaRepository: CaptchaRepository): CaptchaInteractor =
        CaptchaInteractor(captchaRepository)

    /**
     * CardRepository is also a parameter of provideMainInteractor, so a change to how it is bound
     * affects both interactors.
     */
    @Provides
    fun provideCardInteractor(cardRepository: CardRepository): CardInteractor = CardInteractor(cardRepository)

    @Provides
    fun provideCartInteractor(cartRepository: CartRepository): CartInteractor = CartInteractor(cartRepository)

    /**
     * Passes the arguments by position. The two repository types differ, so if CatalogInteractor's
     * constructor took them in the other order, this call would fail to compile rather than mix
     * them up.
     */
    @Provides
    fun provideCatalogInteractor(
        catalogRepository: CatalogRepository,
        productRepository: ProductRepository,
    ): CatalogInteractor = CatalogInteractor(catalogRepository, productRepository)

    @Provides
    fun provideCheckoutInteractor(checkoutRepository: CheckoutRepository): CheckoutInteractor =
        CheckoutInteractor(checkoutRepository)

    @Provides
    fun provideCouponInteractor(couponRepository: CouponRepository): CouponInteractor =
        CouponInteractor(couponRepository)

    /**
     * Named with a plural, but it binds the singular DeliveryCityInteractor; only the return type
     * counts.
     */
    @Provides
    fun provideDeliveryCitiesInteractor(deliveryCityRepository: DeliveryCityRepository): DeliveryCityInteractor =
        DeliveryCityInteractor(deliveryCityRepository)

    @Provides
    fun provideFavouritesInteractor(favouritesRepository: FavouritesRepository): FavouritesInteractor =
        FavouritesInteractor(favouritesRepository)

    @Provides
    fun provideHeaderInteractor(headerRepository: HeaderRepository): HeaderInteractor =
        HeaderInteractor(headerRepository)

    /**
     * Named provideMainInteractor but bound as HomeInteractor, the type view models request. Named
     * arguments make the listing order of the four repositories irrelevant, so the parameter order
     * here need not follow the constructor's.
     */
    @Provides
    fun provideMainInteractor(
        homeRepository: HomeRepository,
        profileRepository: ProfileRepository,
        cardRepository: CardRepository,
        productRepository: ProductRepository,
    ): HomeInteractor = HomeInteractor(
        homeRepository = homeRepository,
        profileRepository = profileRepository,
        productRepository = productRepository,
        cardRepository = cardRepository,
    )

    @Provides
    fun provideNotificationInteractor(notificationRepository: NotificationRepository): NotificationInteractor =
        NotificationInteractor(notificationRepository)

    /**
     * Built from the settings repository, whose interface declares isOnboardingShown and
     * setOnboardingShown; no separate onboarding repository is bound here.
     */
    @Provides
    fun provideOnboardingInteractor(appSettingsRepository: AppSettingsRepository): OnboardingInteractor =
        OnboardingInteractor(appSettingsRepository)

    /**
     * The method name plays no part for Dagger; this is the binding for NewsInteractor, built from
     * NewsRepository.
     */
    @Provides
    fun provideOtherInteractor(newsRepository: NewsRepository): NewsInteractor = NewsInteractor(newsRepository)

    /**
     * The parameters list favourites before cart while the call names cart first; the named
     * arguments keep each repository in its own slot whatever the order.
     */
    @Provides
    fun provideProductInteractor(
        productRepository: ProductRepository,
        favouritesRepository: FavouritesRepository,
        cartRepository: CartRepository,
    ): ProductInteractor = ProductInteractor(
        productRepository = productRepository,
        cartRepository = cartRepository,
        favouritesRepository = favouritesRepository,
    )

    /**
     * Passes the arguments by position, profile repository first. Since the two types differ, an
     * order that does not match the constructor would fail to compile.
     */
    @Provides
    fun provideProfileInteractor(
        profileRepository: ProfileRepository,
        addressRepository: AddressRepository,
    ): ProfileInteractor = ProfileInteractor(profileRepository, addressRepository)

    @Provides
    fun provideShopsInteractor(shopsRepository: ShopsRepository): ShopsInteractor = ShopsInteractor(shopsRepository)

    /**
     * Like CaptchaInteractor and HeaderInteractor, imported from a feature package without an
     * interactor subpackage; Dagger binds it by its return type whatever its package.
     */
    @Provides
    fun provideSplashInteractor(splashRepository: SplashRepository): SplashInteractor =
        SplashInteractor(splashRepository)
}
