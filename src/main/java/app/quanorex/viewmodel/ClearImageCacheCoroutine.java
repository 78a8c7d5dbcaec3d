/*
 * Clears Glide's disk cache on a background thread, then stores the remote config's
 * clear-image-cache value in preferences. invoke makes a fresh instance through create and runs
 * invokeSuspend once, without suspending, returning Unit.
 */
package app.quanorex.viewmodel;

import android.os.Looper;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.skb.AppPreferences;
import app.skb.RemoteConfigLookup;
import kotlinx.coroutines.CoroutineScope;

import com.bumptech.glide.Glide;
import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;

public final class ClearImageCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StartupViewModel owner;

    public ClearImageCacheCoroutine(StartupViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        ClearImageCacheCoroutine coroutine = (ClearImageCacheCoroutine) create(scope, (Continuation) continuationObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearImageCacheCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Glide glide = Glide.get(this.owner.getContext());
        glide.getClass();
        // Disk clearing needs a thread other than the main looper's. On the main thread nothing is
        // cleared or stored, and an IllegalArgumentException is thrown instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // (The minifier had merged Glide.clearDiskCache's body here.)
            glide.clearDiskCache();
            // getValue resolves the lazily held RemoteConfigLookup that supplies both the config
            // and the preferences repository.
            Object lazy = this.owner.configStore;
            Object config = ((Lazy) lazy).getValue();
            RemoteConfigLookup cs = (RemoteConfigLookup) config;
            RemoteAppConfig cfg = cs.remoteAppConfig;
            // An unset remoteAppConfig throws UninitializedPropertyAccessException after the disk
            // cache is already cleared, so in that case no marker is stored.
            if (cfg == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteAppConfig");
                throw null;
            }
            // Remember which cache-clear marker has been applied.
            String val = cfg.getClearImageCache();
            // A null marker leaves the stored preference unchanged; a non-null one overwrites it
            // through property delegate 2.
            if (val != null) {
                AppPreferences p = cs.repository;
                p.clearImageCache.setValue(p, AppPreferences.propertyDelegates[2], val);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
