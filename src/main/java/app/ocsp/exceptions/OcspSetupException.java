/*
 * Extends Exception directly rather than OcspException, so a handler for OcspException does not
 * catch it.
 */
package app.ocsp.exceptions;

/**
 * The OCSP check is not set up: no cache directory, or a malformed URL or certificate chain.
 */
public class OcspSetupException extends Exception {
    public OcspSetupException(String message) {
        super(message);
    }

    public OcspSetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
