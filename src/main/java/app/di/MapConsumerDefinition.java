/*
 * Builds the ConsumerKeyInterceptor from the consumer key and secret in AppConfig's map settings,
 * as a Koin definition function over a Scope and a ParametersHolder whose parameters are only
 * null-checked.
 */
package app.di;

import interceptor.ConsumerKeyInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import com.ixvano.android.dcarshare.model.data.AppConfig;

public final class MapConsumerDefinition extends Lambda implements Function2 {

    public static final MapConsumerDefinition INSTANCE = new MapConsumerDefinition(2);

    public MapConsumerDefinition(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object receiver, final Object parameters) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;

        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppConfig appConfig = (AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        // The map settings are read once for each value, and both the key and the secret are
        // handed to the interceptor when it is constructed.
        return new ConsumerKeyInterceptor(appConfig.getZdcmapConfig().getConsumerKey(), appConfig.getZdcmapConfig().getConsumerSecret());
    }
}
