/*
 * Checks, using a reservation ID kept in AppPreferences, whether the earlier saved reservation has
 * been returned, and fires owner.closeEvent when it has. It does nothing while the stored closed
 * flag is set. It stores an ID only when the current reservation's business name equals a fixed
 * string, which is also the name passed to the detail fetch. When the current ID differs from the
 * stored one, it fetches detail for the stored ID: a returned status within one day of the planned
 * return fires the close event; otherwise, for that business, the current ID is stored.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse
import com.ixvano.android.dcarshare.common.ReservationStatusCode
import org.threeten.bp.LocalDateTime
import app.skb.AppPreferences
import app.util.ResultUtil
import timber.log.Timber

/**
 * 予約リフレッシュ用 Coroutine
 *
 * [FirstUseBannerViewModel] の予約リフレッシュ処理本体。
 */
internal class ReservationRefreshCoroutine(
    private val owner: FirstUseBannerViewModel,
    private val reservationInfo: HomeInfoResponse.ReservationInfo?,
) {
    suspend fun run() {
        val appPreferences = owner.preferences

        // フラグが立っている場合は処理しない
        if (appPreferences.howToApplyRefuelingClosed.getValue(appPreferences, AppPreferences.propertyDelegates[36])) {
            // Reached while the closed flag read through propertyDelegates is true; the stored ID
            // is left untouched.
            Timber.d("reservation refresh skipped")

            return
        }

        // 保存済みの予約IDを取得
        val currentId = appPreferences.howToApplyRefuelingReservationId.getValue(appPreferences, AppPreferences.propertyDelegates[35])

        // 現在の予約IDを取得（取得できない場合は空文字）
        val newId = reservationInfo?.reservationId.orEmpty()
        // Compared against a fixed escaped name string; a null reservationInfo gives false here
        // and an empty newId above.
        val isOrix = reservationInfo?.businessPersonName ==
            "\u30aa\u30ea\u30c3\u30af\u30b9\u30ab\u30fc\u30b7\u30a7\u30a2"

        // 保存済みの予約IDが空の場合は、ORIXの場合のみ予約IDを保存して処理終了
        if (currentId.isEmpty()) {
            Timber.d("saved reservation id is empty")

            // When nothing is stored yet, only that business's ID is saved, and no fetch is made.
            if (isOrix) {
                appPreferences.howToApplyRefuelingReservationId.setValue(appPreferences, AppPreferences.propertyDelegates[35], newId)
            }

            return
        }

        // ログ出力
        Timber.d("reservation refresh start. currentId: $currentId, newId: $newId")

        // 前回と値が等しい場合処理を行わない
        if (newId.trim() == currentId.trim()) {
            // Whitespace around either ID is ignored, so IDs that differ only by it count as the
            // same reservation.
            Timber.d("予約IDが変わっていないので処理なし")

            return
        }

        // 予約取得（保存済みの予約ID・ORIXの事業者名を設定してAPIを呼び出す）
        val reservationResponse = try {
            // The lookup uses the stored ID, not the new one, to see what became of the earlier
            // reservation; any exception ends the run without storing newId.
            owner.quanoRexRepository.fetchReservationDetail(
                reservationId = currentId,
                businessPersonNameCode = "\u30aa\u30ea\u30c3\u30af\u30b9\u30ab\u30fc\u30b7\u30a7\u30a2",
            )
        } catch (e: Exception) {
            // 処理中にエラーが発生したら何もせずに終了
            Timber.e("ReservationId $currentId の予約取得に失敗したため処理なし")

            return
        }

        // 予約情報が取得できない場合は処理なし
        val detailReservationInfo = reservationResponse.data?.reservationInfo
        // Missing reservationInfo ends the run with the stored ID kept, so the next call repeats
        // the lookup.
        if (detailReservationInfo == null) {
            Timber.d("ReservationId $currentId の予約情報が無いため処理なし")

            return
        }

        // ステータスコードチェック
        if (detailReservationInfo.statusCode == ReservationStatusCode.Returned.rawValue) {
            // 返却時刻を取得
            val returnDate = detailReservationInfo.returnDatePlan
                ?.let { ResultUtil.parseDate(it) }
                ?: return

            // 現時刻
            val now = LocalDateTime.now()

            // 現時刻が返却時刻から1日以内の場合は返却イベントを発行
            if (now.isBefore(returnDate.plusDays(1))) {
                // Example: a planned return of 10:00 on one day fires the event until 10:00 the
                // next day; after that, or for any other status, the run falls through. A
                // returnDatePlan that is missing or fails to parse ends the run without storing
                // newId.
                Timber.d("ReservationId $currentId はサーバ返却済みのため返却扱い")

                owner.closeEvent.value = Unit

                return
            }
        }

        // ORIXの場合は予約IDを保存
        if (isOrix) {
            // Storing newId here means the next call compares against it, so this fetch is not
            // repeated for the same pair of IDs.
            appPreferences.howToApplyRefuelingReservationId.setValue(appPreferences, AppPreferences.propertyDelegates[35], newId)
        }
    }
}
