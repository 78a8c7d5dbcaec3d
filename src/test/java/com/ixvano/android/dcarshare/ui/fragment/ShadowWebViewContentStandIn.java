/*
 * Gives WebView a measured size under Robolectric, where no engine lays out a page. A dimension
 * whose spec is UNSPECIFIED takes the screen's size in that direction. Any other spec, EXACTLY or
 * AT_MOST, takes the spec's size as it stands.
 */
package com.ixvano.android.dcarshare.ui.fragment;

import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the web engine's layout of a page (Chromium, which Robolectric does not have): a
 * web view measured without bounds takes the size of its page's content, here a page as wide and
 * as long as the screen; with bounds it takes them.
 */
@Implements(WebView.class)
public class ShadowWebViewContentStandIn extends ShadowWebView {

    @RealObject
    private WebView view;

    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // For example, on a 1080 by 1920 screen, an unbounded width with an EXACTLY 500 height
        // measures 1080 by 500.
        int width = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? screen.widthPixels : View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? screen.heightPixels : View.MeasureSpec.getSize(heightMeasureSpec);
        // setMeasuredDimension is protected final on View, so it is reached by reflection.
        // onMeasure must call it, or the measure pass fails.
        ReflectionHelpers.callInstanceMethod(View.class, view, "setMeasuredDimension",
                ClassParameter.from(int.class, width), ClassParameter.from(int.class, height));
    }
}
