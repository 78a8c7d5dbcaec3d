/*
 * Each constant other than SUCCESS names the condition or failed step that ended a flow, so
 * callers can branch on the cause.
 */
package app.skb

/**
 * The outcome of RpCookieManager's RP cookie flows: getting the cookie after the account
 * authentication, and refreshing it.
 */
enum class ResultStatus {
    SUCCESS,
    CANCEL,
    NOT_ORDER,
    NOT_LOGIN,
    INVALID_CONFIG,
    NO_NEED_REFRESH,
    GET_RP_COOKIE_FAILED,
    GET_RP_COOKIE_VALUE_FAILED,
    VERIFY_RP_COOKIE_FAILED,
    REFRESH_RP_COOKIE_FAILED,
}
