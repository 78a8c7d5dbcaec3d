/*
 * Only OK means the check passed; the others let callers tell revocation apart from where the
 * check failed.
 */
package app.skb;

/**
 * The outcome of UrlValidator's certificate revocation check of a URL: OK, revoked, an unknown
 * answer, or the kind of OCSP failure (setup parameters, request, response) that stopped it.
 */
public enum ErrorReporter {
    OK,
    ERROR_REVOKED,
    ERROR_UNKNOWN,
    ERROR_EXCEPTION_PARAM,
    ERROR_EXCEPTION_REQUEST,
    ERROR_EXCEPTION_RESPONSE
}
