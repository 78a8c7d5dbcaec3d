/*
 * Builds the BasicAuthInterceptor from the id and password in AppConfig's basic-auth section, as a
 * Koin definition function over a Scope and a ParametersHolder whose parameters are only
 * null-checked.
 */
package app.di;

import interceptor.BasicAuthInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import com.ixvano.android.dcarshare.model.data.AppConfig;

public final class MapBasicAuthDefinition extends Lambda implements Function2 {

    /**
     * Holds no state, so this one shared instance can serve every resolution.
     */
    public static final MapBasicAuthDefinition INSTANCE = new MapBasicAuthDefinition(2);

    public MapBasicAuthDefinition(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object receiver, final Object parameters) {
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        AppConfig appConfig = (AppConfig) $this$single.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
        // Both values are read at the moment the interceptor is constructed and passed to its
        // constructor.
        return new BasicAuthInterceptor(appConfig.getBasicAuth().getId(), appConfig.getBasicAuth().getPassword());
    }
}
