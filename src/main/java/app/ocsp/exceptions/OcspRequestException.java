/*
 * A request-stage failure; catching it also catches OcspRequestBuildException, which extends it.
 */
package app.ocsp.exceptions;

/**
 * The OCSP request could not be built, sent or answered.
 */
public class OcspRequestException extends OcspException {
    public OcspRequestException(String message) {
        super(message);
    }

    public OcspRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
