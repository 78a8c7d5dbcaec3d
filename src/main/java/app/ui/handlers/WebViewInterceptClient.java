/*
 * A WebView client that passes each resource request's URL to a WebViewAssetLoader. The loader
 * returns a response for the URLs it handles and null for the rest, which the WebView then loads
 * the usual way.
 */
package app.ui.handlers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewAssetLoader;
import androidx.webkit.WebViewClientCompat;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewInterceptClient extends WebViewClientCompat {

    public final WebViewAssetLoader resolver;

    public WebViewInterceptClient(WebViewAssetLoader resolver) {
        this.resolver = resolver;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // A null view or request throws before the loader is called.
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        // Only the URL is passed on, so the request's method and headers play no part in the
        // lookup.
        return this.resolver.shouldInterceptRequest(webResourceRequest.getUrl());
    }
}
