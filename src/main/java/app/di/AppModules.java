package app.di;

import api.CarApi;
import api.ConfigApi;
import api.HomeApi;
import api.MapSearchApi;
import api.MemberApi;
import api.MessageApi;
import api.ReservationApi;
import api.SessionApi;
import api.SkbApi;

import app.quanorex.AuthorizedRequester;
import app.quanorex.CarDetailFetcher;
import app.quanorex.QuanoRexApiClient;
import app.quanorex.EraNameService;
import app.quanorex.FileManager;
import app.quanorex.MapBitmapLoader;
import app.quanorex.MessageListFetcher;
import app.quanorex.PoiSearcher;
import app.quanorex.ReservationFetcher;
import app.quanorex.SkbRequestService;

import app.quanorex.viewmodel.QuanoRexViewModel;
import app.quanorex.viewmodel.ConfigViewModel;
import app.quanorex.viewmodel.FileViewModel;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.HomeController;
import app.quanorex.viewmodel.IdmBannerState;
import app.quanorex.viewmodel.LoginLauncher;
import app.quanorex.viewmodel.MapScreenModel;
import app.quanorex.viewmodel.MapViewModel;
import app.quanorex.viewmodel.NavigationViewModel;
import app.quanorex.viewmodel.NoticeViewModel;
import app.quanorex.viewmodel.ReservationViewModel;
import app.quanorex.viewmodel.SettingsViewModel;
import app.quanorex.viewmodel.StationMapViewModel;
import app.quanorex.viewmodel.StationViewModel;
import app.quanorex.viewmodel.ToastErrorViewModel;
import app.quanorex.viewmodel.UrlRouterViewModel;
import app.quanorex.viewmodel.UrlViewModel;

import app.skb.AnalyticsLogger;
import app.skb.AppEnvironment;
import app.skb.AppPreferences;
import app.skb.AppSession;
import app.skb.BlockageHolder;
import app.skb.CampaignBannerPeriod;
import app.skb.CommaSeparatedSettings;
import app.skb.DetailSearchViewModel;
import app.skb.DeviceRepositoryFlow;
import app.skb.ExaminationDefaults;
import app.skb.FelicaCardManager;
import app.skb.FelicaServiceConnector;
import app.skb.LocationPermissionChecker;
import app.skb.LogFileManager;
import app.skb.PlaceInfoStore;
import app.skb.RegistrationChecker;
import app.skb.RemoteConfigLookup;
import app.skb.RpCookieManager;
import app.skb.ServiceUrls;
import app.skb.SkbKeySessionManager;
import app.skb.SkbScope;
import app.skb.UrlValidator;
import app.skb.UrlWhiteList;

import com.ixvano.android.dcarshare.model.data.AppConfig;

import mapauth.MapAuth;
import mapauth.MapConsumer;
import mapauth.MapToken;

import http.ApiHttpClient;
import rest.ApiRetrofit;

import qualifier.Qualifier;
import scope.Qualifiers;
import modules.ModuleDefinition;
import definition.BeanDefinition;
import definition.Kind;
import instance.InstanceFactory;
import instance.ScopeDefinition;
import support.AdapterStrings;

import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

import functions.Function1;

import kotlin.Unit;

/**
 * One function object per module body; the variant field picks which set of definitions invoke
 * registers into the ModuleDefinition it is given.
 */
public final class AppModules extends Lambda implements Function1 {
    /**
     * Variant 0 registers the network layer: HTTP clients, Retrofit instances and API interfaces,
     * all as singletons.
     */
    public static final AppModules networkModules = new AppModules(1, 0);
    /**
     * Variant 1 registers app-wide services and configuration holders, all as singletons.
     */
    public static final AppModules serviceModules = new AppModules(1, 1);
    /**
     * Variant 2 registers repositories and fetchers, all as singletons.
     */
    public static final AppModules repositoryModules = new AppModules(1, 2);
    /**
     * Any variant other than 0, 1 or 2 falls to the default branch, which registers screen-level
     * models as factories.
     */
    public static final AppModules factoryModules = new AppModules(1, 3);
    /**
     * Fixed at construction; the four shared instances above use 0 to 3, and a new instance with
     * any other value behaves like 3.
     */
    public final int variant;

    /**
     * Arity is handed to Lambda; every shared instance passes 1 because invoke takes one argument,
     * the module being filled.
     */
    public AppModules(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0: {
                ModuleDefinition $this$module = (ModuleDefinition) p1;
                // Fails fast with the parameter name if the module is null, before any definition
                // is built.
                Intrinsics.requireNotNullParameter($this$module, "$this$module");

                BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapAuth.class), null, MapBasicAuthDefinition.INSTANCE, Kind.Singleton);
                InstanceFactory instanceFactory = AdapterStrings.createFactory(beanDefinition, $this$module);
                // singletons of a module created at start are kept for eager creation
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // Keyed by type only, so a second unqualified MapToken definition in the same
                // module would clash with this one.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapToken.class), null, AppServiceDefinitions.createMapTokenProvider, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // The unqualified ApiHttpClient; the map client below is told apart only by its
                // "ClientForMap" qualifier.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ApiHttpClient.class), null, AppServiceDefinitions.createMapConfig, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // The unqualified ApiRetrofit. Two more ApiRetrofit singletons follow, each
                // needing its qualifier to be resolved instead of this one.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ApiRetrofit.class), null, AppServiceDefinitions.createMapRetrofit, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // The qualifier name must match exactly wherever this Retrofit is looked up; a
                // typo resolves nothing or falls back to another binding.
                String longTimeoutRetrofitName = "LongTimeoutRetrofitClient";
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ApiRetrofit.class), new Qualifier(longTimeoutRetrofitName), AppServiceDefinitions.createRetrofit, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ConfigApi.class), null, AppServiceDefinitions.createConfigApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(CarApi.class), null, AppServiceDefinitions.createCarApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // Second CarApi binding; without the "LongTimeoutCarApi" qualifier it would
                // collide with the default CarApi just above.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(CarApi.class), new Qualifier("LongTimeoutCarApi"), AppServiceDefinitions.createLongTimeoutRetrofit, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(HomeApi.class), null, AppServiceDefinitions.createHomeApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(SessionApi.class), null, AppServiceDefinitions.createSessionApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MessageApi.class), null, AppServiceDefinitions.createMessageApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ReservationApi.class), null, AppServiceDefinitions.createReservationApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(SkbApi.class), null, AppServiceDefinitions.createSkbApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MemberApi.class), null, AppServiceDefinitions.createMemberApi, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // MapConsumer is built by its own definition object rather than a shared one from
                // AppServiceDefinitions.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapConsumer.class), null, MapConsumerDefinition.INSTANCE, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // Separate map client so map calls can be configured apart from the default
                // ApiHttpClient; it is found only by this qualifier.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ApiHttpClient.class), new Qualifier("ClientForMap"), AppServiceDefinitions.createMapClient, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // Retrofit for map calls, registered under "RetrofitForMap" so it does not replace
                // the default or long-timeout ApiRetrofit.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ApiRetrofit.class), new Qualifier("RetrofitForMap"), MapClientDefinition.INSTANCE, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // MapSearchApi is given no qualifier of its own; which Retrofit it is built on is
                // decided inside resolveMapRetrofit.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapSearchApi.class), null, AppServiceDefinitions.resolveMapRetrofit, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                // Returning Unit satisfies the Function1 contract; the caller uses only the side
                // effects on the module.
                return Unit.INSTANCE;
            }
            case 1: {
                ModuleDefinition $this$module = (ModuleDefinition) p1;
                Intrinsics.requireNotNullParameter($this$module, "$this$module");

                // First service singleton; the eager check below only matters if the module was
                // created with createdAtStart set.
                BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(AppConfig.class), null, AppServiceDefinitions.loadAppConfig, Kind.Singleton);
                InstanceFactory instanceFactory = AdapterStrings.createFactory(beanDefinition, $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                // The following definitions come from AssetCopier rather than
                // AppServiceDefinitions; either source yields one instance per container.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ServiceUrls.class), null, AssetCopier.serviceUrls, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ExaminationDefaults.class), null, AssetCopier.examinationDefaults, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(AnalyticsLogger.class), null, AssetCopier.analyticsLogger, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(UrlWhiteList.class), null, AssetCopier.urlWhiteList, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(UrlValidator.class), null, AssetCopier.urlValidator, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(LogFileManager.class), null, AssetCopier.logFileManager, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(SkbScope.class), null, AssetCopier.skbScope, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(SkbKeySessionManager.class), null, AssetCopier.skbKeySessionManager, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                // From here on the factory names in AppServiceDefinitions differ from the bound
                // types; the binding type, not the factory name, is what callers resolve.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(RemoteConfigLookup.class), null, AppServiceDefinitions.createRepository, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(FelicaCardManager.class), null, AppServiceDefinitions.createContextHelper, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(FelicaServiceConnector.class), null, AppServiceDefinitions.createStorage, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(RegistrationChecker.class), null, AppServiceDefinitions.createNetworkStore, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(RpCookieManager.class), null, AppServiceDefinitions.createAppConfigStore, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(PlaceInfoStore.class), null, AppServiceDefinitions.createPlaceInfoStore, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                // Registered as a singleton, so every lookup shares one DetailSearchViewModel
                // instance instead of getting a fresh one.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(DetailSearchViewModel.class), null, AppServiceDefinitions.createSessionStore, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(CampaignBannerPeriod.class), null, AppServiceDefinitions.createCampaignBannerPeriod, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(DeviceRepositoryFlow.class), null, AppServiceDefinitions.createDeviceRepositoryFlow, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(BlockageHolder.class), null, AppServiceDefinitions.createBlockageHolder, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(CommaSeparatedSettings.class), null, AppServiceDefinitions.createCommaSeparatedSettings, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(AppSession.class), null, AppServiceDefinitions.createAppSession, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(AppEnvironment.class), null, AppServiceDefinitions.createAppEnvironment, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(LocationPermissionChecker.class), null, AppServiceDefinitions.createLocationPermissionChecker, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                // Ends the service module; none of these singletons are created until first lookup
                // unless the module is eager.
                return Unit.INSTANCE;
            }
            case 2: {
                ModuleDefinition $this$module = (ModuleDefinition) p1;
                Intrinsics.requireNotNullParameter($this$module, "$this$module");

                // Repository bodies follow the same pattern as the other singleton modules: build
                // a definition, wrap it, queue it only if eager.
                BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(AppPreferences.class), null, AssetCopier.appPreferences, Kind.Singleton);
                InstanceFactory instanceFactory = AdapterStrings.createFactory(beanDefinition, $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }

                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(FileManager.class), null, AssetCopier.fileManager, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(CarDetailFetcher.class), null, AssetCopier.carDetailFetcher, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                // CarDetailFetcher (long-timeout variant)
                String longTimeoutCarRepoName = "LongTimeoutCarRepository";
                // Second CarDetailFetcher binding; the qualifier string must match the one used at
                // lookup, or the unqualified fetcher is returned instead.
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(CarDetailFetcher.class), new Qualifier(longTimeoutCarRepoName), AssetCopier.longTimeoutCarRepository, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapBitmapLoader.class), null, AssetCopier.mapBitmapLoader, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(EraNameService.class), null, AssetCopier.eraNameService, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(AuthorizedRequester.class), null, AssetCopier.authorizedRequester, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(PoiSearcher.class), null, AssetCopier.poiSearcher, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MessageListFetcher.class), null, AssetCopier.messageListFetcher, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ReservationFetcher.class), null, AssetCopier.reservationFetcher, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(SkbRequestService.class), null, AssetCopier.skbRequestService, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                instanceFactory = AdapterStrings.createFactory(new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(QuanoRexApiClient.class), null, AssetCopier.quanoRexApiClient, Kind.Singleton), $this$module);
                if ($this$module.createdAtStart) {
                    $this$module.eagerInstances.add(instanceFactory);
                }
                // Ends the repository module after registering each repository once.
                return Unit.INSTANCE;
            }
            default: {
                ModuleDefinition $this$module = (ModuleDefinition) p1;
                Intrinsics.requireNotNullParameter($this$module, "$this$module");

                // every definition here is a factory: a new instance on each lookup
                BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(LoginLauncher.class), null, AssetCopier.loginLauncher, Kind.Factory);
                // Factory definitions go in as scope definitions and are never added to
                // eagerInstances, so none are created at start.
                $this$module.addScopeDefinition(new ScopeDefinition(beanDefinition));

                // Screen models below are built by BannerState and later AssetCopier factories;
                // each lookup yields a new object.
                BeanDefinition mapScreenModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapScreenModel.class), null, BannerState.mapScreenState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(mapScreenModelDefinition));

                BeanDefinition stationViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(StationViewModel.class), null, BannerState.stationState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(stationViewModelDefinition));

                BeanDefinition settingsViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(SettingsViewModel.class), null, BannerState.settingsState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(settingsViewModelDefinition));

                BeanDefinition quanoRexViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(QuanoRexViewModel.class), null, BannerState.quanoRexState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(quanoRexViewModelDefinition));

                BeanDefinition urlRouterViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(UrlRouterViewModel.class), null, BannerState.urlRouterState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(urlRouterViewModelDefinition));

                BeanDefinition homeControllerDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(HomeController.class), null, BannerState.homeState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(homeControllerDefinition));

                BeanDefinition toastErrorViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ToastErrorViewModel.class), null, BannerState.toastErrorState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(toastErrorViewModelDefinition));

                BeanDefinition noticeViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(NoticeViewModel.class), null, BannerState.noticeState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(noticeViewModelDefinition));

                BeanDefinition navigationViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(NavigationViewModel.class), null, AssetCopier.navigationViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(navigationViewModelDefinition));

                BeanDefinition urlViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(UrlViewModel.class), null, AssetCopier.urlViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(urlViewModelDefinition));

                BeanDefinition fileViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(FileViewModel.class), null, AssetCopier.fileViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(fileViewModelDefinition));

                BeanDefinition mapViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(MapViewModel.class), null, AssetCopier.mapViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(mapViewModelDefinition));

                BeanDefinition stationMapViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(StationMapViewModel.class), null, AssetCopier.stationMapViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(stationMapViewModelDefinition));

                BeanDefinition reservationViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ReservationViewModel.class), null, AssetCopier.reservationViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(reservationViewModelDefinition));

                BeanDefinition firstUseBannerViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(FirstUseBannerViewModel.class), null, AssetCopier.firstUseBannerViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(firstUseBannerViewModelDefinition));

                // IdmBannerState is a factory here, so its state is not shared between lookups.
                BeanDefinition idmBannerStateDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(IdmBannerState.class), null, AssetCopier.idmBannerState, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(idmBannerStateDefinition));

                BeanDefinition configViewModelDefinition = new BeanDefinition(Qualifiers.DEFAULT, Reflection.factory.toKClass(ConfigViewModel.class), null, AssetCopier.configViewModel, Kind.Factory);
                $this$module.addScopeDefinition(new ScopeDefinition(configViewModelDefinition));
                // Ends the factory module; nothing in this branch depends on createdAtStart.
                return Unit.INSTANCE;
            }
        }

    }
}
