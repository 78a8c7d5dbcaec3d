/*
 * Holds one Logger, made when the class is first loaded; the final field is never replaced.
 */
package diagnostics;

import app.core.Logger;

/**
 * The logger instance that the screens' callbacks read before their static log calls.
 */
public final class LoggerHolder {
    public static final Logger logger = new Logger();

    private LoggerHolder() {
    }
}
