package app.navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.skb.AnalyticsLogger;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the drawer lock mode in step with the drawer's callbacks.
 */
public final class DrawerLockListener implements m0.b_2 {
    public final DrawerLayout drawerLayout;
    public final MainActivity activity;

    public DrawerLockListener(DrawerLayout drawerLayout, MainActivity activity) {
        this.drawerLayout = drawerLayout;
        this.activity = activity;
    }

    @Override
    public final void a(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public final void b(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // 0 is LOCK_MODE_UNLOCKED, so the user can swipe the drawer; the screen view is logged
        // each time.
        drawerLayout.setDrawerLockMode(0);
        AnalyticsLogger analyticsLogger = activity.getMapController();
        analyticsLogger.logScreenView("ドロワー", "MainActivity");
    }

    @Override
    public final void c(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // 1 is LOCK_MODE_LOCKED_CLOSED, which blocks swiping the drawer open again.
        drawerLayout.setDrawerLockMode(1);
    }
}
