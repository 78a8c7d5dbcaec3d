package app.quanorex.viewmodel

import app.core.Logger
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
        if (preferences.sharedPreferences.getBoolean(key, false)) {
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

        // If the return date cannot be parsed, this returns without hiding the banner, so the
        // current display stays.
        val returnDate = parseLocalDateTime(reservation.returnDatePlan) ?: return
        val now = LocalDateTime.now()

        // A return time equal to now still passes.
        if (now.isAfter(returnDate)) {
            Logger.logDebug()
            IdmBannerState.hideBanner(owner)
            return
        }

        // 5. IDM登録チェック (IdmChecker の実行)
        val checkResult = owner.checker.check()
        when (checkResult.status) {
            // 未対応・登録済みの場合はバナーを表示しない
            IdmChecker.CheckStatus.NOT_SUPPORT,
            IdmChecker.CheckStatus.REGISTERED -> {
                // These statuses clear the result but do not call hideBanner.
                owner.resultState.value = null
            }

            else -> {
                // The display flag and business code are saved before the banner is shown.
                preferences.idmBannerDisplay = true
                preferences.idmBannerBusinessCode = businessCode.rawValue
                owner.showBanner(businessCode)
            }
        }
    }
}
