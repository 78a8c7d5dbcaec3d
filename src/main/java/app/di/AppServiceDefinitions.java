/*
 * Supplies the construction logic for a set of Koin dependency definitions, each one a Kotlin
 * two-argument function over a Koin Scope and a ParametersHolder. Each static field is one
 * instance of this class, and the index it carries picks the switch case that invoke runs. Every
 * case first checks that both arguments are non-null, then pulls what it needs from the Scope by
 * class and, where given, a string qualifier, and builds one object. The cases depend on one
 * another through the scope: several build Retrofit service proxies from a Retrofit, the Retrofit
 * cases sit on OkHttpClient instances with interceptors, and many others need the AppConfig that
 * case 25 parses from a bundled raw resource.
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

import app.quanorex.QuanoRexApiClient;
import app.quanorex.EraNameService;

import app.skb.AnalyticsLogger;
import app.skb.AppEnvironment;
import app.skb.AppPreferences;
import app.skb.AppSession;
import app.skb.BlockageHolder;
import app.skb.CampaignBannerPeriod;
import app.skb.CommaSeparatedSettings;
import app.skb.DetailSearchViewModel;
import app.skb.DeviceRepositoryFlow;
import app.skb.FelicaCardManager;
import app.skb.FelicaServiceConnector;
import app.skb.LocationPermissionChecker;
import app.skb.PlaceInfoStore;
import app.skb.RegistrationChecker;
import app.skb.RemoteConfigLookup;
import app.skb.RpCookieManager;
import app.skb.UrlValidator;

import interceptor.BasicAuthInterceptor;
import interceptor.ConsumerKeyInterceptor;
import interceptor.RequestInterceptor;

import factory.RetrofitFactory;

import manager.LocationTracker;
import manager.PushIntentHandler;
import manager.ViewStateHolder;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import kotlin.text.Charsets;

import android.content.Context;

import com.ixvano.android.dcarshare.R;
import com.ixvano.android.dcarshare.model.data.AppConfig;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/** Single-instance dependency definitions; the index picks which instance is built. */
public final class AppServiceDefinitions extends Lambda implements Function2 {

    /**
     * These fields are the only instances. Each one pairs arity 2 with the index that selects its
     * case in invoke. The field name is never consulted, so what a field builds depends only on
     * its index. For example, index 0 builds a SessionApi proxy over the unqualified Retrofit.
     */
    public static final AppServiceDefinitions resolveSessionApi;
    public static final AppServiceDefinitions resolveMessageApi;
    public static final AppServiceDefinitions resolveReservationApi;
    public static final AppServiceDefinitions resolveSkbApi;
    public static final AppServiceDefinitions resolveMemberApi;
    /**
     * Index 5 builds an OkHttpClient with request, consumer-key and logging interceptors.
     */
    public static final AppServiceDefinitions createMapClient;
    /**
     * Index 6 returns a MapSearchApi proxy, not a Retrofit. It needs a Retrofit registered under
     * the RetrofitForMap qualifier.
     */
    public static final AppServiceDefinitions resolveMapRetrofit;
    /**
     * Index 7 builds a RequestInterceptor around the scope's UrlValidator.
     */
    public static final AppServiceDefinitions createMapTokenProvider;
    /**
     * Index 8 builds a client through RetrofitFactory.createClient with 15 as the last argument.
     */
    public static final AppServiceDefinitions createMapConfig;
    /**
     * Index 9 builds a Retrofit from the unqualified OkHttpClient and AppConfig's baseUrl.
     */
    public static final AppServiceDefinitions createMapRetrofit;
    /**
     * Index 10 builds a Retrofit whose client is created inline with 60 as the last argument.
     */
    public static final AppServiceDefinitions createRetrofit;
    public static final AppServiceDefinitions resolveConfigApi;
    public static final AppServiceDefinitions resolveCarApi;
    /**
     * Index 13 returns a CarApi proxy over the Retrofit qualified LongTimeoutRetrofitClient.
     */
    public static final AppServiceDefinitions createLongTimeoutRetrofit;
    public static final AppServiceDefinitions resolveHomeApi;
    /**
     * Index 15 builds a RemoteConfigLookup.
     */
    public static final AppServiceDefinitions createRepository;
    /**
     * Index 16 builds a FelicaCardManager.
     */
    public static final AppServiceDefinitions createContextHelper;
    /**
     * Index 17 builds a FelicaServiceConnector.
     */
    public static final AppServiceDefinitions createStorage;
    /**
     * Index 18 builds a RegistrationChecker.
     */
    public static final AppServiceDefinitions createNetworkStore;
    /**
     * Index 19 builds an RpCookieManager.
     */
    public static final AppServiceDefinitions createAppConfigStore;
    public static final AppServiceDefinitions createPlaceInfoStore;
    /**
     * Index 21 builds a DetailSearchViewModel.
     */
    public static final AppServiceDefinitions createSessionStore;
    public static final AppServiceDefinitions createCampaignBannerPeriod;
    public static final AppServiceDefinitions createDeviceRepositoryFlow;
    /**
     * Index 24 builds a BlockageHolder.
     */
    public static final AppServiceDefinitions createBranchRepositoryFlow;
    /**
     * Index 25 parses AppConfig from the raw resource.
     */
    public static final AppServiceDefinitions loadAppConfig;
    public static final AppServiceDefinitions createCommaSeparatedSettings;
    public static final AppServiceDefinitions createAppSession;
    public static final AppServiceDefinitions createAppEnvironment;
    /**
     * Index 29 has no explicit case in invoke. It is built in the default branch as a
     * LocationPermissionChecker.
     */
    public static final AppServiceDefinitions createLocationPermissionChecker;
    public static final AppServiceDefinitions createPushIntentHandler;
    public static final AppServiceDefinitions createViewStateHolder;
    public static final AppServiceDefinitions createLocationTracker;
    /**
     * Set once in the constructor and never reassigned, so a given instance builds the same type
     * on every call to invoke.
     */
    public final int index;

    /**
     * The arity is handed to Kotlin's Lambda so the object reports itself as a two-parameter
     * function. Every field passes 2, which matches Function2.
     */
    public AppServiceDefinitions(final int arity, final int index) {
        super(arity);
        this.index = index;
    }

    static {
        // Indices run from 0 to 29 without gaps; index 29 has no case of its own and is served by
        // the default branch, so any index outside 0 to 28 builds a LocationPermissionChecker.
        // Indices 30 to 32, added after it, have cases of their own.
        resolveSessionApi = new AppServiceDefinitions(2, 0);
        resolveMessageApi = new AppServiceDefinitions(2, 1);
        resolveReservationApi = new AppServiceDefinitions(2, 2);
        resolveSkbApi = new AppServiceDefinitions(2, 3);
        resolveMemberApi = new AppServiceDefinitions(2, 4);
        createMapClient = new AppServiceDefinitions(2, 5);
        resolveMapRetrofit = new AppServiceDefinitions(2, 6);
        createMapTokenProvider = new AppServiceDefinitions(2, 7);
        createMapConfig = new AppServiceDefinitions(2, 8);
        createMapRetrofit = new AppServiceDefinitions(2, 9);
        createRetrofit = new AppServiceDefinitions(2, 10);
        resolveConfigApi = new AppServiceDefinitions(2, 11);
        resolveCarApi = new AppServiceDefinitions(2, 12);
        createLongTimeoutRetrofit = new AppServiceDefinitions(2, 13);
        resolveHomeApi = new AppServiceDefinitions(2, 14);
        createRepository = new AppServiceDefinitions(2, 15);
        createContextHelper = new AppServiceDefinitions(2, 16);
        createStorage = new AppServiceDefinitions(2, 17);
        createNetworkStore = new AppServiceDefinitions(2, 18);
        createAppConfigStore = new AppServiceDefinitions(2, 19);
        createPlaceInfoStore = new AppServiceDefinitions(2, 20);
        createSessionStore = new AppServiceDefinitions(2, 21);
        createCampaignBannerPeriod = new AppServiceDefinitions(2, 22);
        createDeviceRepositoryFlow = new AppServiceDefinitions(2, 23);
        createBranchRepositoryFlow = new AppServiceDefinitions(2, 24);
        loadAppConfig = new AppServiceDefinitions(2, 25);
        createCommaSeparatedSettings = new AppServiceDefinitions(2, 26);
        createAppSession = new AppServiceDefinitions(2, 27);
        createAppEnvironment = new AppServiceDefinitions(2, 28);
        createLocationPermissionChecker = new AppServiceDefinitions(2, 29);
        createPushIntentHandler = new AppServiceDefinitions(2, 30);
        createViewStateHolder = new AppServiceDefinitions(2, 31);
        createLocationTracker = new AppServiceDefinitions(2, 32);
    }

    /**
     * Casts the receiver to Scope and the parameters to ParametersHolder. Arguments of any other
     * type therefore fail with ClassCastException before the null checks run. Each case checks the
     * parameters for null but never reads them, so dependencies come only from the scope.
     */
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Cases 0 to 28 and 30 to 32 are explicit. Every other value, 29 included, falls through
        // to the default branch.
        switch (this.index) {
            case 0: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Scope.get with a null qualifier asks for the default binding and throws if the
                // scope has none. Retrofit.create then returns a proxy that implements SessionApi
                // and sends requests through the Retrofit's client when its methods are called;
                // nothing is sent at this point. Cases 1 to 4, 11, 12 and 14 follow the same
                // pattern, each calling create separately.
                return (SessionApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(SessionApi.class);
            }
            case 1: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (MessageApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(MessageApi.class);
            }
            case 2: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (ReservationApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ReservationApi.class);
            }
            case 3: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (SkbApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(SkbApi.class);
            }
            case 4: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (MemberApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(MemberApi.class);
            }
            case 5: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Both interceptors come from the scope. RequestInterceptor is the type case 7
                // constructs, and ConsumerKeyInterceptor is the type MapConsumerDefinition
                // constructs from the map settings in AppConfig.
                ConsumerKeyInterceptor consumerKeyInterceptor = (ConsumerKeyInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(ConsumerKeyInterceptor.class), null, null);
                RequestInterceptor requestInterceptor = (RequestInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(RequestInterceptor.class), null, null);
                // A fresh logging interceptor left at the library's default level. It is not
                // shared with any other client.
                HttpLoggingInterceptor networkInterceptor = new HttpLoggingInterceptor();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // The argument is a constant enum value, so this check always passes.
                Intrinsics.checkNotNullParameter(timeUnit, "unit");
                // 15-second timeouts
                builder.connectTimeout(15L, timeUnit);
                // The write and call timeouts are not set, so OkHttp's defaults apply to them.
                builder.readTimeout(15L, timeUnit);
                // Application interceptors run in the order they are added. RequestInterceptor
                // sees each request first and passes it on to ConsumerKeyInterceptor, and
                // responses travel back through them in reverse order.
                builder.addInterceptor(requestInterceptor);
                builder.addInterceptor(consumerKeyInterceptor);
                // As a network interceptor it sees each request as actually sent on the wire,
                // after both application interceptors, and once per network attempt, including
                // redirects and retries.
                builder.addNetworkInterceptor(networkInterceptor);
                // Returns the OkHttpClient itself rather than a Retrofit. This case builds the
                // client directly, while case 8 goes through RetrofitFactory.createClient.
                return builder.build();
            }
            case 6: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // StringQualifier compares by its string value, so this new instance matches a
                // definition registered with the same string.
                StringQualifier qualifier = new StringQualifier("RetrofitForMap");
                // If no Retrofit is registered under RetrofitForMap, the get call throws; the
                // unqualified Retrofit is not used as a fallback.
                return (MapSearchApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(MapSearchApi.class);
            }
            case 7: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The UrlValidator is resolved once, when this definition runs, and passed to the
                // interceptor's constructor.
                return new RequestInterceptor((UrlValidator) $this$single.get(Reflection.getOrCreateKotlinClass(UrlValidator.class), null, null));
            }
            case 8: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // BasicAuthInterceptor is the type MapBasicAuthDefinition builds from AppConfig's
                // basic-auth id and password. The last argument, 15, is the only difference from
                // the client created inside case 10, which passes 60.
                return RetrofitFactory.createClient((BasicAuthInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(BasicAuthInterceptor.class), null, null), (RequestInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(RequestInterceptor.class), null, null), 15L);
            }
            case 9: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses whichever OkHttpClient is bound without a qualifier, together with
                // AppConfig's baseUrl. Whether that client is the one from case 5 or case 8
                // depends on which of them is registered unqualified.
                return RetrofitFactory.createRetrofit((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), ((AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null)).getBaseUrl());
            }
            case 10: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses the same baseUrl as case 9, but on a client made here from the scope's
                // BasicAuthInterceptor and RequestInterceptor with 60 as the last argument.
                // Because the client is created inline rather than looked up, nothing else in the
                // scope shares it.
                return RetrofitFactory.createRetrofit(RetrofitFactory.createClient((BasicAuthInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(BasicAuthInterceptor.class), null, null), (RequestInterceptor) $this$single.get(Reflection.getOrCreateKotlinClass(RequestInterceptor.class), null, null), 60L), ((AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null)).getBaseUrl());
            }
            case 11: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (ConfigApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ConfigApi.class);
            }
            case 12: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Case 13 returns the same interface type. The two CarApi objects differ only in
                // the Retrofit behind each one.
                return (CarApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(CarApi.class);
            }
            case 13: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                StringQualifier qualifier = new StringQualifier("LongTimeoutRetrofitClient");
                // Requests made through this CarApi use the client and settings of the Retrofit
                // qualified LongTimeoutRetrofitClient. A missing binding for that qualifier makes
                // the get call throw.
                return (CarApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null)).create(CarApi.class);
            }
            case 14: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return (HomeApi) ((Retrofit) $this$single.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(HomeApi.class);
            }
            case 15: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes EraNameService and AppPreferences from the scope. AppSession, built in
                // case 27, asks the scope for this RemoteConfigLookup type in turn.
                return new RemoteConfigLookup((EraNameService) $this$single.get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 16: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Needs only the Context. Case 17 asks the scope for a FelicaCardManager, so
                // building a FelicaServiceConnector depends on this type as well.
                return new FelicaCardManager((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 17: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new FelicaServiceConnector((FelicaCardManager) $this$single.get(Reflection.getOrCreateKotlinClass(FelicaCardManager.class), null, null), (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 18: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // RegistrationChecker sits at the end of a chain. FelicaServiceConnector (case 17)
                // needs FelicaCardManager (case 16), and both need Context, so resolving it can
                // set off both of those constructions if they have not run yet.
                return new RegistrationChecker((FelicaServiceConnector) $this$single.get(Reflection.getOrCreateKotlinClass(FelicaServiceConnector.class), null, null), (QuanoRexApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(QuanoRexApiClient.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 19: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Needs AppConfig, the type that case 25 parses from the raw resource, along with
                // the Context.
                return new RpCookieManager((AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 20: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Receives only AppPreferences from the scope.
                return new PlaceInfoStore((AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 21: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Built by a plain constructor call with EraNameService, AppPreferences and
                // Context, not through any ViewModel factory.
                return new DetailSearchViewModel((EraNameService) $this$single.get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 22: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CampaignBannerPeriod((EraNameService) $this$single.get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null));
            }
            case 23: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 22 and 23 each take only EraNameService from the scope.
                return new DeviceRepositoryFlow((EraNameService) $this$single.get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null));
            }
            case 24: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns a BlockageHolder built from EraNameService and AppPreferences.
                return new BlockageHolder((EraNameService) $this$single.get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 25: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reads the bundled configuration JSON and parses it into AppConfig.
                InputStream openRawResource = ((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getResources().openRawResource(R.raw.app_config);
                // openRawResource signals a missing resource by throwing, so this non-null check
                // passes whenever the call returns.
                Intrinsics.checkNotNullExpressionValue(openRawResource, "openRawResource(...)");
                Charset charset = Charsets.UTF_8;
                // Decodes the bytes as UTF-8 through an 8192-character buffer. Bytes that are not
                // valid UTF-8 become replacement characters instead of causing an error.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, charset), 8192);
                String text;
                try {
                    // readText reads the whole stream into one string, so the entire configuration
                    // is held in memory before parsing starts.
                    text = TextStreamsKt.readText(bufferedReader);
                } catch (Throwable error) {
                    // On a read failure the reader is closed with the original error as the
                    // primary exception, and any failure while closing is attached to it as
                    // suppressed. The original error is then rethrown.
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(bufferedReader, error);
                    }
                }
                // On the success path the reader is closed normally, so from here on the resource
                // stream is closed whichever way the read ended.
                CloseableKt.closeFinally(bufferedReader, null);
                // A new Moshi is built each time this case runs, with no factories or adapters
                // added to the builder. The adapter for AppConfig therefore comes from Moshi's own
                // lookup.
                Moshi.Builder builder = new Moshi.Builder();
                Object fromJson;
                try {
                    fromJson = builder.build().adapter(AppConfig.class).fromJson(text);
                } catch (java.io.IOException e) {
                    // Malformed JSON comes out of fromJson as an IOException and is rethrown
                    // unchecked, so it propagates out of invoke.
                    throw new java.io.UncheckedIOException(e);
                }
                // fromJson returns null when the document is the JSON literal null. In that case
                // this check throws instead of returning a null AppConfig.
                Intrinsics.checkNotNull(fromJson);
                return (AppConfig) fromJson;
            }
            case 26: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CommaSeparatedSettings((EraNameService) $this$single.get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
            }
            case 27: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // AppSession combines AppConfig, AppPreferences and the RemoteConfigLookup type
                // that case 15 constructs.
                return new AppSession((AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (RemoteConfigLookup) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), null, null));
            }
            case 28: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Takes AppConfig and Context from the scope.
                return new AppEnvironment((AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null), (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 30: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // MainActivity hands it the intents a tapped push notification opens it with.
                return new PushIntentHandler((AnalyticsLogger) $this$single.get(Reflection.getOrCreateKotlinClass(AnalyticsLogger.class), null, null));
            }
            case 31: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ViewStateHolder here and LocationTracker in case 32 take no dependencies. The
                // scope is checked for null but not otherwise used.
                return new ViewStateHolder();
            }
            case 32: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new LocationTracker();
            }
            // Runs for index 29 and for any index without a case, including negative values and
            // values above 32. It builds a LocationPermissionChecker from the Context.
            default: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new LocationPermissionChecker((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
        }
    }
}
