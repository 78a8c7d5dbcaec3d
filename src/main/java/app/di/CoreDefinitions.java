/*
 * Supplies Koin definition lambdas that construct the app's services and view models on demand.
 * Each public static instance carries a fixed index from 0 to 29, and invoke switches on that
 * index to build exactly one type. Every constructor argument is fetched from the Koin Scope
 * passed as the first argument. The types form chains: AppPreferences needs only a Context, most
 * API-backed services pair an API interface with AppPreferences, and the later branches build view
 * models from those services. Nothing is resolved until Koin calls invoke, so a missing definition
 * only shows up then, as an exception thrown out of invoke.
 */
package app.di;

import android.content.Context;

import app.quanorex.AuthorizedRequester;
import app.quanorex.CarDetailFetcher;
import app.quanorex.EraNameService;
import app.quanorex.FileManager;
import app.quanorex.MapBitmapLoader;
import app.quanorex.MessageListFetcher;
import app.quanorex.PoiSearcher;
import app.quanorex.ReservationFetcher;
import app.quanorex.SkbRequestService;
import app.quanorex.QuanoRexApiClient;
import app.quanorex.viewmodel.CarDetailViewModel;
import app.quanorex.viewmodel.ConfigViewModel;
import app.quanorex.viewmodel.FirstUseBannerViewModel;
import app.quanorex.viewmodel.IdmBannerState;
import app.quanorex.viewmodel.LoginLauncher;
import app.quanorex.viewmodel.MapViewModel;
import app.quanorex.viewmodel.NavigationViewModel;
import app.quanorex.viewmodel.ReservationViewModel;
import app.quanorex.viewmodel.StationMapViewModel;
import app.quanorex.viewmodel.UrlViewModel;
import app.skb.AppPreferences;
import app.skb.ExaminationDefaults;
import app.skb.LogFileManager;
import app.skb.PlaceInfoStore;
import app.skb.RegistrationChecker;
import app.skb.RemoteConfigLookup;
import app.skb.SkbKeySessionManager;
import app.skb.LogRepository;
import app.skb.ServiceUrls;
import app.skb.AnalyticsLogger;
import app.skb.DetailSearchViewModel;
import app.skb.UrlValidator;
import app.skb.UrlWhiteList;

import api.CarApi;
import api.ConfigApi;
import api.HomeApi;
import api.MapSearchApi;
import api.MemberApi;
import api.MessageApi;
import api.ReservationApi;
import api.SessionApi;
import api.SkbApi;

import com.ixvano.android.dcarshare.model.data.AppConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;

/**
 * Koin の single / viewModel 定義で使うラムダ。index ごとに生成するインスタンスを切り替える。
 */
public final class CoreDefinitions extends Lambda implements Function2 {
    /**
     * Every instance holds no state besides its index. The second constructor argument must match
     * a case label in invoke, or the call falls through to the default branch.
     */
    public static final CoreDefinitions serviceUrls = new CoreDefinitions(2, 0);

    public static final CoreDefinitions examinationDefaults = new CoreDefinitions(2, 1);

    public static final CoreDefinitions analyticsLogger = new CoreDefinitions(2, 2);

    public static final CoreDefinitions urlWhiteList = new CoreDefinitions(2, 3);

    public static final CoreDefinitions urlValidator = new CoreDefinitions(2, 4);

    public static final CoreDefinitions logFileManager = new CoreDefinitions(2, 5);

    public static final CoreDefinitions skbScope = new CoreDefinitions(2, 6);

    public static final CoreDefinitions skbKeySessionManager = new CoreDefinitions(2, 7);

    public static final CoreDefinitions reservationFetcher = new CoreDefinitions(2, 8);

    public static final CoreDefinitions skbRequestService = new CoreDefinitions(2, 9);

    public static final CoreDefinitions quanoRexApiClient = new CoreDefinitions(2, 10);

    public static final CoreDefinitions appPreferences = new CoreDefinitions(2, 11);

    public static final CoreDefinitions fileManager = new CoreDefinitions(2, 12);

    public static final CoreDefinitions carDetailFetcher = new CoreDefinitions(2, 13);

    /**
     * Index 14 builds a second CarDetailFetcher. It differs from index 13 only in asking for the
     * CarApi registered under the "LongTimeoutCarApi" qualifier, so that qualified CarApi must be
     * registered or this branch throws.
     */
    public static final CoreDefinitions longTimeoutCarDetailFetcher = new CoreDefinitions(2, 14);

    public static final CoreDefinitions mapBitmapLoader = new CoreDefinitions(2, 15);

    public static final CoreDefinitions eraNameService = new CoreDefinitions(2, 16);

    public static final CoreDefinitions authorizedRequester = new CoreDefinitions(2, 17);

    public static final CoreDefinitions poiSearcher = new CoreDefinitions(2, 18);

    public static final CoreDefinitions messageListFetcher = new CoreDefinitions(2, 19);

    public static final CoreDefinitions navigationViewModel = new CoreDefinitions(2, 20);

    public static final CoreDefinitions urlViewModel = new CoreDefinitions(2, 21);

    public static final CoreDefinitions carDetailViewModel = new CoreDefinitions(2, 22);

    public static final CoreDefinitions mapViewModel = new CoreDefinitions(2, 23);

    public static final CoreDefinitions stationMapViewModel = new CoreDefinitions(2, 24);

    public static final CoreDefinitions reservationViewModel = new CoreDefinitions(2, 25);

    public static final CoreDefinitions firstUseBannerViewModel = new CoreDefinitions(2, 26);

    public static final CoreDefinitions idmBannerState = new CoreDefinitions(2, 27);

    public static final CoreDefinitions configViewModel = new CoreDefinitions(2, 28);

    /**
     * Index 29 has no case label of its own and is served by the default branch of invoke.
     */
    public static final CoreDefinitions loginLauncher = new CoreDefinitions(2, 29);

    /**
     * Selects the branch in invoke. It is final, so a given instance always builds the same type.
     */
    public final int index;

    /**
     * Every instance here passes arity 2 to Lambda, matching the two parameters of invoke: the
     * scope and the parameters holder.
     */
    public CoreDefinitions(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Koin calls this with the resolving Scope and the ParametersHolder of the request. Each call
     * constructs a new object; whether Koin reuses that object later depends on how the definition
     * is registered, not on this method.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParametersHolder it;
        Scope $this$single;
        // Java evaluates constructor arguments left to right, so lookups run in argument order. If
        // a later lookup throws, earlier lookups may already have created their objects, and the
        // exception propagates out of invoke with nothing returned.
        switch (this.index) {
            case 0: {
            // These unchecked casts assume Koin passes a Scope and a ParametersHolder. Any other
            // type throws ClassCastException before the null checks run.
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            // checkNotNullParameter throws a NullPointerException naming the parameter when the
            // argument is null, so a null scope fails here before any lookup is attempted.
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext2 = scopeContext;
                // A null qualifier asks Koin for the unqualified definition of the class, and the
                // null third argument forwards no parameters to that definition. The lookups in
                // the other branches follow the same pattern. ServiceUrls needs nothing but
                // AppConfig and is later resolved by ReservationViewModel (case 25).
                return new ServiceUrls((AppConfig) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, null));
            }
            // If cases 10, 17 and 11 supply these three types, building ExaminationDefaults also
            // reaches MemberApi, SessionApi and Context through them.
            case 1: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            // The three lookups run in constructor order. If any of them cannot be resolved, no
            // ExaminationDefaults is built. QuanoRexApiClient and AuthorizedRequester are
            // themselves built from an API plus AppPreferences (cases 10 and 17).
            return new ExaminationDefaults((QuanoRexApiClient) scopeContext2.get(Reflection.getOrCreateKotlinClass(QuanoRexApiClient.class), (Qualifier) null, null), (AuthorizedRequester) scopeContext2.get(Reflection.getOrCreateKotlinClass(AuthorizedRequester.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // A Context definition is required by cases 2, 3, 4, 5, 11, 12 and 15. Any of those
            // branches fails if the scope cannot supply one.
            case 2: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            // Because arguments are evaluated left to right, AppPreferences, and through it
            // Context, is resolved before the direct Context lookup in this call.
            return new AnalyticsLogger((AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null), (Context) scopeContext2.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, null));
            }
            // UrlWhiteList pulls EraNameService, which case 16 builds from ConfigApi and
            // AppConfig. Resolving it therefore fails if ConfigApi cannot be resolved.
            // NavigationViewModel and UrlViewModel (cases 20 and 21) resolve UrlWhiteList in turn.
            case 3: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext3 = scopeContext;
                // This one null qualifier is reused for all four lookups, so each resolves the
                // unqualified definition of its class.
                Qualifier qualifier = null;
                return new UrlWhiteList((EraNameService) scopeContext3.get(Reflection.getOrCreateKotlinClass(EraNameService.class), qualifier, null), (AppPreferences) scopeContext3.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, null), (AppConfig) scopeContext3.get(Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, null), (Context) scopeContext3.get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, null));
            }
            // UrlValidator depends only on Context and on none of the other types built in this
            // lambda.
            case 4: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext4 = scopeContext;
                return new UrlValidator((Context) scopeContext4.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, null));
            }
            // LogFileManager needs SkbRequestService, which case 9 builds from SkbApi and
            // AppPreferences. As a result, LogFileManager cannot be created unless SkbApi
            // resolves.
            case 5: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
                Qualifier qualifier = null;
                return new LogFileManager((SkbRequestService) scopeContext2.get(Reflection.getOrCreateKotlinClass(SkbRequestService.class), qualifier, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, null), (Context) scopeContext2.get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, null));
            }
            // LogRepository takes no constructor arguments, so this branch resolves nothing from
            // the scope after the null checks.
            case 6: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new LogRepository();
            }
            // SkbKeySessionManager is likewise built without arguments. QuanoRexViewModel in
            // ViewModelDefinitions resolves it from the scope.
            case 7: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new SkbKeySessionManager();
            }
            // ReservationFetcher pairs ReservationApi with AppPreferences. ReservationViewModel
            // and FirstUseBannerViewModel (cases 25 and 26) consume it, as does QuanoRexViewModel
            // in ViewModelDefinitions.
            case 8: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new ReservationFetcher((ReservationApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(ReservationApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // SkbRequestService pairs SkbApi with AppPreferences. It is the dependency that
            // LogFileManager (case 5) pulls.
            case 9: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new SkbRequestService((SkbApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(SkbApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // QuanoRexApiClient pairs MemberApi with AppPreferences. ExaminationDefaults (case 1)
            // and UrlViewModel (case 21) resolve it.
            case 10: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new QuanoRexApiClient((MemberApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(MemberApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // AppPreferences depends only on Context, which makes it the common root of this
            // lambda. Cases 1, 2, 3, 5, 8, 9, 10, 13, 14, 15, 17, 19, 23, 26 and 27 all resolve
            // it, so a missing Context breaks every one of them.
            case 11: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext5 = scopeContext;
                return new AppPreferences((Context) scopeContext5.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, null));
            }
            // FileManager, like UrlValidator, needs only Context.
            case 12: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext6 = scopeContext;
                return new FileManager((Context) scopeContext6.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, null));
            }
            // This builds CarDetailFetcher from the unqualified CarApi. ReservationViewModel (case
            // 25) and QuanoRexViewModel ask for a CarDetailFetcher with a null qualifier.
            case 13: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new CarDetailFetcher((CarApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(CarApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            case 14: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            // A new qualifier object is created on every call. Koin's StringQualifier compares by
            // its string value, so each new instance still matches the same registered CarApi
            // definition.
            StringQualifier longTimeoutCarApi = new StringQualifier("LongTimeoutCarApi");
            // Only the CarApi lookup carries the qualifier; AppPreferences is still resolved
            // without one.
            return new CarDetailFetcher((CarApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(CarApi.class), longTimeoutCarApi, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // MapBitmapLoader takes four dependencies in the order HomeApi, AppPreferences,
            // AppConfig, Context. StationMapViewModel (case 24) is the branch here that resolves
            // it.
            case 15: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new MapBitmapLoader((HomeApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(HomeApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null), (AppConfig) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, null), (Context) scopeContext2.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, null));
            }
            // EraNameService depends on ConfigApi and AppConfig but not on AppPreferences.
            // UrlWhiteList (case 3) and ConfigViewModel (case 28) resolve it.
            case 16: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new EraNameService((ConfigApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(ConfigApi.class), (Qualifier) null, null), (AppConfig) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, null));
            }
            // AuthorizedRequester pairs SessionApi with AppPreferences. It is resolved by
            // ExaminationDefaults (case 1) and by ReservationViewModel (case 25).
            case 17: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new AuthorizedRequester((SessionApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(SessionApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // PoiSearcher needs only MapSearchApi. CarDetailViewModel (case 22) resolves it.
            case 18: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext7 = scopeContext;
                return new PoiSearcher((MapSearchApi) scopeContext7.get(Reflection.getOrCreateKotlinClass(MapSearchApi.class), (Qualifier) null, null));
            }
            // MessageListFetcher pairs MessageApi with AppPreferences. No other branch in this
            // lambda resolves it.
            case 19: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext2 = scopeContext;
            return new MessageListFetcher((MessageApi) scopeContext2.get(Reflection.getOrCreateKotlinClass(MessageApi.class), (Qualifier) null, null), (AppPreferences) scopeContext2.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // From this branch on, the null-check messages name the receiver $this$viewModel
            // instead of $this$single, but construction works the same way. NavigationViewModel
            // needs only UrlWhiteList, yet through case 3 that lookup can also reach
            // EraNameService, AppPreferences, AppConfig and Context.
            case 20: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext8 = scopeContext;
                return new NavigationViewModel((UrlWhiteList) scopeContext8.get(Reflection.getOrCreateKotlinClass(UrlWhiteList.class), (Qualifier) null, null));
            }
            // UrlViewModel combines QuanoRexApiClient (case 10) and UrlWhiteList (case 3) with
            // RegistrationChecker. No branch of this lambda constructs RegistrationChecker, so the
            // scope must resolve it from another definition.
            case 21: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext9 = scopeContext;
            return new UrlViewModel((QuanoRexApiClient) scopeContext9.get(Reflection.getOrCreateKotlinClass(QuanoRexApiClient.class), (Qualifier) null, null), (UrlWhiteList) scopeContext9.get(Reflection.getOrCreateKotlinClass(UrlWhiteList.class), (Qualifier) null, null), (RegistrationChecker) scopeContext9.get(Reflection.getOrCreateKotlinClass(RegistrationChecker.class), (Qualifier) null, null));
            }
            // The PoiSearcher lookup comes from case 18. PlaceInfoStore is not built by any branch
            // of this lambda.
            case 22: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext10 = scopeContext;
            // Resolving ExaminationDefaults can build QuanoRexApiClient, AuthorizedRequester and
            // AppPreferences on first use. Creating this view model may therefore trigger that
            // whole chain.
            return new CarDetailViewModel((PoiSearcher) scopeContext10.get(Reflection.getOrCreateKotlinClass(PoiSearcher.class), (Qualifier) null, null), (PlaceInfoStore) scopeContext10.get(Reflection.getOrCreateKotlinClass(PlaceInfoStore.class), (Qualifier) null, null), (ExaminationDefaults) scopeContext10.get(Reflection.getOrCreateKotlinClass(ExaminationDefaults.class), (Qualifier) null, null));
            }
            // MapViewModel asks for CarDetailFetcher under the "LongTimeoutCarRepository"
            // qualifier. Only a CarDetailFetcher registered with that exact string satisfies this
            // lookup; an unqualified definition does not.
            case 23: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext11 = scopeContext;
            StringQualifier longTimeoutCarRepository = new StringQualifier("LongTimeoutCarRepository");
            // The other three lookups, DetailSearchViewModel, AppConfig and AppPreferences, are
            // unqualified.
            return new MapViewModel((CarDetailFetcher) scopeContext11.get(Reflection.getOrCreateKotlinClass(CarDetailFetcher.class), longTimeoutCarRepository, null), (DetailSearchViewModel) scopeContext11.get(Reflection.getOrCreateKotlinClass(DetailSearchViewModel.class), (Qualifier) null, null), (AppConfig) scopeContext11.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, null), (AppPreferences) scopeContext11.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // StationMapViewModel's only dependency is MapBitmapLoader, so creating it can trigger
            // the four lookups of case 15.
            case 24: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                Scope scopeContext12 = scopeContext;
                return new StationMapViewModel((MapBitmapLoader) scopeContext12.get(Reflection.getOrCreateKotlinClass(MapBitmapLoader.class), (Qualifier) null, null));
            }
            // ReservationViewModel performs six lookups, the most in this lambda:
            // CarDetailFetcher, ReservationFetcher, AuthorizedRequester, RemoteConfigLookup,
            // AppConfig and ServiceUrls, in that order. The CarDetailFetcher lookup is
            // unqualified, unlike the one in case 23.
            case 25: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext13 = scopeContext;
            return new ReservationViewModel((CarDetailFetcher) scopeContext13.get(Reflection.getOrCreateKotlinClass(CarDetailFetcher.class), (Qualifier) null, null), (ReservationFetcher) scopeContext13.get(Reflection.getOrCreateKotlinClass(ReservationFetcher.class), (Qualifier) null, null), (AuthorizedRequester) scopeContext13.get(Reflection.getOrCreateKotlinClass(AuthorizedRequester.class), (Qualifier) null, null), (RemoteConfigLookup) scopeContext13.get(Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), (Qualifier) null, null), (AppConfig) scopeContext13.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, null), (ServiceUrls) scopeContext13.get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), (Qualifier) null, null));
            }
            // FirstUseBannerViewModel resolves the ReservationFetcher, RemoteConfigLookup and
            // ServiceUrls types that ReservationViewModel also takes, plus AppPreferences.
            case 26: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext14 = scopeContext;
            return new FirstUseBannerViewModel((ReservationFetcher) scopeContext14.get(Reflection.getOrCreateKotlinClass(ReservationFetcher.class), (Qualifier) null, null), (RemoteConfigLookup) scopeContext14.get(Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), (Qualifier) null, null), (ServiceUrls) scopeContext14.get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), (Qualifier) null, null), (AppPreferences) scopeContext14.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // IdmBannerState resolves RegistrationChecker, RemoteConfigLookup and AppPreferences,
            // in that order.
            case 27: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext15 = scopeContext;
            return new IdmBannerState((RegistrationChecker) scopeContext15.get(Reflection.getOrCreateKotlinClass(RegistrationChecker.class), (Qualifier) null, null), (RemoteConfigLookup) scopeContext15.get(Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), (Qualifier) null, null), (AppPreferences) scopeContext15.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), (Qualifier) null, null));
            }
            // ConfigViewModel pairs AppConfig with the EraNameService of case 16.
            case 28: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Scope scopeContext16 = scopeContext;
            return new ConfigViewModel((AppConfig) scopeContext16.get(Reflection.getOrCreateKotlinClass(AppConfig.class), (Qualifier) null, null), (EraNameService) scopeContext16.get(Reflection.getOrCreateKotlinClass(EraNameService.class), (Qualifier) null, null));
            }
            // Index 29 (loginLauncher) lands here, as would any index without a case label. An
            // unknown index therefore yields a LoginLauncher rather than an error.
            default: {
            $this$single = (Scope) obj;
            it = (ParametersHolder) obj2;
            final Scope scopeContext = $this$single;
            final ParametersHolder parametersHolder = it;
            Intrinsics.checkNotNullParameter(scopeContext, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new LoginLauncher();
            }
        }
    }
}
