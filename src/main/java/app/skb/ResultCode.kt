/*
 * The first two answer the check; the other four say why it could not finish.
 */
package app.skb

/**
 * The outcome of RegistrationChecker's check of the FeliCa card against the registered IDm.
 */
enum class ResultCode {
    REGISTERED,
    NEED_REGISTER_OR_UPDATE,
    FELICA_FAILED,
    FELICA_NOT_SUPPORT,
    API_FAILED,
    API_NOT_LOGIN,
}
