/*
 * Wires the app's object graph. A root singleton component owns every repository, network client,
 * database access object and shared host. Child components for retained activity state,
 * activities, fragments, views, view models and services reach back into that root for those
 * objects. Control starts at builder(), whose build() insists only on an application context
 * module and fills every other module with a default instance. Most singleton-level objects sit
 * behind lazily filled, double-checked providers and are built once, on their first get(), while a
 * few helpers such as productRepository() and cartRepository() go back to their module on every
 * call. View models are created on request through a numeric switch that builds new interactors
 * over those shared repositories.
 */
package com.torvatec.mhand.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.torvatec.data.feature.aboutService.datasource.AboutServiceApi;
import com.torvatec.data.feature.aboutService.di.AboutServiceModule;
import com.torvatec.data.feature.aboutService.di.AboutServiceModule_ProvideAboutServiceApiFactory;
import com.torvatec.data.feature.aboutService.di.AboutServiceModule_ProvidesAboutServiceRepositoryFactory;
import com.torvatec.data.feature.address.datasource.AddressApi;
import com.torvatec.data.feature.address.di.AddressModule;
import com.torvatec.data.feature.address.di.AddressModule_ProvideAddressApiFactory;
import com.torvatec.data.feature.address.di.AddressModule_ProvideAddressRepositoryFactory;
import com.torvatec.data.feature.auth.datasource.AuthNetworkClient;
import com.torvatec.data.feature.auth.di.AuthModule;
import com.torvatec.data.feature.auth.di.AuthModule_ProvideAuthNetworkClientFactory;
import com.torvatec.data.feature.auth.di.AuthModule_ProvideAuthRepositoryFactory;
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager;
import com.torvatec.data.feature.captcha.datasource.CaptchaNetworkClient;
import com.torvatec.data.feature.captcha.di.CaptchaModule;
import com.torvatec.data.feature.captcha.di.CaptchaModule_ProvideCaptchaNetworkClientFactory;
import com.torvatec.data.feature.captcha.di.CaptchaModule_ProvideCaptchaRepositoryFactory;
import com.torvatec.data.feature.card.datasource.CardNetworkClient;
import com.torvatec.data.feature.card.di.CardModule;
import com.torvatec.data.feature.card.di.CardModule_ProvideCardNetworkClientFactory;
import com.torvatec.data.feature.card.di.CardModule_ProvideCardRepositoryFactory;
import com.torvatec.data.feature.cart.datasource.CartApi;
import com.torvatec.data.feature.cart.di.CartModule;
import com.torvatec.data.feature.cart.di.CartModule_ProvideCartApiFactory;
import com.torvatec.data.feature.cart.di.CartModule_ProvideCartRepositoryFactory;
import com.torvatec.data.feature.catalog.datasource.CatalogApi;
import com.torvatec.data.feature.catalog.di.CatalogModule;
import com.torvatec.data.feature.catalog.di.CatalogModule_ProvideCatalogApiFactory;
import com.torvatec.data.feature.catalog.di.CatalogModule_ProvideCatalogRepositoryFactory;
import com.torvatec.data.feature.checkout.datasource.CheckoutApi;
import com.torvatec.data.feature.checkout.di.CheckoutModule;
import com.torvatec.data.feature.checkout.di.CheckoutModule_ProvideCheckoutApiFactory;
import com.torvatec.data.feature.checkout.di.CheckoutModule_ProvideCheckoutRepositoryFactory;
import com.torvatec.data.feature.coupon.datasource.CouponApiClient;
import com.torvatec.data.feature.coupon.di.CouponModule;
import com.torvatec.data.feature.coupon.di.CouponModule_ProvideCouponApiClientFactory;
import com.torvatec.data.feature.coupon.di.CouponModule_ProvideCouponRepositoryFactory;
import com.torvatec.data.feature.deliveryCity.datasource.DeliveryCityApi;
import com.torvatec.data.feature.deliveryCity.di.DeliveryCityModule;
import com.torvatec.data.feature.deliveryCity.di.DeliveryCityModule_ProvideDeliveryCityApiFactory;
import com.torvatec.data.feature.deliveryCity.di.DeliveryCityModule_ProvideDeliveryCityRepositoryFactory;
import com.torvatec.data.feature.favourites.datasource.FavouritesApiClient;
import com.torvatec.data.feature.favourites.di.FavouritesModule;
import com.torvatec.data.feature.favourites.di.FavouritesModule_ProvideFavouritesApiClientFactory;
import com.torvatec.data.feature.favourites.di.FavouritesModule_ProvideFavouritesRepositoryFactory;
import com.torvatec.data.feature.header.datasource.HeaderNetworkClient;
import com.torvatec.data.feature.header.di.HeaderModule;
import com.torvatec.data.feature.header.di.HeaderModule_ProvideHeaderNetworkClientFactory;
import com.torvatec.data.feature.header.di.HeaderModule_ProvideHeaderRepositoryFactory;
import com.torvatec.data.feature.home.datasource.HomeNetworkClient;
import com.torvatec.data.feature.home.di.HomeModule;
import com.torvatec.data.feature.home.di.HomeModule_ProvideHomeNetworkClientFactory;
import com.torvatec.data.feature.home.di.HomeModule_ProvideHomeRepositoryFactory;
import com.torvatec.data.feature.news.datasource.NewsNetworkClient;
import com.torvatec.data.feature.news.di.NewsModule;
import com.torvatec.data.feature.news.di.NewsModule_ProvideNewsNetworkClientFactory;
import com.torvatec.data.feature.news.di.NewsModule_ProvideNewsRepositoryFactory;
import com.torvatec.data.feature.notification.datasource.NotificationNetworkClient;
import com.torvatec.data.feature.notification.di.NotificationModule;
import com.torvatec.data.feature.notification.di.NotificationModule_ProvideNotificationNetworkClientFactory;
import com.torvatec.data.feature.notification.di.NotificationModule_ProvideNotificationRepositoryFactory;
import com.torvatec.data.feature.product.datasource.ProductApi;
import com.torvatec.data.feature.product.di.ProductModule;
import com.torvatec.data.feature.product.di.ProductModule_ProvideProductRepositoryFactory;
import com.torvatec.data.feature.product.di.ProductModule_ProvideProductsApiFactory;
import com.torvatec.data.feature.profile.datasource.ProfileNetworkClient;
import com.torvatec.data.feature.profile.di.ProfileModule;
import com.torvatec.data.feature.profile.di.ProfileModule_ProvideProfileNetworkClientFactory;
import com.torvatec.data.feature.profile.di.ProfileModule_ProvideProfileRepositoryFactory;
import com.torvatec.data.feature.settings.di.SettingsModule;
import com.torvatec.data.feature.settings.di.SettingsModule_ProvideAppSettingsRepositoryFactory;
import com.torvatec.data.feature.shops.datasource.ShopsNetworkClient;
import com.torvatec.data.feature.shops.di.ShopsModule;
import com.torvatec.data.feature.shops.di.ShopsModule_ProvideShopsNetworkClientFactory;
import com.torvatec.data.feature.shops.di.ShopsModule_ProvideShopsRepositoryFactory;
import com.torvatec.data.feature.splash.datasource.SplashNetworkClient;
import com.torvatec.data.feature.splash.di.SplashModule;
import com.torvatec.data.feature.splash.di.SplashModule_ProvideSplashNetworkClientFactory;
import com.torvatec.data.feature.splash.di.SplashModule_ProvideSplashRepositoryFactory;
import com.torvatec.data.network.di.NetworkModule;
import com.torvatec.data.network.di.NetworkModule_ProvideAuthInterceptorFactory;
import com.torvatec.data.network.di.NetworkModule_ProvideDevModeInterceptorFactory;
import com.torvatec.data.network.di.NetworkModule_ProvideOkHttpClientFactory;
import com.torvatec.data.network.di.NetworkModule_ProvideRetrofitBuilderFactory;
import com.torvatec.data.network.di.NetworkModule_ProvideRetrofitFactory;
import com.torvatec.data.network.interceptor.AuthInterceptor;
import com.torvatec.data.network.interceptor.DevModeInterceptor;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.data.storage.dataStore.DataStoreClient;
import com.torvatec.data.storage.di.StorageModule;
import com.torvatec.data.storage.di.StorageModule_ProvideCacheStoreFactory;
import com.torvatec.data.storage.di.StorageModule_ProvideCardDaoFactory;
import com.torvatec.data.storage.di.StorageModule_ProvideDataStoreClientFactory;
import com.torvatec.data.storage.di.StorageModule_ProvideNotificationDaoFactory;
import com.torvatec.data.storage.di.StorageModule_ProvideProductsDaoFactory;
import com.torvatec.data.storage.di.StorageModule_ProvideRoomFactory;
import com.torvatec.data.storage.di.StorageModule_ProvideTokenStoreDaoFactory;
import com.torvatec.data.storage.room.MhandDatabase;
import com.torvatec.data.storage.room.dao.CardDao;
import com.torvatec.data.storage.room.dao.NotificationDao;
import com.torvatec.data.storage.room.dao.ProductsDao;
import com.torvatec.data.storage.room.dao.TokenStoreDao;
import com.torvatec.domain.feature.aboutService.interactor.AboutServiceInteractor;
import com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository;
import com.torvatec.domain.feature.address.interactor.AddressInteractor;
import com.torvatec.domain.feature.address.repository.AddressRepository;
import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.auth.repository.AuthRepository;
import com.torvatec.domain.feature.captcha.CaptchaInteractor;
import com.torvatec.domain.feature.captcha.repository.CaptchaRepository;
import com.torvatec.domain.feature.card.interactor.CardInteractor;
import com.torvatec.domain.feature.card.repository.CardRepository;
import com.torvatec.domain.feature.cart.interactor.CartInteractor;
import com.torvatec.domain.feature.cart.repository.CartRepository;
import com.torvatec.domain.feature.catalog.interactor.CatalogInteractor;
import com.torvatec.domain.feature.catalog.repository.CatalogRepository;
import com.torvatec.domain.feature.checkout.interactor.CheckoutInteractor;
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository;
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor;
import com.torvatec.domain.feature.coupon.repository.CouponRepository;
import com.torvatec.domain.feature.deliveryCity.interactor.DeliveryCityInteractor;
import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository;
import com.torvatec.domain.feature.favourites.interactor.FavouritesInteractor;
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository;
import com.torvatec.domain.feature.header.HeaderInteractor;
import com.torvatec.domain.feature.header.repository.HeaderRepository;
import com.torvatec.domain.feature.home.interactor.HomeInteractor;
import com.torvatec.domain.feature.home.repository.HomeRepository;
import com.torvatec.domain.feature.news.interactor.NewsInteractor;
import com.torvatec.domain.feature.news.repository.NewsRepository;
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor;
import com.torvatec.domain.feature.notification.repository.NotificationRepository;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.product.interactor.ProductInteractor;
import com.torvatec.domain.feature.product.repository.ProductRepository;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.domain.feature.profile.repository.ProfileRepository;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository;
import com.torvatec.domain.feature.shops.interactor.ShopsInteractor;
import com.torvatec.domain.feature.shops.repository.ShopsRepository;
import com.torvatec.domain.feature.splash.SplashInteractor;
import com.torvatec.domain.feature.splash.SplashRepository;
import com.torvatec.mhand.MainActivity;
import com.torvatec.mhand.MainActivity_MembersInjector;
import com.torvatec.mhand.di.DomainModule;
import com.torvatec.mhand.di.DomainModule_ProvideAboutServiceInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideAddressInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideAppSettingsInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideAuthInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideCaptchaInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideCardInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideCartInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideCatalogInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideCheckoutInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideCouponInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideDeliveryCitiesInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideFavouritesInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideHeaderInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideMainInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideNotificationInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideOnboardingInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideOtherInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideProductInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideProfileInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideShopsInteractorFactory;
import com.torvatec.mhand.di.DomainModule_ProvideSplashInteractorFactory;
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel;
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel;
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel;
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel;
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel;
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.captcha.HCaptchaActivity;
import com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel;
import com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel;
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel;
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel;
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel;
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponViewModel;
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel;
import com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel;
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel;
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel;
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel;
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel;
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel;
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel;
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel;
import com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel;
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel;
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel;
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel;
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel;
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel;
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.feature.snackbar.di.SnackbarModule;
import com.torvatec.mhand.presentation.feature.snackbar.di.SnackbarModule_ProvideSnackbarItemHostFactory;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel;
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel;
import com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.torvatec.mhand.service.PushNotificationService;
import com.torvatec.mhand.service.PushNotificationService_MembersInjector;
import com.torvatec.widget.di.WidgetModule;
import com.torvatec.widget.di.WidgetModule_ProvideDataLoaderFactory;
import com.torvatec.widget.provider.MhandWidgetProvider;
import com.torvatec.widget.provider.MhandWidgetProvider_MembersInjector;
import com.torvatec.widget.viewmodel.MhandWidgetDataLoader;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only static entry points. The private constructor stops anyone from creating this outer
 * class, so the graph is reached only through builder() and the nested component classes it leads
 * to.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. Two builders give two independent graphs, each with its
   * own set of cached singletons, because the caching lives in the providers of each
   * SingletonCImpl and not in any static field.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the root component exists. Each setter rejects null straight
   * away, and build() then fills every module still missing, so a caller only has to supply the
   * application context module.
   */
  public static final class Builder {
    /**
     * The one module build() will not create itself. SingletonCImpl reads it wherever the
     * application context is needed: in the Room database branch (case 3) and in the DataStore
     * client branch (case 12).
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Stays null until its setter runs. Like every module field below except the context module,
     * it is replaced in build() by a no-argument instance if nothing was set.
     */
    private AuthModule authModule;

    private CardModule cardModule;

    private StorageModule storageModule;

    private NetworkModule networkModule;

    private SettingsModule settingsModule;

    private CartModule cartModule;

    private FavouritesModule favouritesModule;

    private NotificationModule notificationModule;

    private SnackbarModule snackbarModule;

    private AboutServiceModule aboutServiceModule;

    private AddressModule addressModule;

    private NewsModule newsModule;

    private CaptchaModule captchaModule;

    private ProfileModule profileModule;

    private ProductModule productModule;

    private CatalogModule catalogModule;

    private HomeModule homeModule;

    private CheckoutModule checkoutModule;

    private HeaderModule headerModule;

    private CouponModule couponModule;

    private DeliveryCityModule deliveryCityModule;

    private SplashModule splashModule;

    private ShopsModule shopsModule;

    private WidgetModule widgetModule;

    private Builder() {
    }

    /**
     * Supplies the required context module. A null argument throws NullPointerException here
     * through checkNotNull rather than later in build(). A second call simply overwrites the first
     * value.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Replaces the default AuthModule. SingletonCImpl routes the auth network client (case 14's
     * dependency, case 15) and the auth repository (case 14) through whichever instance ends up
     * stored here.
     */
    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * The card module feeds two cached branches: the card repository (case 1) and the card network
     * client (case 4). The card repository also backs the widget data loader.
     */
    public Builder cardModule(CardModule cardModule) {
      this.cardModule = Preconditions.checkNotNull(cardModule);
      return this;
    }

    /**
     * The storage module serves seven branches: the Room database (3), the card, token store,
     * products and notification DAOs (2, 9, 16, 19), the DataStore client (12) and the cache store
     * (13). Replacing it changes storage for nearly every repository.
     */
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * The network module builds the Retrofit instance (5), its builder (6), the OkHttpClient (7),
     * and both interceptors (8 and 10). Every network client and API in the graph ends up on what
     * this module returns.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The settings module produces the AppSettingsRepository (case 11). The dev mode interceptor
     * reads that repository, so a substitute here also reaches the shared HTTP client.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    /**
     * The cart module is reached only through the uncached cartApi() and cartRepository() helpers.
     * Every cart interactor, and the unauthorized storage manager, therefore calls into this
     * instance again each time.
     */
    public Builder cartModule(CartModule cartModule) {
      this.cartModule = Preconditions.checkNotNull(cartModule);
      return this;
    }

    /**
     * The favourites module backs the favourites API client (case 17) and the favourites
     * repository (case 30). The API client is also handed to the unauthorized storage manager
     * inside the auth repository.
     */
    public Builder favouritesModule(FavouritesModule favouritesModule) {
      this.favouritesModule = Preconditions.checkNotNull(favouritesModule);
      return this;
    }

    /**
     * The notification module yields the notification repository (case 18) and its network client
     * (case 20). MainActivity and PushNotificationService both receive that repository.
     */
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * The snackbar module creates the single SnackbarItemHost (case 21), which needs no other
     * dependency.
     */
    public Builder snackbarModule(SnackbarModule snackbarModule) {
      this.snackbarModule = Preconditions.checkNotNull(snackbarModule);
      return this;
    }

    /**
     * The about-service module provides the API (case 23) and the repository built on it (case
     * 22).
     */
    public Builder aboutServiceModule(AboutServiceModule aboutServiceModule) {
      this.aboutServiceModule = Preconditions.checkNotNull(aboutServiceModule);
      return this;
    }

    /**
     * The address module is used through addressApi() and addressRepository(), neither of which is
     * cached. Address and profile interactors, and the checkout repository at its creation, each
     * call back into it.
     */
    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    /**
     * The news module supplies the news network client (case 25) and the news repository (case
     * 24), which also takes the shared cache store.
     */
    public Builder newsModule(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    /**
     * The captcha module supplies the captcha network client (case 27) and repository (case 26).
     */
    public Builder captchaModule(CaptchaModule captchaModule) {
      this.captchaModule = Preconditions.checkNotNull(captchaModule);
      return this;
    }

    /**
     * The profile module supplies the profile network client (case 29) and the profile repository
     * (case 28), which also uses the token store DAO, the card DAO and the cache store.
     */
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    /**
     * The product module is reached only through the uncached productApi() and
     * productRepository(). Because several interactors and repositories call productRepository(),
     * this module is invoked many times over the app's life.
     */
    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    /**
     * The catalog module supplies the catalog API (case 32) and repository (case 31).
     */
    public Builder catalogModule(CatalogModule catalogModule) {
      this.catalogModule = Preconditions.checkNotNull(catalogModule);
      return this;
    }

    /**
     * The home module supplies the home network client (case 34) and repository (case 33).
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * The checkout module supplies the checkout API (case 36) and repository (case 35); the
     * repository takes five other sources besides the API.
     */
    public Builder checkoutModule(CheckoutModule checkoutModule) {
      this.checkoutModule = Preconditions.checkNotNull(checkoutModule);
      return this;
    }

    /**
     * The header module supplies the header network client (case 38) and repository (case 37).
     */
    public Builder headerModule(HeaderModule headerModule) {
      this.headerModule = Preconditions.checkNotNull(headerModule);
      return this;
    }

    /**
     * The coupon module supplies the coupon API client (case 40) and repository (case 39).
     */
    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    /**
     * The delivery city module supplies its API (case 42) and repository (case 41).
     */
    public Builder deliveryCityModule(DeliveryCityModule deliveryCityModule) {
      this.deliveryCityModule = Preconditions.checkNotNull(deliveryCityModule);
      return this;
    }

    /**
     * The splash module supplies the splash network client (case 44) and repository (case 43).
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * The shops module supplies the shops network client (case 46) and repository (case 45).
     */
    public Builder shopsModule(ShopsModule shopsModule) {
      this.shopsModule = Preconditions.checkNotNull(shopsModule);
      return this;
    }

    /**
     * The widget module produces the widget data loader (case 0) from the card and auth
     * repositories.
     */
    public Builder widgetModule(WidgetModule widgetModule) {
      this.widgetModule = Preconditions.checkNotNull(widgetModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
     * the context module was never set. Every other module falls back to its no-argument
     * constructor.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are written into the builder's own fields rather than into locals. A second
      // build() on the same builder therefore reuses these module instances while still creating a
      // separate SingletonCImpl with its own caches.
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (cardModule == null) {
        this.cardModule = new CardModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (favouritesModule == null) {
        this.favouritesModule = new FavouritesModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (snackbarModule == null) {
        this.snackbarModule = new SnackbarModule();
      }
      if (aboutServiceModule == null) {
        this.aboutServiceModule = new AboutServiceModule();
      }
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (newsModule == null) {
        this.newsModule = new NewsModule();
      }
      if (captchaModule == null) {
        this.captchaModule = new CaptchaModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      if (catalogModule == null) {
        this.catalogModule = new CatalogModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (checkoutModule == null) {
        this.checkoutModule = new CheckoutModule();
      }
      if (headerModule == null) {
        this.headerModule = new HeaderModule();
      }
      if (couponModule == null) {
        this.couponModule = new CouponModule();
      }
      if (deliveryCityModule == null) {
        this.deliveryCityModule = new DeliveryCityModule();
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (shopsModule == null) {
        this.shopsModule = new ShopsModule();
      }
      if (widgetModule == null) {
        this.widgetModule = new WidgetModule();
      }
      // The argument order must match the SingletonCImpl constructor. Every parameter has a
      // different module type, so an accidental reorder fails to compile instead of silently
      // mixing modules.
      return new SingletonCImpl(applicationContextModule, authModule, cardModule, storageModule, networkModule, settingsModule, cartModule, favouritesModule, notificationModule, snackbarModule, aboutServiceModule, addressModule, newsModule, captchaModule, profileModule, productModule, catalogModule, homeModule, checkoutModule, headerModule, couponModule, deliveryCityModule, splashModule, shopsModule, widgetModule);
    }
  }

  /**
   * Component for a view that lives under a fragment. Of the parent chain it is handed, it keeps
   * only the singleton reference.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Made by FragmentCImpl with the singleton, retained, activity and fragment parents already
   * fixed. The caller only adds the View before build().
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here with NullPointerException. A builder whose view() was never
      // called fails in build() with IllegalStateException instead.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Each ViewModelCBuilder.build() creates one of these. It sets up twenty-eight switch providers,
   * exposes them in a map keyed by class name, and builds interactors on demand through private
   * helpers. Nothing in this class caches an interactor, so each constructor argument of a view
   * model is a new interactor over the singleton component's repositories.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set once per component from ViewModelCBuilder.build(), which always passes a new
     * DomainModule. Every DomainModule factory call below receives this same instance.
     */
    private final DomainModule domainModule;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Like all twenty-seven provider fields after it, this holds a SwitchingProvider with no
     * DoubleCheck wrapper. Every get() therefore builds a new view model.
     */
    private Provider<AboutServiceViewModel> aboutServiceViewModelProvider;

    private Provider<AddressMapViewModel> addressMapViewModelProvider;

    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<ArticleViewModel> articleViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<CaptchaViewModel> captchaViewModelProvider;

    private Provider<CardViewModel> cardViewModelProvider;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<CatalogViewModel> catalogViewModelProvider;

    private Provider<CheckCityViewModel> checkCityViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<ChooseCityViewModel> chooseCityViewModelProvider;

    private Provider<ConfirmCodeViewModel> confirmCodeViewModelProvider;

    private Provider<CouponViewModel> couponViewModelProvider;

    private Provider<DeliveryCityViewModel> deliveryCityViewModelProvider;

    private Provider<FavouritesViewModel> favouritesViewModelProvider;

    private Provider<HeaderViewModel> headerViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IntroductionViewModel> introductionViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<OtherViewModel> otherViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SecureCodeViewModel> secureCodeViewModelProvider;

    private Provider<ShopsViewModel> shopsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StoriesViewModel> storiesViewModelProvider;

    private Provider<ThemeViewModel> themeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, DomainModule domainModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.domainModule = domainModuleParam;
      initialize(domainModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new interactor on each call. The repository passed in comes from the singleton's
     * double-checked provider and is the same object for the whole app; only the interactor around
     * it is new.
     */
    private AboutServiceInteractor aboutServiceInteractor() {
      return DomainModule_ProvideAboutServiceInteractorFactory.provideAboutServiceInteractor(domainModule, singletonCImpl.providesAboutServiceRepositoryProvider.get());
    }

    /**
     * Ten view model cases take this interactor (1, 9, 11, 16, 20, 22, 23, 24, 25, 27). Each
     * receives its own interactor, but all of them wrap the one AppSettingsRepository that the dev
     * mode interceptor also reads.
     */
    private AppSettingsInteractor appSettingsInteractor() {
      return DomainModule_ProvideAppSettingsInteractorFactory.provideAppSettingsInteractor(domainModule, singletonCImpl.provideAppSettingsRepositoryProvider.get());
    }

    /**
     * Here the repository is not cached either. singletonCImpl.addressRepository() goes back to
     * AddressModule, and through addressApi() to the module's API method, on every call.
     */
    private AddressInteractor addressInteractor() {
      return DomainModule_ProvideAddressInteractorFactory.provideAddressInteractor(domainModule, singletonCImpl.addressRepository());
    }

    /**
     * The factory used here carries the name ProvideOtherInteractor. It is the binding that yields
     * NewsInteractor over the news repository, and both ArticleViewModel (case 3) and
     * NewsViewModel (case 19) receive one.
     */
    private NewsInteractor newsInteractor() {
      return DomainModule_ProvideOtherInteractorFactory.provideOtherInteractor(domainModule, singletonCImpl.provideNewsRepositoryProvider.get());
    }

    /**
     * Nine view model cases take an auth interactor (4, 6, 7, 12, 15, 16, 17, 22, 23). All of them
     * wrap the same AuthRepository, which captured its unauthorized storage manager when it was
     * first built.
     */
    private AuthInteractor authInteractor() {
      return DomainModule_ProvideAuthInteractorFactory.provideAuthInteractor(domainModule, singletonCImpl.provideAuthRepositoryProvider.get());
    }

    /**
     * Only CaptchaViewModel (case 5) uses this; the repository behind it is cached.
     */
    private CaptchaInteractor captchaInteractor() {
      return DomainModule_ProvideCaptchaInteractorFactory.provideCaptchaInteractor(domainModule, singletonCImpl.provideCaptchaRepositoryProvider.get());
    }

    /**
     * CardViewModel, HeaderViewModel and SecureCodeViewModel use this. The card repository it
     * wraps is the same one the widget data loader and the home interactor use.
     */
    private CardInteractor cardInteractor() {
      return DomainModule_ProvideCardInteractorFactory.provideCardInteractor(domainModule, singletonCImpl.provideCardRepositoryProvider.get());
    }

    /**
     * Takes two repositories: the cached profile repository, and an address repository fetched
     * anew through addressRepository() on every call.
     */
    private ProfileInteractor profileInteractor() {
      return DomainModule_ProvideProfileInteractorFactory.provideProfileInteractor(domainModule, singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.addressRepository());
    }

    /**
     * Wraps the same AppSettingsRepository singleton as appSettingsInteractor(); only the
     * DomainModule factory differs.
     */
    private OnboardingInteractor onboardingInteractor() {
      return DomainModule_ProvideOnboardingInteractorFactory.provideOnboardingInteractor(domainModule, singletonCImpl.provideAppSettingsRepositoryProvider.get());
    }

    /**
     * One call reaches productRepository() twice: once directly, and once more inside
     * cartRepository(). The favourites repository comes from its cached provider, and on its first
     * creation it also calls productRepository(). For example, CartViewModel (case 7) also takes
     * cartInteractor(), so building it makes at least three productRepository() calls.
     */
    private ProductInteractor productInteractor() {
      return DomainModule_ProvideProductInteractorFactory.provideProductInteractor(domainModule, singletonCImpl.productRepository(), singletonCImpl.provideFavouritesRepositoryProvider.get(), singletonCImpl.cartRepository());
    }

    /**
     * cartRepository() is not cached and calls productRepository() itself. Each cart interactor
     * therefore sits on a cart repository whose product repository was obtained just for it.
     */
    private CartInteractor cartInteractor() {
      return DomainModule_ProvideCartInteractorFactory.provideCartInteractor(domainModule, singletonCImpl.cartRepository());
    }

    /**
     * Mixes the cached catalog repository with a product repository obtained anew from
     * productRepository().
     */
    private CatalogInteractor catalogInteractor() {
      return DomainModule_ProvideCatalogInteractorFactory.provideCatalogInteractor(domainModule, singletonCImpl.provideCatalogRepositoryProvider.get(), singletonCImpl.productRepository());
    }

    /**
     * The factory carries the name ProvideMainInteractor. It gathers four repositories: home,
     * profile and card come from cached providers, and product comes from the uncached helper.
     * CheckCityViewModel (9), HomeViewModel (17) and StoriesViewModel (26) each get one.
     */
    private HomeInteractor homeInteractor() {
      return DomainModule_ProvideMainInteractorFactory.provideMainInteractor(domainModule, singletonCImpl.provideHomeRepositoryProvider.get(), singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideCardRepositoryProvider.get(), singletonCImpl.productRepository());
    }

    /**
     * The CheckoutRepository singleton behind this took address, profile, card and product
     * repositories when it was first built. Those four stay fixed inside it for the app's life,
     * even though later addressRepository() and productRepository() calls return fresh results.
     */
    private CheckoutInteractor checkoutInteractor() {
      return DomainModule_ProvideCheckoutInteractorFactory.provideCheckoutInteractor(domainModule, singletonCImpl.provideCheckoutRepositoryProvider.get());
    }

    /**
     * Used by ChooseCityViewModel and SplashViewModel over one cached header repository.
     */
    private HeaderInteractor headerInteractor() {
      return DomainModule_ProvideHeaderInteractorFactory.provideHeaderInteractor(domainModule, singletonCImpl.provideHeaderRepositoryProvider.get());
    }

    /**
     * Used by ConfirmCodeViewModel, CouponViewModel, HomeViewModel and OtherViewModel over one
     * cached coupon repository.
     */
    private CouponInteractor couponInteractor() {
      return DomainModule_ProvideCouponInteractorFactory.provideCouponInteractor(domainModule, singletonCImpl.provideCouponRepositoryProvider.get());
    }

    /**
     * Only DeliveryCityViewModel (case 14) uses this; the factory is named
     * ProvideDeliveryCitiesInteractor.
     */
    private DeliveryCityInteractor deliveryCityInteractor() {
      return DomainModule_ProvideDeliveryCitiesInteractorFactory.provideDeliveryCitiesInteractor(domainModule, singletonCImpl.provideDeliveryCityRepositoryProvider.get());
    }

    /**
     * Only FavouritesViewModel (case 15) uses this. The cached favourites repository it wraps
     * holds the product repository it received at creation.
     */
    private FavouritesInteractor favouritesInteractor() {
      return DomainModule_ProvideFavouritesInteractorFactory.provideFavouritesInteractor(domainModule, singletonCImpl.provideFavouritesRepositoryProvider.get());
    }

    /**
     * Used by HeaderViewModel, SecureCodeViewModel and SplashViewModel. They wrap the same
     * notification repository that MainActivity and PushNotificationService receive.
     */
    private NotificationInteractor notificationInteractor() {
      return DomainModule_ProvideNotificationInteractorFactory.provideNotificationInteractor(domainModule, singletonCImpl.provideNotificationRepositoryProvider.get());
    }

    /**
     * Used by ProfileViewModel and SplashViewModel over one cached splash repository.
     */
    private SplashInteractor splashInteractor() {
      return DomainModule_ProvideSplashInteractorFactory.provideSplashInteractor(domainModule, singletonCImpl.provideSplashRepositoryProvider.get());
    }

    /**
     * Only ShopsViewModel (case 24) uses this.
     */
    private ShopsInteractor shopsInteractor() {
      return DomainModule_ProvideShopsInteractorFactory.provideShopsInteractor(domainModule, singletonCImpl.provideShopsRepositoryProvider.get());
    }

    /**
     * Only creates providers; no view model or interactor is built until a provider's get() runs.
     * Each index must match a case in SwitchingProvider.get(). Here 0 to 27 follow the field
     * order, and a number without a case would fail only later, with AssertionError at get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DomainModule domainModuleParam,
        final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      this.aboutServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addressMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.articleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.captchaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.cardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.catalogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.checkCityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.chooseCityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.confirmCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.couponViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.deliveryCityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.favouritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.headerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.introductionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.newsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.otherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.productViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.secureCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.shopsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.storiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.themeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
    }

    /**
     * The map is rebuilt on every call, so the providers it returns are the fields set in
     * initialize and not copies of them.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The expected size of 28 equals the number of puts.
      // The raw (Provider) casts are needed because a Provider of one view model class is not a
      // Provider<ViewModel> under Java generics. ImmutableMap.Builder.build() throws
      // IllegalArgumentException on a repeated key, so adding an entry whose name is already
      // present would fail here.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(28).put("com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel", ((Provider) aboutServiceViewModelProvider)).put("com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel", ((Provider) addressMapViewModelProvider)).put("com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel", ((Provider) addressViewModelProvider)).put("com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel", ((Provider) articleViewModelProvider)).put("com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel", ((Provider) authViewModelProvider)).put("com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel", ((Provider) captchaViewModelProvider)).put("com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel", ((Provider) cardViewModelProvider)).put("com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel", ((Provider) cartViewModelProvider)).put("com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel", ((Provider) catalogViewModelProvider)).put("com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel", ((Provider) checkCityViewModelProvider)).put("com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel", ((Provider) checkoutViewModelProvider)).put("com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel", ((Provider) chooseCityViewModelProvider)).put("com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel", ((Provider) confirmCodeViewModelProvider)).put("com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponViewModel", ((Provider) couponViewModelProvider)).put("com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel", ((Provider) deliveryCityViewModelProvider)).put("com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel", ((Provider) favouritesViewModelProvider)).put("com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel", ((Provider) headerViewModelProvider)).put("com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel", ((Provider) introductionViewModelProvider)).put("com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel", ((Provider) newsViewModelProvider)).put("com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel", ((Provider) otherViewModelProvider)).put("com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel", ((Provider) productViewModelProvider)).put("com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel", ((Provider) secureCodeViewModelProvider)).put("com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel", ((Provider) shopsViewModelProvider)).put("com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel", ((Provider) storiesViewModelProvider)).put("com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel", ((Provider) themeViewModelProvider)).build();
    }

    /**
     * Empty: none of the twenty-eight view models is registered for assisted creation, so each one
     * comes only from the map above.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One class stands in for twenty-eight provider types. The id chosen in initialize selects a
     * switch branch, and the unchecked cast to T holds because each field's type parameter matches
     * the class its branch constructs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches call the interactor helpers only when get() runs, so no work is done ahead of
        // time. For example, id 16 builds HeaderViewModel from five new interactors over the
        // shared auth, card, notification, profile and settings repositories.
        switch (id) {
          case 0: // com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel
          return (T) new AboutServiceViewModel(viewModelCImpl.aboutServiceInteractor());

          case 1: // com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel
          return (T) new AddressMapViewModel(viewModelCImpl.appSettingsInteractor());

          case 2: // com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel
          return (T) new AddressViewModel(viewModelCImpl.addressInteractor());

          case 3: // com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel
          return (T) new ArticleViewModel(viewModelCImpl.newsInteractor());

          case 4: // com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel
          return (T) new AuthViewModel(viewModelCImpl.authInteractor());

          case 5: // com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel
          return (T) new CaptchaViewModel(viewModelCImpl.captchaInteractor());

          case 6: // com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel
          // The snackbar host comes straight from the singleton provider rather than through an
          // interactor. This view model therefore holds the same SnackbarItemHost as
          // CheckoutViewModel, ConfirmCodeViewModel, ProfileViewModel, SecureCodeViewModel and
          // MainActivity.
          return (T) new CardViewModel(viewModelCImpl.cardInteractor(), viewModelCImpl.authInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.onboardingInteractor(), singletonCImpl.provideSnackbarItemHostProvider.get());

          case 7: // com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel
          // The product and cart interactors each trigger their own cartRepository() call. So this
          // one construction makes two cart repositories and at least three productRepository()
          // calls.
          return (T) new CartViewModel(viewModelCImpl.authInteractor(), viewModelCImpl.onboardingInteractor(), viewModelCImpl.productInteractor(), viewModelCImpl.cartInteractor());

          case 8: // com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel
          return (T) new CatalogViewModel(viewModelCImpl.catalogInteractor(), viewModelCImpl.productInteractor(), viewModelCImpl.onboardingInteractor());

          case 9: // com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel
          // The home interactor built here pulls home, profile, card and product repositories,
          // even though this view model also takes a settings interactor.
          return (T) new CheckCityViewModel(viewModelCImpl.appSettingsInteractor(), viewModelCImpl.homeInteractor());

          case 10: // com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel
          return (T) new CheckoutViewModel(viewModelCImpl.checkoutInteractor(), viewModelCImpl.addressInteractor(), singletonCImpl.provideSnackbarItemHostProvider.get());

          case 11: // com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel
          return (T) new ChooseCityViewModel(viewModelCImpl.appSettingsInteractor(), viewModelCImpl.headerInteractor());

          case 12: // com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel
          return (T) new ConfirmCodeViewModel(viewModelCImpl.authInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.couponInteractor(), singletonCImpl.provideSnackbarItemHostProvider.get());

          case 13: // com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponViewModel
          return (T) new CouponViewModel(viewModelCImpl.couponInteractor());

          case 14: // com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel
          return (T) new DeliveryCityViewModel(viewModelCImpl.deliveryCityInteractor());

          case 15: // com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel
          return (T) new FavouritesViewModel(viewModelCImpl.authInteractor(), viewModelCImpl.favouritesInteractor(), viewModelCImpl.productInteractor());

          case 16: // com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel
          // Five interactors are built in argument order, left to right. If any underlying cached
          // repository has not been created yet, that creation happens inside this get() call.
          return (T) new HeaderViewModel(viewModelCImpl.authInteractor(), viewModelCImpl.cardInteractor(), viewModelCImpl.notificationInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.appSettingsInteractor());

          case 17: // com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel
          return (T) new HomeViewModel(viewModelCImpl.homeInteractor(), viewModelCImpl.onboardingInteractor(), viewModelCImpl.couponInteractor(), viewModelCImpl.productInteractor(), viewModelCImpl.authInteractor());

          case 18: // com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel
          return (T) new IntroductionViewModel(viewModelCImpl.onboardingInteractor());

          case 19: // com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel
          return (T) new NewsViewModel(viewModelCImpl.newsInteractor());

          case 20: // com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel
          return (T) new OtherViewModel(viewModelCImpl.onboardingInteractor(), viewModelCImpl.appSettingsInteractor(), viewModelCImpl.couponInteractor());

          case 21: // com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel
          return (T) new ProductViewModel(viewModelCImpl.productInteractor());

          case 22: // com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel
          // Six arguments. The snackbar host is taken last from the singleton provider, after five
          // interactors are built.
          return (T) new ProfileViewModel(viewModelCImpl.authInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.splashInteractor(), viewModelCImpl.onboardingInteractor(), viewModelCImpl.appSettingsInteractor(), singletonCImpl.provideSnackbarItemHostProvider.get());

          case 23: // com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel
          return (T) new SecureCodeViewModel(viewModelCImpl.authInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.cardInteractor(), viewModelCImpl.appSettingsInteractor(), singletonCImpl.provideSnackbarItemHostProvider.get(), viewModelCImpl.notificationInteractor());

          case 24: // com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel
          return (T) new ShopsViewModel(viewModelCImpl.shopsInteractor(), viewModelCImpl.appSettingsInteractor());

          case 25: // com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel
          // Takes the most interactors of any case, six. On a cold start this single get() can
          // trigger creation of the splash, header, notification, profile and settings
          // repositories, and with them the HTTP stack and database.
          return (T) new SplashViewModel(viewModelCImpl.splashInteractor(), viewModelCImpl.headerInteractor(), viewModelCImpl.notificationInteractor(), viewModelCImpl.profileInteractor(), viewModelCImpl.appSettingsInteractor(), viewModelCImpl.onboardingInteractor());

          case 26: // com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel
          return (T) new StoriesViewModel(viewModelCImpl.homeInteractor());

          case 27: // com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel
          return (T) new ThemeViewModel(viewModelCImpl.appSettingsInteractor());

          // Reached only for an id that no branch covers. initialize uses 0 to 27, and each of
          // those has a branch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Obtained from ActivityCImpl, either directly or inside the factory object it hands out. It
   * carries the singleton and retained components, so every view model component it builds draws
   * on the same shared repositories.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException. An unset handle fails in build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Same null rule as savedStateHandle(): rejected at once, and required again in build().
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both values are mandatory. A build() with either missing throws IllegalStateException
      // naming the missing type before any ViewModelCImpl exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The DomainModule is new on each build, so two view model components never share a module
      // instance, while both still read the same singleton repositories.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new DomainModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for a view whose parent is an activity rather than a fragment. It keeps its parent
   * references.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Created by ActivityCImpl.viewComponentBuilder() with the parents fixed; only the View is added
   * by the caller.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected at once; an unset view makes build() throw IllegalStateException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Per-activity component. It injects MainActivity's members, hands out the view model factory
   * for the activity and its fragments, and creates fragment and view builders that inherit its
   * parent chain.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Delegates to the private injector below, which sets the members and returns the same
     * instance it was given.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Sets two members from singleton providers. If either object does not exist yet, this call
     * builds it: the notification repository, for instance, first needs the notification DAO (and
     * so the database), the notification network client (and so the whole Retrofit chain) and the
     * DataStore client.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNotificationRepository(instance, singletonCImpl.provideNotificationRepositoryProvider.get());
      MainActivity_MembersInjector.injectSnackbarItemHost(instance, singletonCImpl.provideSnackbarItemHostProvider.get());
      return instance;
    }

    @Override
    public void injectHCaptchaActivity(HCaptchaActivity activity) {
    }

    /**
     * Builds a new factory object on each call from the full key set and a new ViewModelCBuilder.
     * FragmentCImpl returns the result of this same method, so fragments resolve view models from
     * the same keys as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Collects one key per view model from each KeyModule provide() method. The key set is rebuilt
     * on each call, and ImmutableSet.of drops any duplicate entries rather than failing.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AboutServiceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddressMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CaptchaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CatalogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfirmCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CouponViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeliveryCityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavouritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HeaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroductionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OtherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SecureCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShopsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Each call gives an independent builder. The components it produces share only the singleton
     * and retained parents with earlier ones.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component along, so fragments and the views under them reach the same
     * parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * For views attached directly to the activity; views under a fragment use the fragment's
     * builder instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Per-fragment component. It keeps its parent chain so that both the view model factory and the
   * view-with-fragment builder can be produced from it.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the host activity, so a fragment and its activity use the same key set and
     * builder path. Each call still yields a new factory object, because the activity method
     * creates one every time.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The resulting view component keeps the singleton reference from this chain.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(); the caller supplies the Fragment before
   * build().
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected here; a missing one makes build() throw IllegalStateException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The service component hangs directly off the singleton and skips the activity chain, so
   * services see only singleton bindings.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Delegates to the private injector, which fills the service's one member.
     */
    @Override
    public void injectPushNotificationService(PushNotificationService service) {
      injectPushNotificationService2(service);
    }

    /**
     * PushNotificationService receives the same NotificationRepository singleton as MainActivity,
     * since both read provideNotificationRepositoryProvider. Whichever is injected first pays the
     * cost of building it.
     */
    private PushNotificationService injectPushNotificationService2(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectNotificationRepository(instance, singletonCImpl.provideNotificationRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Created by SingletonCImpl.serviceComponentBuilder(); the Service must be set before build().
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // An unset service makes this throw IllegalStateException naming Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Sits between the singleton and each activity. It holds one lifecycle object and produces
   * activity builders, and through ActivityCImpl the view model builders tied to it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle one per retained component. The first get() builds it, and
      // every later getActivityRetainedLifecycle() returns that same instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same switch pattern as the other provider classes, with only id 0 in use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created by SingletonCImpl.retainedComponentBuilder(); it needs a SavedStateHandleHolder before
   * build().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // A missing holder throws IllegalStateException before any retained component is made.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by ActivityRetainedCImpl, so each activity component it builds shares that retained
   * parent.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // An unset activity throws IllegalStateException here.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Root component. It keeps every module, forty-seven double-checked providers switched by ids 0
   * to 46, and seven helper methods whose results are not cached. Child components read its
   * provider fields directly.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final AuthModule authModule;

    private final CardModule cardModule;

    private final ApplicationContextModule applicationContextModule;

    private final StorageModule storageModule;

    private final NetworkModule networkModule;

    private final SettingsModule settingsModule;

    private final CartModule cartModule;

    private final FavouritesModule favouritesModule;

    private final NotificationModule notificationModule;

    private final SnackbarModule snackbarModule;

    private final AboutServiceModule aboutServiceModule;

    private final AddressModule addressModule;

    private final NewsModule newsModule;

    private final CaptchaModule captchaModule;

    private final ProfileModule profileModule;

    private final ProductModule productModule;

    private final CatalogModule catalogModule;

    private final HomeModule homeModule;

    private final CheckoutModule checkoutModule;

    private final HeaderModule headerModule;

    private final CouponModule couponModule;

    private final DeliveryCityModule deliveryCityModule;

    private final SplashModule splashModule;

    private final ShopsModule shopsModule;

    private final WidgetModule widgetModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Database provider. The card, token store, products and notification DAO providers all call
     * get() on it, so the database is created once, on whichever of them is asked for first.
     */
    private Provider<MhandDatabase> provideRoomProvider;

    private Provider<CardDao> provideCardDaoProvider;

    private Provider<AuthInterceptor> provideAuthInterceptorProvider;

    private Provider<DataStoreClient> provideDataStoreClientProvider;

    private Provider<AppSettingsRepository> provideAppSettingsRepositoryProvider;

    private Provider<DevModeInterceptor> provideDevModeInterceptorProvider;

    /**
     * One HTTP client for the whole app. It combines the auth interceptor, which reads the token
     * store DAO, and the dev mode interceptor, which reads the app settings repository.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    /**
     * Every network client and API branch (cases 4, 15, 17, 20, 23, 25, 27, 29, 32, 34, 36, 38,
     * 40, 42, 44, 46) and the uncached cartApi(), addressApi() and productApi() draw on this one
     * Retrofit instance.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CardNetworkClient> provideCardNetworkClientProvider;

    private Provider<MhandWidgetDataLoader> provideDataLoaderProvider;

    /**
     * Shared by the card, news, profile, catalog, home, header, coupon, delivery city and shops
     * repositories and by every productRepository() result, so all of them hand the same cache
     * store object to their modules.
     */
    private Provider<CacheStore> provideCacheStoreProvider;

    private Provider<CardRepository> provideCardRepositoryProvider;

    private Provider<AuthNetworkClient> provideAuthNetworkClientProvider;

    private Provider<ProductsDao> provideProductsDaoProvider;

    private Provider<FavouritesApiClient> provideFavouritesApiClientProvider;

    /**
     * Read by the widget data loader, the favourites repository and each product and cart
     * repository. It is built once, together with its unauthorized storage manager.
     */
    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<NotificationDao> provideNotificationDaoProvider;

    private Provider<NotificationNetworkClient> provideNotificationNetworkClientProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    /**
     * One host for the app. It is given to MainActivity and to five view model cases (6, 10, 12,
     * 22, 23).
     */
    private Provider<SnackbarItemHost> provideSnackbarItemHostProvider;

    private Provider<TokenStoreDao> provideTokenStoreDaoProvider;

    private Provider<AboutServiceApi> provideAboutServiceApiProvider;

    private Provider<AboutServiceRepository> providesAboutServiceRepositoryProvider;

    private Provider<NewsNetworkClient> provideNewsNetworkClientProvider;

    private Provider<NewsRepository> provideNewsRepositoryProvider;

    private Provider<CaptchaNetworkClient> provideCaptchaNetworkClientProvider;

    private Provider<CaptchaRepository> provideCaptchaRepositoryProvider;

    private Provider<ProfileNetworkClient> provideProfileNetworkClientProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<FavouritesRepository> provideFavouritesRepositoryProvider;

    private Provider<CatalogApi> provideCatalogApiProvider;

    private Provider<CatalogRepository> provideCatalogRepositoryProvider;

    private Provider<HomeNetworkClient> provideHomeNetworkClientProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<CheckoutApi> provideCheckoutApiProvider;

    private Provider<CheckoutRepository> provideCheckoutRepositoryProvider;

    private Provider<HeaderNetworkClient> provideHeaderNetworkClientProvider;

    private Provider<HeaderRepository> provideHeaderRepositoryProvider;

    private Provider<CouponApiClient> provideCouponApiClientProvider;

    private Provider<CouponRepository> provideCouponRepositoryProvider;

    private Provider<DeliveryCityApi> provideDeliveryCityApiProvider;

    private Provider<DeliveryCityRepository> provideDeliveryCityRepositoryProvider;

    private Provider<SplashNetworkClient> provideSplashNetworkClientProvider;

    private Provider<SplashRepository> provideSplashRepositoryProvider;

    private Provider<ShopsNetworkClient> provideShopsNetworkClientProvider;

    private Provider<ShopsRepository> provideShopsRepositoryProvider;

    /**
     * Stores the modules before calling initialize, because the switch branches read them through
     * singletonCImpl fields whenever get() runs. No graph object is created during construction;
     * everything waits for a first get().
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        AuthModule authModuleParam, CardModule cardModuleParam, StorageModule storageModuleParam,
        NetworkModule networkModuleParam, SettingsModule settingsModuleParam,
        CartModule cartModuleParam, FavouritesModule favouritesModuleParam,
        NotificationModule notificationModuleParam, SnackbarModule snackbarModuleParam,
        AboutServiceModule aboutServiceModuleParam, AddressModule addressModuleParam,
        NewsModule newsModuleParam, CaptchaModule captchaModuleParam,
        ProfileModule profileModuleParam, ProductModule productModuleParam,
        CatalogModule catalogModuleParam, HomeModule homeModuleParam,
        CheckoutModule checkoutModuleParam, HeaderModule headerModuleParam,
        CouponModule couponModuleParam, DeliveryCityModule deliveryCityModuleParam,
        SplashModule splashModuleParam, ShopsModule shopsModuleParam, WidgetModule widgetModuleParam) {
      this.authModule = authModuleParam;
      this.cardModule = cardModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.storageModule = storageModuleParam;
      this.networkModule = networkModuleParam;
      this.settingsModule = settingsModuleParam;
      this.cartModule = cartModuleParam;
      this.favouritesModule = favouritesModuleParam;
      this.notificationModule = notificationModuleParam;
      this.snackbarModule = snackbarModuleParam;
      this.aboutServiceModule = aboutServiceModuleParam;
      this.addressModule = addressModuleParam;
      this.newsModule = newsModuleParam;
      this.captchaModule = captchaModuleParam;
      this.profileModule = profileModuleParam;
      this.productModule = productModuleParam;
      this.catalogModule = catalogModuleParam;
      this.homeModule = homeModuleParam;
      this.checkoutModule = checkoutModuleParam;
      this.headerModule = headerModuleParam;
      this.couponModule = couponModuleParam;
      this.deliveryCityModule = deliveryCityModuleParam;
      this.splashModule = splashModuleParam;
      this.shopsModule = shopsModuleParam;
      this.widgetModule = widgetModuleParam;
      initialize(applicationContextModuleParam, authModuleParam, cardModuleParam, storageModuleParam, networkModuleParam, settingsModuleParam, cartModuleParam, favouritesModuleParam, notificationModuleParam, snackbarModuleParam, aboutServiceModuleParam, addressModuleParam, newsModuleParam, captchaModuleParam, profileModuleParam, productModuleParam, catalogModuleParam, homeModuleParam, checkoutModuleParam, headerModuleParam, couponModuleParam, deliveryCityModuleParam, splashModuleParam, shopsModuleParam, widgetModuleParam);

    }

    /**
     * Not cached: each call asks CartModule again, passing the shared Retrofit. It is reached from
     * unauthorizedStorageManager(), when the auth repository is built, and from every
     * cartRepository() call.
     */
    private CartApi cartApi() {
      return CartModule_ProvideCartApiFactory.provideCartApi(cartModule, provideRetrofitProvider.get());
    }

    /**
     * Constructed directly rather than through a module. Only the auth repository branch (case 14)
     * calls this, and since that branch runs once behind DoubleCheck, the manager the auth
     * repository receives is fixed for the app's life.
     */
    private UnauthorizedStorageManager unauthorizedStorageManager() {
      return new UnauthorizedStorageManager(provideProductsDaoProvider.get(), cartApi(), provideFavouritesApiClientProvider.get());
    }

    /**
     * Not cached; used only by addressRepository().
     */
    private AddressApi addressApi() {
      return AddressModule_ProvideAddressApiFactory.provideAddressApi(addressModule, provideRetrofitProvider.get());
    }

    /**
     * Not cached. It is called by addressInteractor(), profileInteractor(), and once by the
     * checkout repository branch (case 35) when that repository is first built.
     */
    private AddressRepository addressRepository() {
      return AddressModule_ProvideAddressRepositoryFactory.provideAddressRepository(addressModule, addressApi());
    }

    /**
     * Not cached; used only by productRepository().
     */
    private ProductApi productApi() {
      return ProductModule_ProvideProductsApiFactory.provideProductsApi(productModule, provideRetrofitProvider.get());
    }

    /**
     * Needs the auth repository, so the first call anywhere triggers the auth chain: the auth
     * network client, the unauthorized storage manager with its own cartApi(), and the token store
     * DAO. It is called from the product, catalog and home interactors, from cartRepository(), and
     * at first creation of the favourites and checkout repositories.
     */
    private ProductRepository productRepository() {
      return ProductModule_ProvideProductRepositoryFactory.provideProductRepository(productModule, productApi(), provideProductsDaoProvider.get(), provideAuthRepositoryProvider.get(), provideCacheStoreProvider.get());
    }

    /**
     * Calls productRepository() itself before its own module runs. Each cart repository therefore
     * comes paired with a product repository obtained just for it.
     */
    private CartRepository cartRepository() {
      return CartModule_ProvideCartRepositoryFactory.provideCartRepository(cartModule, cartApi(), productRepository(), provideProductsDaoProvider.get(), provideAuthRepositoryProvider.get());
    }

    /**
     * Assignment order here only decides which field is set first. SwitchingProvider.get() reads
     * fields lazily, and nothing calls get() before initialize returns, so, for example, the card
     * DAO provider (id 2) may be assigned before the database provider (id 3) it depends on
     * without any effect on results.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final AuthModule authModuleParam, final CardModule cardModuleParam,
        final StorageModule storageModuleParam, final NetworkModule networkModuleParam,
        final SettingsModule settingsModuleParam, final CartModule cartModuleParam,
        final FavouritesModule favouritesModuleParam,
        final NotificationModule notificationModuleParam,
        final SnackbarModule snackbarModuleParam, final AboutServiceModule aboutServiceModuleParam,
        final AddressModule addressModuleParam, final NewsModule newsModuleParam,
        final CaptchaModule captchaModuleParam, final ProfileModule profileModuleParam,
        final ProductModule productModuleParam, final CatalogModule catalogModuleParam,
        final HomeModule homeModuleParam, final CheckoutModule checkoutModuleParam,
        final HeaderModule headerModuleParam, final CouponModule couponModuleParam,
        final DeliveryCityModule deliveryCityModuleParam, final SplashModule splashModuleParam,
        final ShopsModule shopsModuleParam, final WidgetModule widgetModuleParam) {
      // DoubleCheck.provider wraps each switch provider. The first get() builds the object under a
      // lock, and every later get() returns that same object, which is what makes these bindings
      // one per SingletonCImpl.
      this.provideRoomProvider = DoubleCheck.provider(new SwitchingProvider<MhandDatabase>(singletonCImpl, 3));
      this.provideCardDaoProvider = DoubleCheck.provider(new SwitchingProvider<CardDao>(singletonCImpl, 2));
      this.provideTokenStoreDaoProvider = DoubleCheck.provider(new SwitchingProvider<TokenStoreDao>(singletonCImpl, 9));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 8));
      this.provideDataStoreClientProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreClient>(singletonCImpl, 12));
      this.provideAppSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsRepository>(singletonCImpl, 11));
      this.provideDevModeInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<DevModeInterceptor>(singletonCImpl, 10));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideRetrofitBuilderProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit.Builder>(singletonCImpl, 6));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 5));
      this.provideCardNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<CardNetworkClient>(singletonCImpl, 4));
      this.provideCacheStoreProvider = DoubleCheck.provider(new SwitchingProvider<CacheStore>(singletonCImpl, 13));
      this.provideCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CardRepository>(singletonCImpl, 1));
      this.provideAuthNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<AuthNetworkClient>(singletonCImpl, 15));
      this.provideProductsDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProductsDao>(singletonCImpl, 16));
      this.provideFavouritesApiClientProvider = DoubleCheck.provider(new SwitchingProvider<FavouritesApiClient>(singletonCImpl, 17));
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 14));
      // The widget data loader (id 0) depends on the card and auth repositories, so injecting the
      // widget provider can be the first event that builds both of them and the network stack
      // beneath them.
      this.provideDataLoaderProvider = DoubleCheck.provider(new SwitchingProvider<MhandWidgetDataLoader>(singletonCImpl, 0));
      this.provideNotificationDaoProvider = DoubleCheck.provider(new SwitchingProvider<NotificationDao>(singletonCImpl, 19));
      this.provideNotificationNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<NotificationNetworkClient>(singletonCImpl, 20));
      this.provideNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonCImpl, 18));
      // A host with no dependencies; its id is 21.
      this.provideSnackbarItemHostProvider = DoubleCheck.provider(new SwitchingProvider<SnackbarItemHost>(singletonCImpl, 21));
      this.provideAboutServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<AboutServiceApi>(singletonCImpl, 23));
      this.providesAboutServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AboutServiceRepository>(singletonCImpl, 22));
      this.provideNewsNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<NewsNetworkClient>(singletonCImpl, 25));
      this.provideNewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonCImpl, 24));
      this.provideCaptchaNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<CaptchaNetworkClient>(singletonCImpl, 27));
      this.provideCaptchaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CaptchaRepository>(singletonCImpl, 26));
      this.provideProfileNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<ProfileNetworkClient>(singletonCImpl, 29));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 28));
      // Its branch (30) calls the uncached productRepository() once, and that product repository
      // then stays inside the cached favourites repository.
      this.provideFavouritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavouritesRepository>(singletonCImpl, 30));
      this.provideCatalogApiProvider = DoubleCheck.provider(new SwitchingProvider<CatalogApi>(singletonCImpl, 32));
      this.provideCatalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepository>(singletonCImpl, 31));
      this.provideHomeNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<HomeNetworkClient>(singletonCImpl, 34));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 33));
      this.provideCheckoutApiProvider = DoubleCheck.provider(new SwitchingProvider<CheckoutApi>(singletonCImpl, 36));
      // Its branch (35) gathers five other sources when first run, two of them from the uncached
      // helpers.
      this.provideCheckoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CheckoutRepository>(singletonCImpl, 35));
      this.provideHeaderNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<HeaderNetworkClient>(singletonCImpl, 38));
      this.provideHeaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HeaderRepository>(singletonCImpl, 37));
      this.provideCouponApiClientProvider = DoubleCheck.provider(new SwitchingProvider<CouponApiClient>(singletonCImpl, 40));
      this.provideCouponRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CouponRepository>(singletonCImpl, 39));
      this.provideDeliveryCityApiProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryCityApi>(singletonCImpl, 42));
      this.provideDeliveryCityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryCityRepository>(singletonCImpl, 41));
      this.provideSplashNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<SplashNetworkClient>(singletonCImpl, 44));
      this.provideSplashRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SplashRepository>(singletonCImpl, 43));
      this.provideShopsNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<ShopsNetworkClient>(singletonCImpl, 46));
      this.provideShopsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShopsRepository>(singletonCImpl, 45));
    }

    @Override
    public void injectApp(App app) {
    }

    /**
     * Widget provider injection runs against the singleton component directly, not against an
     * activity, so it sees only singleton bindings.
     */
    @Override
    public void injectMhandWidgetProvider(MhandWidgetProvider widgetProvider) {
      injectMhandWidgetProvider2(widgetProvider);
    }

    /**
     * Returns an empty set on each call, meaning no binding contributes a value for this flag and
     * the library's default applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call gives a new builder; each retained component it builds shares this singleton
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call gives a new service builder tied to this singleton component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Gives the widget provider the cached data loader. The first call builds that loader and,
     * through its two repositories, may create the database and the HTTP stack.
     */
    private MhandWidgetProvider injectMhandWidgetProvider2(MhandWidgetProvider instance) {
      MhandWidgetProvider_MembersInjector.injectDataLoader(instance, provideDataLoaderProvider.get());
      return instance;
    }

    /**
     * Holds only the component and an id. get() looks the id up in the switch and builds the
     * object from the component's current field values.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Branches call other providers' get(), forming chains. For example, id 5 (Retrofit) needs
        // id 6 (its builder), which needs id 7 (OkHttpClient), which needs ids 8 and 10, which in
        // turn reach ids 9, 3, 11 and 12. The first Retrofit request therefore builds nine
        // objects, Retrofit included, among them the database and the DataStore client.
        switch (id) {
          case 0: // com.torvatec.widget.viewmodel.MhandWidgetDataLoader
          // Both repositories are taken from cached providers, so the loader shares them with
          // every interactor in the app.
          return (T) WidgetModule_ProvideDataLoaderFactory.provideDataLoader(singletonCImpl.widgetModule, singletonCImpl.provideCardRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get());

          case 1: // com.torvatec.domain.feature.card.repository.CardRepository
          // Pulls the card DAO (and so the database), the card network client (and so the Retrofit
          // chain) and the cache store before the module method runs.
          return (T) CardModule_ProvideCardRepositoryFactory.provideCardRepository(singletonCImpl.cardModule, singletonCImpl.provideCardDaoProvider.get(), singletonCImpl.provideCardNetworkClientProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 2: // com.torvatec.data.storage.room.dao.CardDao
          return (T) StorageModule_ProvideCardDaoFactory.provideCardDao(singletonCImpl.storageModule, singletonCImpl.provideRoomProvider.get());

          case 3: // com.torvatec.data.storage.room.MhandDatabase
          // The application context comes from the context module's provideContext each time this
          // branch runs, which under DoubleCheck is once.
          return (T) StorageModule_ProvideRoomFactory.provideRoom(singletonCImpl.storageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.torvatec.data.feature.card.datasource.CardNetworkClient
          return (T) CardModule_ProvideCardNetworkClientFactory.provideCardNetworkClient(singletonCImpl.cardModule, singletonCImpl.provideRetrofitProvider.get());

          case 5: // retrofit2.Retrofit
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.networkModule, singletonCImpl.provideRetrofitBuilderProvider.get());

          case 6: // retrofit2.Retrofit.Builder
          return (T) NetworkModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 7: // okhttp3.OkHttpClient
          // Both interceptors are created before the client. The auth interceptor leads to the
          // database through the token store DAO, so the HTTP client cannot be built without it.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.provideAuthInterceptorProvider.get(), singletonCImpl.provideDevModeInterceptorProvider.get());

          case 8: // com.torvatec.data.network.interceptor.AuthInterceptor
          // The token store DAO here is the same object that the auth and profile repositories
          // receive.
          return (T) NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.networkModule, singletonCImpl.provideTokenStoreDaoProvider.get());

          case 9: // com.torvatec.data.storage.room.dao.TokenStoreDao
          return (T) StorageModule_ProvideTokenStoreDaoFactory.provideTokenStoreDao(singletonCImpl.storageModule, singletonCImpl.provideRoomProvider.get());

          case 10: // com.torvatec.data.network.interceptor.DevModeInterceptor
          // Reads the settings repository, which needs the DataStore client; settings storage is
          // therefore created as part of building the HTTP client.
          return (T) NetworkModule_ProvideDevModeInterceptorFactory.provideDevModeInterceptor(singletonCImpl.networkModule, singletonCImpl.provideAppSettingsRepositoryProvider.get());

          case 11: // com.torvatec.domain.feature.settings.repository.AppSettingsRepository
          return (T) SettingsModule_ProvideAppSettingsRepositoryFactory.provideAppSettingsRepository(singletonCImpl.settingsModule, singletonCImpl.provideDataStoreClientProvider.get());

          case 12: // com.torvatec.data.storage.dataStore.DataStoreClient
          return (T) StorageModule_ProvideDataStoreClientFactory.provideDataStoreClient(singletonCImpl.storageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.torvatec.data.storage.cache.CacheStore
          // Depends on nothing but the storage module.
          return (T) StorageModule_ProvideCacheStoreFactory.provideCacheStore(singletonCImpl.storageModule);

          case 14: // com.torvatec.domain.feature.auth.repository.AuthRepository
          // Three dependencies. unauthorizedStorageManager() in turn pulls the products DAO, a
          // cartApi() result and the favourites API client, so building the auth repository also
          // touches the database and the Retrofit chain.
          return (T) AuthModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonCImpl.authModule, singletonCImpl.provideAuthNetworkClientProvider.get(), singletonCImpl.unauthorizedStorageManager(), singletonCImpl.provideTokenStoreDaoProvider.get());

          case 15: // com.torvatec.data.feature.auth.datasource.AuthNetworkClient
          return (T) AuthModule_ProvideAuthNetworkClientFactory.provideAuthNetworkClient(singletonCImpl.authModule, singletonCImpl.provideRetrofitProvider.get());

          case 16: // com.torvatec.data.storage.room.dao.ProductsDao
          return (T) StorageModule_ProvideProductsDaoFactory.provideProductsDao(singletonCImpl.storageModule, singletonCImpl.provideRoomProvider.get());

          case 17: // com.torvatec.data.feature.favourites.datasource.FavouritesApiClient
          return (T) FavouritesModule_ProvideFavouritesApiClientFactory.provideFavouritesApiClient(singletonCImpl.favouritesModule, singletonCImpl.provideRetrofitProvider.get());

          case 18: // com.torvatec.domain.feature.notification.repository.NotificationRepository
          // Uses the notification DAO, the network client and the DataStore client; the last is
          // the same DataStore client behind app settings.
          return (T) NotificationModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(singletonCImpl.notificationModule, singletonCImpl.provideNotificationDaoProvider.get(), singletonCImpl.provideNotificationNetworkClientProvider.get(), singletonCImpl.provideDataStoreClientProvider.get());

          case 19: // com.torvatec.data.storage.room.dao.NotificationDao
          return (T) StorageModule_ProvideNotificationDaoFactory.provideNotificationDao(singletonCImpl.storageModule, singletonCImpl.provideRoomProvider.get());

          case 20: // com.torvatec.data.feature.notification.datasource.NotificationNetworkClient
          return (T) NotificationModule_ProvideNotificationNetworkClientFactory.provideNotificationNetworkClient(singletonCImpl.notificationModule, singletonCImpl.provideRetrofitProvider.get());

          case 21: // com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
          // No dependencies beyond the snackbar module.
          return (T) SnackbarModule_ProvideSnackbarItemHostFactory.provideSnackbarItemHost(singletonCImpl.snackbarModule);

          case 22: // com.torvatec.domain.feature.aboutService.repository.AboutServiceRepository
          return (T) AboutServiceModule_ProvidesAboutServiceRepositoryFactory.providesAboutServiceRepository(singletonCImpl.aboutServiceModule, singletonCImpl.provideAboutServiceApiProvider.get());

          case 23: // com.torvatec.data.feature.aboutService.datasource.AboutServiceApi
          return (T) AboutServiceModule_ProvideAboutServiceApiFactory.provideAboutServiceApi(singletonCImpl.aboutServiceModule, singletonCImpl.provideRetrofitProvider.get());

          case 24: // com.torvatec.domain.feature.news.repository.NewsRepository
          return (T) NewsModule_ProvideNewsRepositoryFactory.provideNewsRepository(singletonCImpl.newsModule, singletonCImpl.provideNewsNetworkClientProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 25: // com.torvatec.data.feature.news.datasource.NewsNetworkClient
          return (T) NewsModule_ProvideNewsNetworkClientFactory.provideNewsNetworkClient(singletonCImpl.newsModule, singletonCImpl.provideRetrofitProvider.get());

          case 26: // com.torvatec.domain.feature.captcha.repository.CaptchaRepository
          return (T) CaptchaModule_ProvideCaptchaRepositoryFactory.provideCaptchaRepository(singletonCImpl.captchaModule, singletonCImpl.provideCaptchaNetworkClientProvider.get());

          case 27: // com.torvatec.data.feature.captcha.datasource.CaptchaNetworkClient
          return (T) CaptchaModule_ProvideCaptchaNetworkClientFactory.provideCaptchaNetworkClient(singletonCImpl.captchaModule, singletonCImpl.provideRetrofitProvider.get());

          case 28: // com.torvatec.domain.feature.profile.repository.ProfileRepository
          // Shares the token store DAO with the auth interceptor and auth repository, and the card
          // DAO with the card repository.
          return (T) ProfileModule_ProvideProfileRepositoryFactory.provideProfileRepository(singletonCImpl.profileModule, singletonCImpl.provideProfileNetworkClientProvider.get(), singletonCImpl.provideTokenStoreDaoProvider.get(), singletonCImpl.provideCardDaoProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 29: // com.torvatec.data.feature.profile.datasource.ProfileNetworkClient
          return (T) ProfileModule_ProvideProfileNetworkClientFactory.provideProfileNetworkClient(singletonCImpl.profileModule, singletonCImpl.provideRetrofitProvider.get());

          case 30: // com.torvatec.domain.feature.favourites.repository.FavouritesRepository
          // The product repository here is fixed at this moment. Later productRepository() calls
          // elsewhere do not replace the one held inside favourites.
          return (T) FavouritesModule_ProvideFavouritesRepositoryFactory.provideFavouritesRepository(singletonCImpl.favouritesModule, singletonCImpl.provideFavouritesApiClientProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.productRepository(), singletonCImpl.provideProductsDaoProvider.get());

          case 31: // com.torvatec.domain.feature.catalog.repository.CatalogRepository
          return (T) CatalogModule_ProvideCatalogRepositoryFactory.provideCatalogRepository(singletonCImpl.catalogModule, singletonCImpl.provideCatalogApiProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 32: // com.torvatec.data.feature.catalog.datasource.CatalogApi
          return (T) CatalogModule_ProvideCatalogApiFactory.provideCatalogApi(singletonCImpl.catalogModule, singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.torvatec.domain.feature.home.repository.HomeRepository
          return (T) HomeModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.homeModule, singletonCImpl.provideHomeNetworkClientProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 34: // com.torvatec.data.feature.home.datasource.HomeNetworkClient
          return (T) HomeModule_ProvideHomeNetworkClientFactory.provideHomeNetworkClient(singletonCImpl.homeModule, singletonCImpl.provideRetrofitProvider.get());

          case 35: // com.torvatec.domain.feature.checkout.repository.CheckoutRepository
          // Has the widest set of inputs. Address and product repositories come from the uncached
          // helpers at this single moment, while the profile and card repositories come from their
          // shared providers.
          return (T) CheckoutModule_ProvideCheckoutRepositoryFactory.provideCheckoutRepository(singletonCImpl.checkoutModule, singletonCImpl.addressRepository(), singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideCardRepositoryProvider.get(), singletonCImpl.productRepository(), singletonCImpl.provideCheckoutApiProvider.get());

          case 36: // com.torvatec.data.feature.checkout.datasource.CheckoutApi
          return (T) CheckoutModule_ProvideCheckoutApiFactory.provideCheckoutApi(singletonCImpl.checkoutModule, singletonCImpl.provideRetrofitProvider.get());

          case 37: // com.torvatec.domain.feature.header.repository.HeaderRepository
          return (T) HeaderModule_ProvideHeaderRepositoryFactory.provideHeaderRepository(singletonCImpl.headerModule, singletonCImpl.provideHeaderNetworkClientProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 38: // com.torvatec.data.feature.header.datasource.HeaderNetworkClient
          return (T) HeaderModule_ProvideHeaderNetworkClientFactory.provideHeaderNetworkClient(singletonCImpl.headerModule, singletonCImpl.provideRetrofitProvider.get());

          case 39: // com.torvatec.domain.feature.coupon.repository.CouponRepository
          return (T) CouponModule_ProvideCouponRepositoryFactory.provideCouponRepository(singletonCImpl.couponModule, singletonCImpl.provideCouponApiClientProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 40: // com.torvatec.data.feature.coupon.datasource.CouponApiClient
          return (T) CouponModule_ProvideCouponApiClientFactory.provideCouponApiClient(singletonCImpl.couponModule, singletonCImpl.provideRetrofitProvider.get());

          case 41: // com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository
          return (T) DeliveryCityModule_ProvideDeliveryCityRepositoryFactory.provideDeliveryCityRepository(singletonCImpl.deliveryCityModule, singletonCImpl.provideDeliveryCityApiProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 42: // com.torvatec.data.feature.deliveryCity.datasource.DeliveryCityApi
          return (T) DeliveryCityModule_ProvideDeliveryCityApiFactory.provideDeliveryCityApi(singletonCImpl.deliveryCityModule, singletonCImpl.provideRetrofitProvider.get());

          case 43: // com.torvatec.domain.feature.splash.SplashRepository
          // Takes only the splash network client; no cache store is passed to this repository.
          return (T) SplashModule_ProvideSplashRepositoryFactory.provideSplashRepository(singletonCImpl.splashModule, singletonCImpl.provideSplashNetworkClientProvider.get());

          case 44: // com.torvatec.data.feature.splash.datasource.SplashNetworkClient
          return (T) SplashModule_ProvideSplashNetworkClientFactory.provideSplashNetworkClient(singletonCImpl.splashModule, singletonCImpl.provideRetrofitProvider.get());

          case 45: // com.torvatec.domain.feature.shops.repository.ShopsRepository
          return (T) ShopsModule_ProvideShopsRepositoryFactory.provideShopsRepository(singletonCImpl.shopsModule, singletonCImpl.provideShopsNetworkClientProvider.get(), singletonCImpl.provideCacheStoreProvider.get());

          case 46: // com.torvatec.data.feature.shops.datasource.ShopsNetworkClient
          return (T) ShopsModule_ProvideShopsNetworkClientFactory.provideShopsNetworkClient(singletonCImpl.shopsModule, singletonCImpl.provideRetrofitProvider.get());

          // Reached only for an id without a branch. initialize assigns ids 0 to 46, and each has
          // a case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
