package app.skb

/**
 * The sign-in state LoginStatusLoader reads from the login status: signed in to the car share, to
 * the d-market, and the member's user status; all off when no one is signed in.
 */
data class LoginStatus(
    val dQuanoRexLoginFlag: Boolean = false,
    val dMarketLoginFlag: Boolean = false,
    val userStatus: String = "",
)
