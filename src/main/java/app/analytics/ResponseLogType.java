/*
 * Enum whose single constant carries the parameter key string that its response is logged under.
 */
package app.analytics;

/**
 * The kinds of API response an AnalyticsEvent logs, each under its own parameter key.
 */
public enum ResponseLogType {
    RP_COOKIE_VALUE("rpCookieValueResponse");

    public final String key;

    ResponseLogType(String key) {
        this.key = key;
    }
}
