package app.di;

import factory.RetrofitFactory;

import internal.Intrinsics;
import internal.Lambda;
import internal.Reflection;
import internal.ReflectionFactory;

import functions.Function2;

import okhttp.OkHttpClient;

import scope.Scope;

import parameter.ParametersHolder;

import qualifier.StringQualifier;

import util.AdapterStrings;

import com.ixvano.android.dcarshare.model.data.AppConfig;

/**
 * Builds the map Retrofit on the OkHttpClient registered as "ClientForMap", not on the default
 * client.
 */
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
        final ReflectionFactory factory = Reflection.factory;
        String baseUrl = AdapterStrings.concat("https://", ((AppConfig) $this$single.a(null, factory.getOrCreateKotlinClass(AppConfig.class), null)).getZdcmapConfig().getDomain(), "/");
        OkHttpClient $this$single$iv = (OkHttpClient) $this$single.a(null, factory.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("ClientForMap"));
        return RetrofitFactory.createRetrofit($this$single$iv, baseUrl);
    }
}
