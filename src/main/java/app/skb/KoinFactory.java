/*
 * One Function0 class backs many lazily injected fields: each field's lazy holds a KoinFactory
 * with its own index, and invoke, run on the first read, fetches that index's type from owner's
 * container.
 */
package app.skb;

import app.quanorex.EraNameService;

import com.ixvano.android.dcarshare.model.data.AppConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;

/**
 * The lambda behind the `by inject()` fields of several Koin components, shared by all of them;
 * index picks the type resolved from the owner's Koin container, without qualifier or parameters.
 */
public final class KoinFactory extends Lambda implements Function0 {
    public final KoinComponent owner;
    public final int index;

    public KoinFactory(KoinComponent owner, int index) {
        // Arity 0, matching Function0: invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 9:
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            case 10:
            // Indexes 10 and 11 share one lookup, so both give the same BlockageHolder definition.
            case 11:
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(BlockageHolder.class), null, null);
            case 24:
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(EraNameService.class), null, null);
            case 25:
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(RemoteConfigLookup.class), null, null);
            case 26:
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(RpCookieManager.class), null, null);
            case 27:
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
            default:
                // Index 28, and any index without a case of its own.
                return this.owner.getKoin().get(Reflection.getOrCreateKotlinClass(ServiceUrls.class), null, null);
        }
    }
}
