/*
 * Single-argument callback bound to a WebView binding, where kind chooses the web action: load a
 * URL, run a script string, or reload when given true. Each branch casts the argument to the type
 * it expects and returns Unit.
 */
package app.ui.handlers;

import android.webkit.WebView;

import app.databinding.ScreenReloadWebBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WebViewCommand extends Lambda implements Function1 {
    public final int kind;
    public final ScreenReloadWebBinding $this_init$inlined;

    /**
     * kind 0 expects a URL String, kind 1 a JavaScript String, and any other value a Boolean.
     */
    public WebViewCommand(ScreenReloadWebBinding screenReloadWebBinding, int kind) {
        super(1);
        this.kind = kind;
        this.$this_init$inlined = screenReloadWebBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                final String urlToLoad = (String) obj;
                final ScreenReloadWebBinding screenReloadWebBinding = this.$this_init$inlined;
                screenReloadWebBinding.webView.loadUrl(urlToLoad);
                return unit;
            case 1:
                String it = (String) obj;
                WebView webView = this.$this_init$inlined.webView;
                // The null callback discards the script's result.
                webView.evaluateJavascript(it, null);
                return unit;
            default:
                // Unboxing means the argument must be a non-null Boolean. A value of false does
                // nothing.
                if (((Boolean) obj).booleanValue()) {
                    this.$this_init$inlined.webView.reload();
                }
                return unit;
        }
    }
}
