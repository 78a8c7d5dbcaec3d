/*
 * Lets Java code hand Kotlin a () -> Unit. The Lambda base with arity 0, together with Function0,
 * makes it callable as one, and each call works on the activity captured at construction.
 */
package app.navigation;

import com.ixvano.android.dcarshare.ui.MainActivity;

import app.skb.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The drawer menu's Cariteco guide entry (kind 0, the only kind any file sets): logs it and opens
 * the operator's beginners' guide, as DrawerMenuAction does for the other operators' guides.
 */
public final class DrawerGuideAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public DrawerGuideAction(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The tap is logged before navigating, so it is recorded even if opening the page throws.
        AnalyticsLogger.logClickLink(activity.getMapController(), "ご利用ガイド-カリテコ");
        activity.navigateToUrl(activity.getHomeViewModel().getBeginnersGuideCaritecoUrl(""));
        // A Kotlin () -> Unit implemented in Java must still return an object, hence
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
