/*
 * Holds one reserved car-share vehicle's business, station, reservation and display fields. Its
 * companion turns a pair of start and end timestamp strings into one Japanese-locale display
 * range, yielding an empty string when either end cannot be shown.
 */
package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.QuanorexButtonType
import dateutil.toLocalDateTime
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * カーシェア予約車両の情報をまとめたデータクラスです。
 *
 * @param businessCode 業者コード
 * @param businessName 業者名
 * @param stationNumber ステーション番号
 * @param carNumber 車番
 * @param carImageUrl 車画像URL
 * @param carName 車種名
 * @param buttonType ボタン描画種別
 */
data class QuanorexCarInfo(
    val businessCode: BusinessCode,
    val businessName: String,
    val stationNumber: String,
    val carNumber: String,
    val reservationId: String,
    val businessImageUrl: String?,
    val carImageUrl: String?,
    val carName: String,
    val datePlan :String,
    val extendableDate: String,
    val numberPlateInfo: String?,
    val buttonType: QuanorexButtonType,
    val reservationStatus: String,
    val isExtendable: Boolean,
    val latitude: Double? = null,
    val longitude: Double? = null
) {
    companion object {

        /**
         * Pattern gives month/day with no leading zeros, the weekday in parentheses, then 24-hour
         * time with an unpadded hour; a null input returns null.
         */
        fun formatForDisplay(dateTime: LocalDateTime?): String? {
            if (dateTime == null) {
                return null
            }
            // Locale.JAPANESE makes the E field print the weekday in Japanese.
            return dateTime.format(
                DateTimeFormatter.ofPattern(
                    "M/d(E) H:mm", Locale.JAPANESE
                )
            )
        }

        /**
         * Parses both strings with the toLocalDateTime extension and formats each; any exception
         * thrown while parsing or formatting yields an empty string.
         */
        fun getPlanString(start: String, end: String): String {
            return try {
                val startAt = formatForDisplay(start.toLocalDateTime())
                val finishAt = formatForDisplay(end.toLocalDateTime())
                // Both ends must format to non-empty text, or the result is empty rather than a
                // half range; otherwise they are joined by the wave dash U+301C.
                if (startAt.isNullOrEmpty() || finishAt.isNullOrEmpty()) {
                    ""
                } else startAt + "\u301C" + finishAt
            } catch (ex: Exception) {
                ""
            }
        }
    }
}
