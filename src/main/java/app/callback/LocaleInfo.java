/*
 * Serializable value object holding four strings given by the caller, plus a language field that
 * the constructor always sets to "ja" whatever the arguments are.
 */
package app.callback;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class LocaleInfo implements Serializable {

    public final String region;
    public final String script;
    public final String variant;
    public final String language;
    public final String extra;

    public LocaleInfo(String region, String script, String variant, String extra) {
        AtomicReference pending = AppContextHolder.pendingRef;
        this.region = region;
        this.script = script;
        this.variant = variant;
        this.language = "ja";
        this.extra = extra;
    }
}
