/*
 * Builds the Retrofit for the map server. It derives a base URL from AppConfig and pairs it with
 * the OkHttpClient that the scope binds under the ClientForMap qualifier, through
 * RetrofitFactory.createRetrofit.
 */
package app.di;

import factory.RetrofitFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import com.ixvano.android.dcarshare.model.data.AppConfig;

public final class MapClientDefinition extends Lambda implements Function2 {

    public static final MapClientDefinition INSTANCE = new MapClientDefinition(2);

    public MapClientDefinition(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object receiver, final Object parameters) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppConfig appConfig = (AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        // The map server is called with the scheme of the app server's baseUrl.
        String baseUrl = HttpUrl.get(appConfig.getBaseUrl()).scheme() + "://" + appConfig.getZdcmapConfig().getDomain() + "/";
        // Throws if nothing is registered under ClientForMap; the unqualified OkHttpClient is not
        // used in its place.
        OkHttpClient $this$single$iv = (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("ClientForMap"), null);
        return RetrofitFactory.createRetrofit($this$single$iv, baseUrl);
    }
}
