/*
 * Bundles an AppConfig with an Android Context so both travel together as one immutable pair.
 */
package app.skb;

import android.content.Context;

import com.ixvano.android.dcarshare.model.data.AppConfig;

public final class AppEnvironment {
    public final AppConfig appConfig;
    public final Context context;

    public AppEnvironment(AppConfig appConfig, Context context) {
        this.appConfig = appConfig;
        this.context = context;
    }
}
