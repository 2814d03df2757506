/*
 * Declares the dependency-injection component tree: SingletonC is the root Dagger component, and
 * every other nested class is a subcomponent reached from it. Each parent installs a small module
 * whose subcomponents attribute makes the child's Builder injectable in the parent, and whose
 * @Binds method exposes that Builder under the Hilt library's general builder type. The tree runs
 * from SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A
 * child sees every binding of its ancestors but none of its siblings or children, so where a
 * module is listed decides which classes can use what it provides.
 */
package com.torvatec.mhand.core;

import com.torvatec.data.feature.aboutService.di.AboutServiceModule;
import com.torvatec.data.feature.address.di.AddressModule;
import com.torvatec.data.feature.auth.di.AuthModule;
import com.torvatec.data.feature.captcha.di.CaptchaModule;
import com.torvatec.data.feature.card.di.CardModule;
import com.torvatec.data.feature.cart.di.CartModule;
import com.torvatec.data.feature.catalog.di.CatalogModule;
import com.torvatec.data.feature.checkout.di.CheckoutModule;
import com.torvatec.data.feature.coupon.di.CouponModule;
import com.torvatec.data.feature.deliveryCity.di.DeliveryCityModule;
import com.torvatec.data.feature.favourites.di.FavouritesModule;
import com.torvatec.data.feature.header.di.HeaderModule;
import com.torvatec.data.feature.home.di.HomeModule;
import com.torvatec.data.feature.news.di.NewsModule;
import com.torvatec.data.feature.notification.di.NotificationModule;
import com.torvatec.data.feature.product.di.ProductModule;
import com.torvatec.data.feature.profile.di.ProfileModule;
import com.torvatec.data.feature.settings.di.SettingsModule;
import com.torvatec.data.feature.shops.di.ShopsModule;
import com.torvatec.data.feature.splash.di.SplashModule;
import com.torvatec.data.network.di.NetworkModule;
import com.torvatec.data.storage.di.StorageModule;
import com.torvatec.mhand.MainActivity_GeneratedInjector;
import com.torvatec.mhand.di.DomainModule;
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.captcha.HCaptchaActivity_GeneratedInjector;
import com.torvatec.mhand.presentation.feature.captcha.vm.CaptchaViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.catalog.viewmodel.CatalogViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel.DeliveryCityViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.onboarding.viewmodel.IntroductionViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.product.viewmodel.ProductViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsViewModel_HiltModules;
import com.torvatec.mhand.presentation.feature.snackbar.di.SnackbarModule;
import com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel_HiltModules;
import com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel_HiltModules;
import com.torvatec.mhand.service.PushNotificationService_GeneratedInjector;
import com.torvatec.widget.di.WidgetModule;
import com.torvatec.widget.provider.MhandWidgetProvider_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the component classes as nested types and has no state or behaviour of its own; the
 * builder modules below refer to these nested types by simple name.
 */
public final class App_HiltComponents {
  /**
   * Private constructor so the holder is never instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Innermost subcomponent, built from FragmentC, for views whose component is tied to a fragment.
   * It installs no modules and adds no entry points, so everything it can inject comes from
   * FragmentC and that class's ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger supplies the implementation of this builder and its methods come from
     * ViewWithFragmentComponentBuilder; ViewWithFragmentCBuilderModule binds it to that type so
     * FragmentC can hand it out.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment subcomponent, built from ActivityC. Installing ViewWithFragmentCBuilderModule
   * here makes ViewWithFragmentC a child of this class, and the
   * ViewWithFragmentComponentBuilderEntryPoint interface returns that builder; the
   * DefaultViewModelFactories entry point lets the library look up fragment view model factory
   * bindings from this graph and its ancestors.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder type that FragmentCBuilderModule exposes as FragmentComponentBuilder inside
    // ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view subcomponent, built from ActivityC, with no modules or entry points of its own; a
   * view using it can inject only what ActivityC and its ancestors provide, never anything bound
   * in FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder type that ViewCBuilderModule exposes as ViewComponentBuilder inside ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model subcomponent, built from ActivityRetainedC. Every BindsModule listed here pairs
   * with a KeyModule of the same name in ActivityRetainedC, so keep both lists in step when a view
   * model is added or removed. DomainModule is installed only here, so its bindings are visible to
   * graphs built from this class but not to ActivityC, FragmentC, ServiceC or the root; moving it
   * changes which classes can inject them.
   */
  @Subcomponent(
      modules = {
          AboutServiceViewModel_HiltModules.BindsModule.class,
          AddressMapViewModel_HiltModules.BindsModule.class,
          AddressViewModel_HiltModules.BindsModule.class,
          ArticleViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          CaptchaViewModel_HiltModules.BindsModule.class,
          CardViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CatalogViewModel_HiltModules.BindsModule.class,
          CheckCityViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ChooseCityViewModel_HiltModules.BindsModule.class,
          ConfirmCodeViewModel_HiltModules.BindsModule.class,
          CouponViewModel_HiltModules.BindsModule.class,
          DeliveryCityViewModel_HiltModules.BindsModule.class,
          DomainModule.class,
          FavouritesViewModel_HiltModules.BindsModule.class,
          HeaderViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IntroductionViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          OtherViewModel_HiltModules.BindsModule.class,
          ProductViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SecureCodeViewModel_HiltModules.BindsModule.class,
          ShopsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StoriesViewModel_HiltModules.BindsModule.class,
          ThemeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder type that ViewModelCBuilderModule exposes as ViewModelComponentBuilder inside
    // ActivityRetainedC, so any descendant of that class, ActivityC included, can request it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity subcomponent, built from ActivityRetainedC. Implementing
   * MainActivity_GeneratedInjector and HCaptchaActivity_GeneratedInjector means both activities
   * are injected from this graph, which sees ActivityRetainedC and SingletonC bindings but nothing
   * from ViewModelC. FragmentCBuilderModule and ViewCBuilderModule make this the parent of
   * FragmentC and ViewC, and the two builder entry points return those builders to the library's
   * component managers.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, HCaptchaActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder type that ActivityCBuilderModule exposes as ActivityComponentBuilder inside
    // ActivityRetainedC; Dagger writes its implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Subcomponent between the root and each activity, built from SingletonC. It owns the KeyModule
   * set for view models, the lifecycle and SavedStateHandle wrapper modules, and the builder
   * modules that make ActivityC and ViewModelC its children. Because ViewModelC hangs here rather
   * than under ActivityC, view models cannot see activity-level bindings.
   * ActivityComponentBuilderEntryPoint returns ActivityC's builder.
   */
  @Subcomponent(
      modules = {
          AboutServiceViewModel_HiltModules.KeyModule.class,
          AddressMapViewModel_HiltModules.KeyModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ArticleViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CaptchaViewModel_HiltModules.KeyModule.class,
          CardViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CatalogViewModel_HiltModules.KeyModule.class,
          CheckCityViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ChooseCityViewModel_HiltModules.KeyModule.class,
          ConfirmCodeViewModel_HiltModules.KeyModule.class,
          CouponViewModel_HiltModules.KeyModule.class,
          DeliveryCityViewModel_HiltModules.KeyModule.class,
          FavouritesViewModel_HiltModules.KeyModule.class,
          HeaderViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IntroductionViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          OtherViewModel_HiltModules.KeyModule.class,
          ProductViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SecureCodeViewModel_HiltModules.KeyModule.class,
          ShopsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StoriesViewModel_HiltModules.KeyModule.class,
          ThemeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder type that ActivityRetainedCBuilderModule exposes as ActivityRetainedComponentBuilder
    // inside SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service subcomponent, built from SingletonC; implementing
   * PushNotificationService_GeneratedInjector means that service is injected from here. It
   * installs no modules, so the service can inject only root-level bindings and none from the
   * activity or view model branches.
   */
  @Subcomponent
  public abstract static class ServiceC implements PushNotificationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Builder type that ServiceCBuilderModule exposes as ServiceComponentBuilder inside
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AboutServiceModule.class,
          AddressModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          CaptchaModule.class,
          CardModule.class,
          CartModule.class,
          CatalogModule.class,
          CheckoutModule.class,
          CouponModule.class,
          DeliveryCityModule.class,
          FavouritesModule.class,
          HeaderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeModule.class,
          NetworkModule.class,
          NewsModule.class,
          NotificationModule.class,
          ProductModule.class,
          ProfileModule.class,
          SettingsModule.class,
          ShopsModule.class,
          SnackbarModule.class,
          SplashModule.class,
          StorageModule.class,
          WidgetModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, MhandWidgetProvider_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installing this module in FragmentC makes ViewWithFragmentC a child of FragmentC and lets
   * FragmentC inject ViewWithFragmentC.Builder; all seven builder modules here, this one included,
   * share this shape and differ only in parent and child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, this makes FragmentC a child of the activity graph and its Builder
   * injectable there.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Answers requests for FragmentComponentBuilder, such as the one made through ActivityC's
     * FragmentComponentBuilderEntryPoint, with a new FragmentC builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, this makes ViewC a sibling of FragmentC rather than its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves ActivityC's ViewComponentBuilderEntryPoint; a view built this way never sees
     * FragmentC bindings.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is created under the retained graph rather than
   * under an activity or fragment.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets ActivityRetainedC and its descendants request ViewModelComponentBuilder; each build()
     * yields a separate ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making each ActivityC a child of the retained graph.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Serves ActivityRetainedC's ActivityComponentBuilderEntryPoint with a new ActivityC builder
     * per request.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Serves the root's ActivityRetainedComponentBuilderEntryPoint with a new ActivityRetainedC
     * builder per request.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root beside ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Serves the root's ServiceComponentBuilderEntryPoint; without this binding that entry point
     * would have no provider and Dagger would fail the build.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
