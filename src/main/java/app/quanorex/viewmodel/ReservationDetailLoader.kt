/*
 * Loads the current reservation detail, validates it, and decides which share state and car info
 * to publish on the view model. Control runs from the stored reserve ID through a network check,
 * the reservation detail call, field and status checks, and a time-window check. A car detail call
 * then fills the image, name, plate and logo fields in quanoRexStore. Most early exits clear the
 * share state through resetShareState. When showProgress is set, carInfoState is turned on before
 * the first API call and turned off again on every path after it. Timers are started when the
 * usable window opens later.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ReservationStatusCode
import com.ixvano.android.dcarshare.common.ToyotaShareState
import com.ixvano.android.dcarshare.exception.HandledApiException
import app.core.Logger
import app.common.joinUrl
import app.util.ResultUtil
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.errorCode
import util.NetworkUtil
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class ReservationDetailLoader(
    private val viewModel: QuanoRexViewModel,
    private val showProgress: Boolean
) {
    suspend fun load() {
        val quanoRexStore = viewModel.quanoRexStore

        // 1. 予約有無チェック
        if (quanoRexStore.getToyotaShareReserveId().isEmpty()) {
            Logger.logDebug()
            viewModel.resetShareState()
            return
        }
        Logger.logDebug()

        // 2. ネットワーク接続確認
        if (!NetworkUtil.isNetworkAvailable((viewModel.contextHolder as Lazy<Context>).value)) {
            if (quanoRexStore.toyotaShareInUse) {
                viewModel.shareState.value = Pair(ToyotaShareState.InUse, QuanoRexViewModel.`access$buildCarInfo`(viewModel))
            }
            return
        }

        // 3. 予約詳細取得 (API通信)
        if (showProgress) {
            viewModel.carInfoState.value = true
        }

        // A HandledApiException ends the load with only a reset. Any other exception also posts
        // ApiErrorWithDialog carrying that exception.
        val apiResponse = try {
            val reserveId2 = quanoRexStore.getToyotaShareReserveId()

            viewModel.settingsRepository.fetchReservationDetail(reserveId2, null).data!!
        } catch (e: HandledApiException) {
            // エラーダイアログは表示せずに終了する
            if (showProgress) viewModel.carInfoState.value = false
            viewModel.resetShareState()
            return
        } catch (e: Exception) {
            Logger.logError()
            if (showProgress) viewModel.carInfoState.value = false
            viewModel.errorState.value = ErrorType.ApiErrorWithDialog(e)
            viewModel.resetShareState()
            return
        }

        val info = apiResponse.reservationInfo

        // 利用可能日時チェック
        if (info.startDatePlan == null || info.returnDatePlan == null) {
            if (showProgress) viewModel.carInfoState.value = false
            viewModel.errorState.value = ErrorType.ApiErrorWithDialog()
            viewModel.resetShareState()
            return
        }

        val detailInfo = apiResponse.detail

        // 車両・ステーション情報チェック
        if (detailInfo.carNumber == null || detailInfo.stationNumber == null) {
            if (showProgress) viewModel.carInfoState.value = false
            viewModel.errorState.value = ErrorType.ApiErrorWithDialog()
            viewModel.resetShareState()
            return
        }

        // ステータスチェック
        val isInUse = info.statusCode == ReservationStatusCode.InUse.rawValue
        val isInReservation = info.statusCode == ReservationStatusCode.InReservation.rawValue

        if (!isInUse && !isInReservation) {
            if (showProgress) viewModel.carInfoState.value = false
            viewModel.resetShareState()
            return
        }

        // This method only ever sets the flag to true. While it is true, the time-window checks
        // below are skipped and the final state is InUse.
        if (isInUse) {
            quanoRexStore.toyotaShareInUse = true
        }

        // 4. 状態保存とUI制御
        quanoRexStore.toyotaShareUseStart = info.startDatePlan
        quanoRexStore.toyotaShareUseEnd = info.returnDatePlan
        // When the detail has no extendable date, the planned return time is used as the
        // extendable limit.
        quanoRexStore.toyotaShareExtendable = detailInfo.extendableDate ?: info.returnDatePlan
        viewModel.stationNumber = detailInfo.stationNumber

        // 日時計算
        val startPlan = ResultUtil.parseDate(info.startDatePlan)
        val returnPlan = ResultUtil.parseDate(info.returnDatePlan)
        val now = LocalDateTime.now()

        // The plan strings were stored before this parse, so unparsable dates stay in
        // quanoRexStore even though the share state is reset.
        if (startPlan == null || returnPlan == null) {
            if (showProgress) viewModel.carInfoState.value = false
            viewModel.resetShareState()
            return
        }

        // 時間ガードクローズ
        if (!quanoRexStore.toyotaShareInUse) {
            if (startPlan.minusMinutes(30L).isAfter(now)) {
                Logger.logDebug()
                // Both times are converted with the same UTC offset, so the difference is the
                // plain clock gap. For example, now 9:00 and start 10:00 give 1,800,000 ms until
                // 9:30, when the timer fires.
                val startMillis = startPlan.minusMinutes(30L).toInstant(ZoneOffset.UTC).toEpochMilli()
                val nowMillis = now.toInstant(ZoneOffset.UTC).toEpochMilli()
                QuanoRexViewModel.`access$startTimer`(viewModel, startMillis - nowMillis)
                if (showProgress) viewModel.carInfoState.value = false
                viewModel.resetShareState()
                return
            }
            if (now.isAfter(returnPlan)) {
                Logger.logDebug()
                if (showProgress) viewModel.carInfoState.value = false
                viewModel.resetShareState()
                return
            }
            // A start more than 75 minutes in the past closes the window even when the return time
            // is still ahead.
            if (now.isAfter(startPlan.plusMinutes(75L))) {
                Logger.logDebug()
                if (showProgress) viewModel.carInfoState.value = false
                viewModel.resetShareState()
                return
            }
        }

        // 車両詳細API（画像や表示名の更新）
        try {
            val detailResponse = viewModel.repository.fetchCarDetail(
                detailInfo.businessCode,
                detailInfo.carNumber,
                detailInfo.stationNumber,
                null,
                null
            ).data

            if (detailResponse != null) {
                val carInfo = detailResponse.carDetailInfo
                if (carInfo != null) {
                    quanoRexStore.toyotaShareCarImage = carInfo.imageUrl
                    quanoRexStore.toyotaShareCarName = carInfo.carTypeName
                    // A missing number plate is stored as an empty string, while the image and
                    // name are stored as returned.
                    quanoRexStore.toyotaShareCarInfo = carInfo.numberPlateInfo ?: ""

                    // Trailing slashes are trimmed from the base URL before the logo path is
                    // appended as-is.
                    val baseUrl = viewModel.businessCodeResolver.baseUrl.trimEnd('/')
                    quanoRexStore.toyotaShareLogoImage = baseUrl + carInfo.businessPersonLogoUrl
                }
            }
        } catch (e: Exception) {
            Logger.logWarning()
            FirebaseCrashlytics.getInstance().setCustomKey("businessCode", detailInfo.businessCode)
            FirebaseCrashlytics.getInstance().setCustomKey("stationNumber", detailInfo.stationNumber)
            FirebaseCrashlytics.getInstance().setCustomKey("carNumber", detailInfo.carNumber)
            FirebaseCrashlytics.getInstance().setCustomKey("response.code", e.errorCode() ?: "")
            FirebaseCrashlytics.getInstance().recordException(e)

            // 取得失敗時は設定の事業者画像をロゴとして使う
            val businessCode = BusinessCode.ToyotaShare
            val businessOperator = viewModel.carInfoRepository.findBusinessOperator(businessCode)
            if (businessOperator != null && businessOperator.image != null) {
                val logo = joinUrl(
                    viewModel.businessCodeResolver.baseUrl.trimEnd('/'),
                    businessOperator.image
                )
                quanoRexStore.toyotaShareLogoImage = logo ?: ""
            } else {
                quanoRexStore.toyotaShareLogoImage = ""
            }
        }

        // 5. 最終ステータス決定
        val finalState = when {
            quanoRexStore.toyotaShareInUse -> ToyotaShareState.InUse
            detailInfo.allowOperationList.contains("40") -> ToyotaShareState.InReservation
            else -> {
                val startMillis = startPlan.minusMinutes(15L).toInstant(ZoneOffset.UTC).toEpochMilli()
                val nowMillis = now.toInstant(ZoneOffset.UTC).toEpochMilli()
                val interval = startMillis - nowMillis
                // For example, start 10:00 and now 9:40 give 300,000 ms until 9:45. At 9:50 the
                // interval is negative and no timer is started.
                if (interval > 0) QuanoRexViewModel.`access$startTimer`(viewModel, interval)
                ToyotaShareState.NotAvailable
            }
        }

        if (showProgress) viewModel.carInfoState.value = false

        if (finalState == ToyotaShareState.None) {
            viewModel.resetShareState()
        } else {
            viewModel.shareState.value = Pair(finalState, QuanoRexViewModel.`access$buildCarInfo`(viewModel))
        }
    }
}
