/*
 * A checked base exception for a failed OCSP check, with a message and optionally the underlying
 * cause.
 */
package app.ocsp.exceptions;

/**
 * A failure of the OCSP check: the response could not be validated, or it reported an error.
 */
public class OcspException extends Exception {
    public OcspException(String message) {
        super(message);
    }

    public OcspException(String message, Throwable cause) {
        super(message, cause);
    }
}
