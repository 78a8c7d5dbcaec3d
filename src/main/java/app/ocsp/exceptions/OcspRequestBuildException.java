/*
 * The most specific request failure, so a handler for OcspRequestException or OcspException also
 * catches it.
 */
package app.ocsp.exceptions;

/**
 * The OCSP request could not be sent by GET; the check retries it once by POST.
 */
public class OcspRequestBuildException extends OcspRequestException {
    public OcspRequestBuildException(String message) {
        super(message);
    }

    public OcspRequestBuildException(String message, Throwable cause) {
        super(message, cause);
    }
}
