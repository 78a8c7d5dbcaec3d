/*
 * Wraps a WebView binding as a one-argument Kotlin function that takes a String and always returns
 * Unit. The mode is fixed by kind at construction, and script evaluation passes a null callback,
 * so any script result is discarded.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.databinding.WebViewBinding;

public final class WebViewScriptRunner extends Lambda implements Function1 {
    public final int kind;
    public final WebViewBinding binding;

    public WebViewScriptRunner(WebViewBinding webViewBinding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = webViewBinding;
    }

    // kind 0 loads the given URL, any other kind runs the given script.
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                this.binding.webView.loadUrl(str);
                break;
            default:
                this.binding.webView.evaluateJavascript(str, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
