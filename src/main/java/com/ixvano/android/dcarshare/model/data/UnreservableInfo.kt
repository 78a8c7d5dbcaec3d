/*
 * Pairs a provider code with a list of time ranges, each with begin and end date-times and a
 * message.
 */
package com.ixvano.android.dcarshare.model.data

import org.threeten.bp.LocalDateTime

data class UnreservableInfo(
    val b2cProviderCode: String,
    val blockageDates: List<BlockageDate>
) {
    data class BlockageDate(
        val beginDateTime: LocalDateTime,
        val endDateTime: LocalDateTime,
        val message: String
    )
}
