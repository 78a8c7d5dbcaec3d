package app.skb

/**
 * What RegistrationChecker.fetchRegistrationStatus found: the outcome, the failure behind it when
 * there is one, and the record to register when the outcome is NEED_REGISTER_OR_UPDATE.
 */
data class CheckResult(
    val resultCode: ResultCode,
    val exception: Exception? = null,
    val record: RegistrationRecord? = null,
)
