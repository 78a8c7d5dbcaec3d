/*
 * Hosts an authorization page in a full-screen WebView and decides, through handleUrlLoad, which
 * URLs go to RedirectActivity instead of loading. onCreate builds the layout and the WebView,
 * picks a WebViewClient by SDK level, blocks file and content access while keeping JavaScript on,
 * and then either restores the WebView from saved state or loads the requestUri extra. redirectUri
 * is the state the methods share: it comes from the intent or the saved bundle, and
 * onSaveInstanceState writes it back so a recreated activity keeps matching redirects.
 */
package com.ixvano.android.openidconnectsdk.auth;

import app.analytics.ActivityUtils;
import app.analytics.AuthWebViewClient;
import app.analytics.BackCallback;
import app.analytics.PackageUtils;
import app.analytics.SwitchableWebViewClient;
import app.core.Logger;

import androidx.webkit.WebViewAssetLoader;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class AuthWebViewActivity extends Activity {
    /**
     * Created in onCreate; if construction throws, the field stays null and the activity finishes
     * before any later step runs.
     */
    public WebView webView;
    /**
     * Prefix that handleUrlLoad compares URLs against; onCreate finishes the activity before any
     * page loads when it is missing.
     */
    public String redirectUri;

    // Returns true when the URL was handed over to RedirectActivity instead of being loaded.
    public static boolean handleUrlLoad(AuthWebViewActivity authWebViewActivity, String str) {
        // A null or empty URL is left to the WebView (false), so no redirect is started for it.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Uri parse = Uri.parse(str);
        if (str.startsWith(authWebViewActivity.redirectUri)) {
            Logger.debug();
            Intent intent = new Intent(authWebViewActivity, (Class<?>) RedirectActivity.class);
            intent.setData(parse);
            authWebViewActivity.startActivity(intent);
            return true;
        }
        // Ordinary https pages load normally in the WebView.
        if (parse.getScheme().equals("https")) {
            return false;
        }
        Logger.debug();
        Intent intent2 = new Intent(authWebViewActivity, (Class<?>) RedirectActivity.class);
        intent2.setData(Uri.parse(authWebViewActivity.redirectUri).buildUpon().appendQueryParameter("error", "invalid_scheme").build());
        authWebViewActivity.startActivity(intent2);
        return true;
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Back walks the WebView history first and closes the activity only from the first page.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and later, a back callback is also registered with the platform's back
        // dispatcher.
        if (sdkInt >= 33) {
            PackageUtils.registerBackCallback(getOnBackInvokedDispatcher(), new BackCallback(this));
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setFitsSystemWindows(true);
        setContentView(linearLayout);
        try {
            this.webView = new WebView(this);
        } catch (Exception e) {
            Logger.error();
            finish();
            return;
        }
        WebViewClient authWebViewClient;
        // API 30 and later use AuthWebViewClient with an asset loader, and a failure to build the
        // loader ends the activity; older versions use SwitchableWebViewClient.
        if (sdkInt >= 30) {
            WebViewAssetLoader assetLoaderResolver;
            try {
                assetLoaderResolver = ActivityUtils.createAssetLoader(this);
            } catch (Throwable e) {
                Logger.error();
                finish();
                return;
            }
            authWebViewClient = new AuthWebViewClient(this, assetLoaderResolver);
        } else {
            authWebViewClient = new SwitchableWebViewClient(0, this);
        }
        this.webView.setWebViewClient(authWebViewClient);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        this.webView.setLayoutParams(layoutParams);
        linearLayout.addView(this.webView);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(2131165403);
        // Cookies are accepted so that sessions set by the login pages persist while navigating
        // inside the WebView.
        CookieManager.getInstance().setAcceptCookie(true);
        WebSettings settings = this.webView.getSettings();
        // File and content URLs are shut off, while JavaScript stays enabled for the pages being
        // loaded.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptEnabled(true);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        if (intent.getBooleanExtra("isSetUserAgent", false)) {
            // Appends a fixed token to the default user agent string rather than replacing it.
            settings.setUserAgentString(settings.getUserAgentString() + " lemino_tv");
        }
        // On recreation, redirectUri comes from the saved bundle and the WebView restores its own
        // history, so the cache clear and the requestUri load below are skipped.
        if (bundle != null) {
            String string = bundle.getString("redirectUri");
            this.redirectUri = string;
            if (TextUtils.isEmpty(string)) {
                Logger.debug();
                finish();
                return;
            }
            this.webView.restoreState(bundle);
            return;
        }
        // A fresh start clears the cache, including disk files, before loading the request page.
        this.webView.clearCache(true);
        String stringExtra = intent.getStringExtra("requestUri");
        this.redirectUri = intent.getStringExtra("redirectUri");
        // Both the request URL and the redirect URI are required; without either one the activity
        // ends without loading anything.
        if (TextUtils.isEmpty(stringExtra) || TextUtils.isEmpty(this.redirectUri)) {
            Logger.debug();
            finish();
            return;
        }
        this.webView.loadUrl(stringExtra);
        if (intent.getBooleanExtra("hideActionBar", false)) {
            actionBar.hide();
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up (home) item closes the activity; every other item goes to the default
        // handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the WebView history into the same bundle that onCreate later hands to
        // restoreState.
        this.webView.saveState(bundle);
        bundle.putString("redirectUri", this.redirectUri);
    }
}
