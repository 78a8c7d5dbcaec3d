package app.callback;

import app.analytics.AuthHelper;
import app.analytics.MapCallback;
import app.analytics.MapListener;

import M7.k;

import X2.B_2;

import requests.ItemHolder;

import java.util.Map;
import java.util.Objects;

public final class MapResultListener implements MapCallback {
    public final int kind;
    public final Object target;

    public MapResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(int result, Map quotaInfo) {
        // kind selects the target: 0 means target is an ItemHolder, any other value means a
        // MapListener.
        switch (kind) {
            case 0:
                ItemHolder downloadItem = (ItemHolder) target;
                Objects.toString(quotaInfo);
                B_2.k(new Object[0]);
                ((k) downloadItem.continuation).g(Boolean.valueOf(result == 0));
                break;
            default:
                // Copies nextMode into lastMode before the result reaches the listener.
                AuthHelper.lastMode = AuthHelper.nextMode;
                ((MapListener) target).onResult(result, quotaInfo);
                break;
        }
    }
}
