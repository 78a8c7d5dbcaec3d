/*
 * Fills Koin modules with the app's dependency-injection bindings, one group per variant: network
 * clients and API services, app-wide services, repositories and fetchers, and view models. Each
 * static instance is a one-argument function, and passing it a Module runs the matching switch
 * branch. That branch builds a BeanDefinition per type and indexes it under its class, an optional
 * string qualifier and the root scope. Branches 0 to 2 register singletons and also queue them for
 * eager creation when the module was made with created-at-start set, while the last branch
 * registers factories only. No object is constructed here; each definition function runs later,
 * when Koin first resolves its type.
 */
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
import app.quanorex.viewmodel.CarDetailViewModel;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.HomeController;
import app.quanorex.viewmodel.IdmBannerState;
import app.quanorex.viewmodel.LoginLauncher;
import app.quanorex.viewmodel.MapViewModel;
import app.quanorex.viewmodel.NavigationViewModel;
import app.quanorex.viewmodel.NearbyCarViewModel;
import app.quanorex.viewmodel.ReservationViewModel;
import app.quanorex.viewmodel.SettingsViewModel;
import app.quanorex.viewmodel.SettingsViewModel2;
import app.quanorex.viewmodel.StartupViewModel;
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

import interceptor.BasicAuthInterceptor;
import interceptor.ConsumerKeyInterceptor;
import interceptor.RequestInterceptor;

import manager.LocationTracker;
import manager.PushIntentHandler;
import manager.ViewStateHolder;

import viewmodel.UserViewModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Extends Kotlin's Lambda so that one class serves as four separate module-building functions;
 * each static instance passes arity 1 up to Lambda, matching the single Module parameter of
 * Function1's invoke.
 */
public final class AppModules extends Lambda implements Function1 {
    /**
     * Variant 0, the network and API registrations. The statics are built once when the class
     * loads and carry no state beyond their variant, so invoking the same one on two fresh modules
     * gives both the same set of definitions.
     */
    public static final AppModules networkModules = new AppModules(1, 0);
    /**
     * Variant 1, the app-wide service singletons handled by the second switch case.
     */
    public static final AppModules serviceModules = new AppModules(1, 1);
    /**
     * Variant 2, the repository and fetcher singletons handled by the third switch case.
     */
    public static final AppModules repositoryModules = new AppModules(1, 2);
    /**
     * Variant 3 has no case of its own and is served by the default branch; a constructor call
     * with any other variant value, such as 7 or -1, would register that same set of factories.
     */
    public static final AppModules factoryModules = new AppModules(1, 3);
    /**
     * Read only by invoke to choose a branch; being final, it cannot change after construction, so
     * each instance always fills a module with the same definitions.
     */
    public final int variant;

    public AppModules(int arity, int variant) {
        // Lambda keeps the arity as the function's declared parameter count; invoke never reads
        // it, so only variant affects what gets registered.
        super(arity);
        this.variant = variant;
    }

    /**
     * Called with the module to fill; the Module acts as the receiver of every registration, and
     * the return value carries no data.
     */
    @Override
    public final Object invoke(Object p1) {
        // Branch choice: 0 network clients and APIs, 1 app-wide services, 2 repositories and
        // fetchers, anything else view models and other per-use objects. Each branch only adds to
        // the module it is given and never reads what other branches added.
        switch (this.variant) {
            case 0: {
                // The parameter is typed Object because of Function1, so this cast is where a
                // wrong argument type fails, with ClassCastException, before any definition is
                // indexed.
                Module $this$module = (Module) p1;
                // Kotlin's runtime null check throws on a null module, so nothing past this line
                // runs for null input.
                Intrinsics.checkNotNullParameter($this$module, "$this$module");

                // Every definition in this file is keyed to the root scope, so it can be resolved
                // from any scope and lives as long as the Koin application. The null qualifier
                // makes this the default binding for its class. The empty secondary-type list
                // means only a request for this exact class finds it; a request for a supertype or
                // interface does not.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BasicAuthInterceptor.class), null, MapBasicAuthDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
                // A SingleInstanceFactory creates its instance on the first lookup and returns
                // that same object on every later lookup, so all resolvers share it.
                SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
                // Indexes the factory under its class, qualifier and scope so lookups can find it;
                // a definition wrapped in a factory but never indexed could not be resolved at
                // all.
                $this$module.indexPrimaryType(instanceFactory);
                // singletons of a module created at start are kept for eager creation
                if ($this$module.get_createdAtStart()) {
                    // Koin builds each instance on this list when the application starts instead
                    // of on first use. The Module built in ModuleHolder passes false, so for it
                    // this branch is skipped and every singleton stays lazy.
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // Like every definition here, the RequestInterceptor's constructing function runs
                // only at resolution, so it may depend on types registered further down this
                // branch or in another module.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RequestInterceptor.class), null, AppServiceDefinitions.createMapTokenProvider, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // The unqualified OkHttpClient; a lookup of OkHttpClient with no qualifier
                // resolves to this one, never to the "ClientForMap" client registered later in
                // this branch.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, AppServiceDefinitions.createMapConfig, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // First of three Retrofit bindings in this branch: this unqualified one,
                // "LongTimeoutRetrofitClient" and "RetrofitForMap". Each is a separate singleton,
                // so up to three Retrofit instances exist once all have been resolved.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Retrofit.class), null, AppServiceDefinitions.createMapRetrofit, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // The qualifier text is the lookup key: an injection site must pass a
                // StringQualifier with exactly this string. A lookup spelled any other way does
                // not match this binding.
                String longTimeoutRetrofitName = "LongTimeoutRetrofitClient";
                // Same Retrofit class as the binding above, told apart only by the qualifier,
                // which is what lets both be indexed side by side.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier(longTimeoutRetrofitName), AppServiceDefinitions.createRetrofit, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // ConfigApi, HomeApi, SessionApi, MessageApi, ReservationApi, SkbApi and MemberApi
                // each have one unqualified binding in this branch, so a plain lookup of any of
                // them returns its single shared instance.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConfigApi.class), null, AppServiceDefinitions.resolveConfigApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // The first of two CarApi bindings: a plain request gets this one, while a request
                // qualified with "LongTimeoutCarApi" gets the next. Both are singletons, so all
                // callers of one variant share that variant's instance.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarApi.class), null, AppServiceDefinitions.resolveCarApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // Qualifier given inline rather than through a local variable; every injection
                // site that wants this binding must repeat the same string.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarApi.class), new StringQualifier("LongTimeoutCarApi"), AppServiceDefinitions.createLongTimeoutRetrofit, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // A failure inside the HomeApi definition function, as with any definition here,
                // appears when the type is first resolved, not while this branch runs.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeApi.class), null, AppServiceDefinitions.resolveHomeApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionApi.class), null, AppServiceDefinitions.resolveSessionApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageApi.class), null, AppServiceDefinitions.resolveMessageApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationApi.class), null, AppServiceDefinitions.resolveReservationApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SkbApi.class), null, AppServiceDefinitions.resolveSkbApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MemberApi.class), null, AppServiceDefinitions.resolveMemberApi, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // ConsumerKeyInterceptor joins the BasicAuthInterceptor and RequestInterceptor
                // singletons; each interceptor class has a single unqualified binding, so every
                // resolver receives the same object.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConsumerKeyInterceptor.class), null, MapConsumerDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // Second OkHttpClient, reachable only with the "ClientForMap" qualifier; it is a
                // distinct singleton from the unqualified client, and each is built by its own
                // definition function.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("ClientForMap"), AppServiceDefinitions.createMapClient, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // Retrofit under "RetrofitForMap"; a Retrofit lookup with no qualifier, or with
                // "LongTimeoutRetrofitClient", never returns this one.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Retrofit.class), new StringQualifier("RetrofitForMap"), MapClientDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // MapSearchApi closes this branch, which indexes 18 bindings in all, 4 of them
                // qualified.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MapSearchApi.class), null, AppServiceDefinitions.resolveMapRetrofit, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // Function1 must return an object, and Unit.INSTANCE marks that the branch acted
                // only on the module. The return also keeps control from falling through into the
                // next case.
                return Unit.INSTANCE;
            }
            case 1: {
                Module $this$module = (Module) p1;
                // The same cast and null check as branch 0; each case repeats them because each
                // declares its own local module variable.
                Intrinsics.checkNotNullParameter($this$module, "$this$module");

                // Branch 1 indexes 26 app-wide singletons, starting with AppConfig. As in branch
                // 0, each is built lazily on first resolution unless the module was created at
                // start.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppConfig.class), null, AppServiceDefinitions.loadAppConfig, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // ServiceUrls through SkbKeySessionManager take their functions from
                // CoreDefinitions, while AppConfig and the types from RemoteConfigLookup onward
                // use AppServiceDefinitions; Koin only uses the function object passed, not the
                // class that supplies it.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, CoreDefinitions.serviceUrls, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ExaminationDefaults.class), null, CoreDefinitions.examinationDefaults, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, CoreDefinitions.analyticsLogger, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UrlWhiteList.class), null, CoreDefinitions.urlWhiteList, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UrlValidator.class), null, CoreDefinitions.urlValidator, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LogFileManager.class), null, CoreDefinitions.logFileManager, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                // SkbScope is registered as an ordinary root-scope singleton; this definition does
                // not declare a Koin scope of its own.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SkbScope.class), null, CoreDefinitions.skbScope, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SkbKeySessionManager.class), null, CoreDefinitions.skbKeySessionManager, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // RemoteConfigLookup and the types after it are still Kind.Singleton in the root
                // scope, so repeated lookups across screens share one instance and whatever state
                // it keeps.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), null, AppServiceDefinitions.createRepository, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FelicaCardManager.class), null, AppServiceDefinitions.createContextHelper, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FelicaServiceConnector.class), null, AppServiceDefinitions.createStorage, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegistrationChecker.class), null, AppServiceDefinitions.createNetworkStore, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RpCookieManager.class), null, AppServiceDefinitions.createAppConfigStore, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceInfoStore.class), null, AppServiceDefinitions.createPlaceInfoStore, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // DetailSearchViewModel is a singleton here, unlike the view models in the default
                // branch, so every resolver gets the same instance for the life of the Koin
                // application.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailSearchViewModel.class), null, AppServiceDefinitions.createSessionStore, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CampaignBannerPeriod.class), null, AppServiceDefinitions.createCampaignBannerPeriod, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceRepositoryFlow.class), null, AppServiceDefinitions.createDeviceRepositoryFlow, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BlockageHolder.class), null, AppServiceDefinitions.createBranchRepositoryFlow, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CommaSeparatedSettings.class), null, AppServiceDefinitions.createCommaSeparatedSettings, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // AppSession is one shared instance, so any values it holds are seen by every
                // class that resolves it.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppSession.class), null, AppServiceDefinitions.createAppSession, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppEnvironment.class), null, AppServiceDefinitions.createAppEnvironment, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationPermissionChecker.class), null, AppServiceDefinitions.createLocationPermissionChecker, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // The activity-level helpers MainActivity injects.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PushIntentHandler.class), null, AppServiceDefinitions.createPushIntentHandler, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // Registration order does not set creation order: unless the module is created at
                // start, Koin builds each singleton when it is first requested and resolves that
                // singleton's own dependencies at that moment.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ViewStateHolder.class), null, AppServiceDefinitions.createViewStateHolder, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // LocationTracker ends branch 1; none of its 26 bindings is qualified, so each of
                // these classes has exactly one binding in this branch.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationTracker.class), null, AppServiceDefinitions.createLocationTracker, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // Without this return, control would fall through into case 2 and add its
                // definitions to this same module as well.
                return Unit.INSTANCE;
            }
            case 2: {
                Module $this$module = (Module) p1;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");

                // Branch 2 indexes 12 singletons, starting with AppPreferences; being lazy, it is
                // not built ahead of the others unless something asks for it first or the module
                // is created at start.
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppPreferences.class), null, CoreDefinitions.appPreferences, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }

                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FileManager.class), null, CoreDefinitions.fileManager, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // The unqualified CarDetailFetcher; a lookup with no qualifier lands here and
                // never on the long-timeout binding that follows.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarDetailFetcher.class), null, CoreDefinitions.carDetailFetcher, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // CarDetailFetcher (long-timeout variant)
                String longTimeoutCarRepoName = "LongTimeoutCarRepository";
                // Qualified with "LongTimeoutCarRepository", so it coexists with the plain
                // CarDetailFetcher above as a separate shared instance; only lookups passing this
                // exact string reach it.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarDetailFetcher.class), new StringQualifier(longTimeoutCarRepoName), CoreDefinitions.longTimeoutCarDetailFetcher, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // MapBitmapLoader through QuanoRexApiClient, like every binding in this branch,
                // take their definition functions from CoreDefinitions.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MapBitmapLoader.class), null, CoreDefinitions.mapBitmapLoader, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EraNameService.class), null, CoreDefinitions.eraNameService, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthorizedRequester.class), null, CoreDefinitions.authorizedRequester, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PoiSearcher.class), null, CoreDefinitions.poiSearcher, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageListFetcher.class), null, CoreDefinitions.messageListFetcher, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationFetcher.class), null, CoreDefinitions.reservationFetcher, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SkbRequestService.class), null, CoreDefinitions.skbRequestService, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                // QuanoRexApiClient is the last of this branch's 12 singletons and, like the
                // others apart from the long-timeout fetcher, carries no qualifier.
                instanceFactory = new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(QuanoRexApiClient.class), null, CoreDefinitions.quanoRexApiClient, Kind.Singleton, CollectionsKt.emptyList()));
                $this$module.indexPrimaryType(instanceFactory);
                if ($this$module.get_createdAtStart()) {
                    $this$module.getEagerInstances().add(instanceFactory);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reached for variant 3 and for any value other than 0, 1 and 2.
                Module $this$module = (Module) p1;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");

                // every definition here is a factory: a new instance on each lookup
                BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginLauncher.class), null, CoreDefinitions.loginLauncher, Kind.Factory, CollectionsKt.emptyList());
                // Factory definitions are indexed but never put on the eager list, because a new
                // object per lookup cannot be built ahead of time; this branch therefore has no
                // created-at-start check.
                $this$module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));

                // Only the class literal, qualifier and scope form the lookup key; the local
                // variable's name has no effect, so this entry is found by requesting
                // StartupViewModel.
                BeanDefinition mapScreenModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StartupViewModel.class), null, ViewModelDefinitions.startupViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(mapScreenModelDefinition));

                BeanDefinition stationViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StationViewModel.class), null, ViewModelDefinitions.stationViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(stationViewModelDefinition));

                // SettingsViewModel and SettingsViewModel2 are separate classes, each with its own
                // unqualified binding, so requesting one never yields the other.
                BeanDefinition settingsViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, ViewModelDefinitions.settingsViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(settingsViewModelDefinition));

                // Each request for QuanoRexViewModel builds a fresh instance, so two screens
                // resolving it do not share state; keeping one instance across uses is up to
                // whatever holds the result.
                BeanDefinition quanoRexViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(QuanoRexViewModel.class), null, ViewModelDefinitions.quanoRexViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(quanoRexViewModelDefinition));

                BeanDefinition urlRouterViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UrlRouterViewModel.class), null, ViewModelDefinitions.urlRouterViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(urlRouterViewModelDefinition));

                // HomeController is a factory as well, so each resolver receives its own instance.
                BeanDefinition homeControllerDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeController.class), null, ViewModelDefinitions.homeController, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(homeControllerDefinition));

                BeanDefinition toastErrorViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ToastErrorViewModel.class), null, ViewModelDefinitions.toastErrorViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(toastErrorViewModelDefinition));

                BeanDefinition noticeViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsViewModel2.class), null, ViewModelDefinitions.settingsViewModel2, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(noticeViewModelDefinition));

                // NavigationViewModel through ConfigViewModel, like LoginLauncher, take their
                // functions from CoreDefinitions; the other factories here use
                // ViewModelDefinitions.
                BeanDefinition navigationViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NavigationViewModel.class), null, CoreDefinitions.navigationViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(navigationViewModelDefinition));

                BeanDefinition urlViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UrlViewModel.class), null, CoreDefinitions.urlViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(urlViewModelDefinition));

                // The key is CarDetailViewModel, whatever the local variable is called; a lookup
                // by any other class misses this entry.
                BeanDefinition fileViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarDetailViewModel.class), null, CoreDefinitions.carDetailViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(fileViewModelDefinition));

                BeanDefinition mapViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MapViewModel.class), null, CoreDefinitions.mapViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(mapViewModelDefinition));

                BeanDefinition stationMapViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StationMapViewModel.class), null, CoreDefinitions.stationMapViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(stationMapViewModelDefinition));

                BeanDefinition reservationViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReservationViewModel.class), null, CoreDefinitions.reservationViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(reservationViewModelDefinition));

                BeanDefinition firstUseBannerViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FirstUseBannerViewModel.class), null, CoreDefinitions.firstUseBannerViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(firstUseBannerViewModelDefinition));

                // IdmBannerState is also created anew on each lookup, so it keeps no values from
                // one resolution to the next.
                BeanDefinition idmBannerStateDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IdmBannerState.class), null, CoreDefinitions.idmBannerState, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(idmBannerStateDefinition));

                BeanDefinition configViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConfigViewModel.class), null, CoreDefinitions.configViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(configViewModelDefinition));

                // UserViewModel comes from a different package than the other view models here but
                // is registered the same way, as an unqualified root-scope factory.
                BeanDefinition userViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserViewModel.class), null, ViewModelDefinitions.userViewModel, Kind.Factory, CollectionsKt.emptyList());
                $this$module.indexPrimaryType(new FactoryInstanceFactory(userViewModelDefinition));

                BeanDefinition nearbyCarViewModelDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NearbyCarViewModel.class), null, ViewModelDefinitions.nearbyCarViewModel, Kind.Factory, CollectionsKt.emptyList());
                // NearbyCarViewModel is the last of this branch's 20 factory bindings.
                $this$module.indexPrimaryType(new FactoryInstanceFactory(nearbyCarViewModelDefinition));
                // Nothing in this branch reads the module's created-at-start flag, so that flag
                // has no effect on these bindings.
                return Unit.INSTANCE;
            }
        }

    }
}
