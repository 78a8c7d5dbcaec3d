/*
 * Keeps the navigation drawer locked closed except while it is open. Opening unlocks it and logs a
 * screen view, and closing locks it again. Slide and state-change callbacks do nothing beyond the
 * null check.
 */
package app.navigation;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.skb.AnalyticsLogger;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerLockListener implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final MainActivity activity;

    public DrawerLockListener(DrawerLayout drawerLayout, MainActivity activity) {
        this.drawerLayout = drawerLayout;
        this.activity = activity;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // 0 is LOCK_MODE_UNLOCKED, so while the drawer is open the user can swipe it closed.
        drawerLayout.setDrawerLockMode(0);
        AnalyticsLogger analyticsLogger = activity.getMapController();
        analyticsLogger.logScreenView("ドロワー", "MainActivity");
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // 1 is LOCK_MODE_LOCKED_CLOSED, so an edge swipe cannot open the drawer and only code can
        // open it.
        drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
