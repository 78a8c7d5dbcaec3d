package app.skb

import com.ixvano.android.dcarshare.common.DPointCardState

/**
 * The terminal and card values to register when the card or terminal differs from the server's
 * record: idmCode is the server's IDm information version and isUpdate tells whether an entry was
 * already registered.
 */
data class RegistrationRecord(
    @JvmField val imei: String,
    @JvmField val idmValue: String,
    @JvmField val cardState: DPointCardState,
    @JvmField val idmCode: Int,
    @JvmField val isUpdate: Boolean,
)
