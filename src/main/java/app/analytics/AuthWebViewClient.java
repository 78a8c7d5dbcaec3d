/*
 * Drives the login WebView of an AuthWebViewActivity. Each navigation is offered to the activity's
 * handleUrlLoad first, every resource request goes to a WebViewAssetLoader, and any SSL error logs
 * and closes the activity.
 */
package app.analytics;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;

import androidx.webkit.WebViewAssetLoader;

import app.core.Logger;

/**
 * WebでのOIDC認証について、WebViewClientのオーバーライドメソッドを呼び出すクラスです。
 */
public final class AuthWebViewClient extends WebViewClient {
    /**
     * WebViewのActivityクラス
     */
    public final AuthWebViewActivity activity;
    /**
     * リソースインターセプタ
     */
    public final WebViewAssetLoader resourceInterceptor;

    /**
     * コンストラクタ
     * @param webViewActivity WebViewActivity
     * @param resourceInterceptor リソースインターセプタ
     */
    public AuthWebViewClient(final AuthWebViewActivity webViewActivity,
                             final WebViewAssetLoader resourceInterceptor) {
        super();
        this.activity = webViewActivity;
        this.resourceInterceptor = resourceInterceptor;
    }

    /**
     * Returning true when handleUrlLoad claims the URL stops the WebView from loading it.
     * Otherwise the default behaviour applies and the page loads in place.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
                                                  final WebResourceRequest request) {
        final String urlString = request.getUrl().toString();
        if (AuthWebViewActivity.handleUrlLoad(this.activity, urlString)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Every SSL error is handled the same way, whatever its type: it is logged and the activity
     * finishes, which ends the web login.
     */
    @Override
    public final void onReceivedSslError(
        final WebView view, final SslErrorHandler handler, final SslError error) {
        Logger.error();
        activity.finish();
    }

    /**
     * The asset loader answers URLs that match its registered paths and returns null for the rest.
     * A null result lets the WebView fetch the resource from the network as usual.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view,
                                                            final WebResourceRequest request) {
        return resourceInterceptor.shouldInterceptRequest(request.getUrl());
    }
}
