/*
 * Decides whether the IDM banner is shown for the current reservation, and hides it through
 * IdmBannerState.hideBanner at the first check that fails. The checks run in order: a reservation
 * exists, its business name is one of two known names, the banner was not closed for that
 * business, the reservation status matches, and the return time has not passed. Only after all of
 * these pass is the owner's checker queried. The result then either posts null to idmBanner or
 * stores the business code in preferences and shows the banner.
 */
package app.quanorex.viewmodel

import app.core.Logger
import app.skb.AppPreferences
import app.skb.ResultCode
import app.util.ResultUtil
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.ReservationStatusCode
import org.threeten.bp.LocalDateTime

class BannerCheckLoader(
    private val reservation: HomeInfoResponse.ReservationInfo?,
    private val owner: IdmBannerState
) {
    suspend fun load() {
        val preferences = owner.preferences

        Logger.logDebug()

        // 1. 予約情報チェック
        if (reservation == null) {
            Logger.logDebug()
            IdmBannerState.hideBanner(owner)
            return
        }

        // 2. 事業者特定と除外判定
        val isOrix = reservation.businessPersonName == "オリックスカーシェア"
        val isCariteco = reservation.businessPersonName == "名鉄協商カーシェア カリテコ"
        // Only the two business names compared above produce a code, so the preference key and the
        // checker call run only for those two; any other name hides the banner and stops here.
        val businessCode = when {
            isOrix -> BusinessCode.Orix
            isCariteco -> BusinessCode.Cariteco
            else -> {
                Logger.logDebug()
                IdmBannerState.hideBanner(owner)
                return
            }
        }

        // 3. 閉じた状態のチェック（SharedPreferencesから読み込み）
        val key = "idmBannerClosed${businessCode.rawValue}"
        if (preferences.preferences.getBoolean(key, false)) {
            Logger.logDebug()
            IdmBannerState.hideBanner(owner)
            return
        }

        // 4. 予約ステータスと期限チェック
        val isInReservation = reservation.reservationStatus == ReservationStatusCode.InReservation.rawValue
        if (!isInReservation) {
            IdmBannerState.hideBanner(owner)
            return
        }

        // If returnDatePlan cannot be parsed, the method returns without hiding or showing the
        // banner.
        val returnDate = ResultUtil.parseDate(reservation.returnDatePlan) ?: return
        val now = LocalDateTime.now()

        // A current time equal to the return time still counts as valid; only a time strictly
        // after it hides the banner.
        if (now.isAfter(returnDate)) {
            Logger.logDebug()
            IdmBannerState.hideBanner(owner)
            return
        }

        // 5. IDM登録チェック (IdmChecker の実行)
        val checkResult = owner.checker.fetchRegistrationStatus()
        // Any result code other than the two listed, including error codes, is treated as still
        // needing registration and shows the banner.
        when (checkResult.resultCode) {
            // 未対応・登録済みの場合はバナーを表示しない
            ResultCode.FELICA_NOT_SUPPORT,
            ResultCode.REGISTERED -> {
                owner.idmBanner.postValue(null)
            }

            else -> {
                // The display flag and business code are written to preferences before showBanner
                // is called.
                preferences.idmBannerDisplay = true
                preferences.idmBannerBusinessCode.setValue(preferences, AppPreferences.propertyDelegates[34], businessCode.rawValue)
                owner.showBanner(businessCode)
            }
        }
    }
}
