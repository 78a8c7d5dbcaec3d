package app.quanorex.viewmodel;

import android.os.Looper;

import base.LazyValue;
import base.UnitValue;
import coroutines.Resumable;
import frames.SuspendBlock;
import functions.Fn2;
import helpers.ResultUtil;
import imaging.ThreadUtil;
import runtime.NullChecks;
import app.skb.AppPreferences;
import app.skb.RemoteConfigLookup;
import suspension.SuspendMarker;
import tasks.TaskScope;

import com.bumptech.glide.Glide;
import com.ixvano.android.dcarshare.api.response.RemoteAppConfig;

/**
 * Clears Glide's disk cache and then records the config's clear-image-cache value in preferences.
 */
public final class ClearImageCacheCoroutine extends SuspendBlock implements Fn2 {

    public final StartupViewModel owner;

    public ClearImageCacheCoroutine(StartupViewModel owner, Resumable continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        TaskScope scope = (TaskScope) scopeObject;
        ClearImageCacheCoroutine coroutine = (ClearImageCacheCoroutine) create((Resumable) continuationObject, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object value) {
        return new ClearImageCacheCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        Glide glide = Glide.get(this.owner.getContext());
        glide.getClass();
        char[] charTable = ThreadUtil.CHAR_TABLE;
        // Disk clearing must happen off the main thread; on the main thread this throws and
        // nothing is recorded.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            glide.a.f.a().clear();
            Object lazy = this.owner.configStore;
            Object config = ((LazyValue) lazy).getValue();
            RemoteConfigLookup cs = (RemoteConfigLookup) config;
            RemoteAppConfig cfg = cs.remoteAppConfig;
            // An unset remote config fails here, after the disk cache has already been cleared.
            if (cfg == null) {
                NullChecks.throwUninitializedPropertyAccessException("remoteAppConfig");
                throw null;
            }
            // Remember which cache-clear marker has been applied.
            String val = cfg.getClearImageCache();
            // A null value leaves the stored marker unchanged.
            if (val != null) {
                AppPreferences p = cs.repository;
                p.clearImageCache.setValue(p, AppPreferences.propertyDelegates[2], val);
            }
            return UnitValue.INSTANCE;
        }
        throw new IllegalArgumentException("You must call this method on a background thread");
    }
}
