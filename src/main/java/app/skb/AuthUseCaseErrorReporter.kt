package app.skb

/**
 * Recorded in Crashlytics, with the failing result under the custom key "code", when the account
 * authentication behind the RP cookie ends with an error.
 */
class AuthUseCaseErrorReporter : Exception()
