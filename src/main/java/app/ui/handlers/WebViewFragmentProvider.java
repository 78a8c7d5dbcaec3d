/*
 * Zero-argument provider tied to a WebViewFragment, where kind picks what it yields. Case 0 runs
 * the fragment's back handling and returns Unit. Cases 1 and 2 return the host activity. Cases 3
 * and 4 return AppConfig and ServiceUrls instances looked up by Kotlin class. Any other kind
 * returns the fragment's argument Bundle.
 */
package app.ui.handlers;

import android.os.Bundle;

import com.ixvano.android.dcarshare.model.data.AppConfig;
import com.ixvano.android.dcarshare.ui.fragment.WebViewFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import app.skb.ServiceUrls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class WebViewFragmentProvider extends Lambda implements Function0 {
    public final int kind;
    public final WebViewFragment this$0;

    public WebViewFragmentProvider(WebViewFragment webViewFragment, int kind) {
        super(0);
        this.kind = kind;
        this.this$0 = webViewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        WebViewFragment webViewFragment = this.this$0;
        switch (this.kind) {
            case 0:
                webViewFragment.handleBack();
                return obj;
            case 1:
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // these cases need an attached fragment.
                FragmentActivity requireActivity = webViewFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 2:
                FragmentActivity requireActivity2 = webViewFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 3:
                // The fragment is passed to d_2.m, and AppConfig is requested by its Kotlin class
                // with both other arguments null. Case 4 does the same for ServiceUrls.
                return com.bumptech.glide.d_2.m(webViewFragment).a(null, Reflection.getOrCreateKotlinClass(AppConfig.class), null);
            case 4:
                return com.bumptech.glide.d_2.m(webViewFragment).a(null, Reflection.getOrCreateKotlinClass(ServiceUrls.class), null);
            default:
                Fragment fragment = webViewFragment;
                // getArguments is null when no arguments were set on the fragment. That case
                // raises IllegalStateException naming the fragment instead of returning null.
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }
}
