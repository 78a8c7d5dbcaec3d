/*
 * Registers a reservation-extend session, then hands the car detail URL to the view model's
 * navigationUrl. It needs a loaded card in carInfo and, except for Orix, the reservation detail
 * stored by LoadCarInfoCoroutine; without either it returns silently. isLoading is raised around
 * the session call and cleared on both success and failure.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.request.RegisterSession
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo
import timber.log.Timber

/**
 * 予約セッション登録用 Coroutine
 *
 * [ReservationViewModel.registerSession] の処理本体。
 */
internal class RegisterSessionCoroutine(
    private val viewModel: ReservationViewModel,
) {
    suspend fun run() {
        // Returns silently when no card is loaded, so nothing is navigated.
        val carInfo = viewModel.carInfo.value as QuanorexCarInfo? ?: return

        // URL組み立て
        val builtUrl = viewModel.urlProvider.buildCarDetailUrl(
            carInfo.businessCode.rawValue,
            carInfo.stationNumber,
            carInfo.carNumber,
            "?reservationId=${carInfo.reservationId}&forceBrowserBackFlag=true",
        )

        // オリックスの場合セッション登録を行わない
        if (carInfo.businessCode == BusinessCode.Orix) {
            // Orix skips session registration and the loading flag and navigates straight away.
            viewModel.navigationUrl.value = builtUrl
            return
        }

        // 予約詳細取得
        val reservationDetail = viewModel.reservation ?: return

        // フラグを有効化
        viewModel.isLoading.value = true

        // セッション登録
        try {
            // セッションオブジェクト作成
            val session = RegisterSession(
                suffixName = "reservationB2ccommon",
                registrationSessionMap = RegisterSession.SessionMapReservationExtend(
                    buttonId = "11",
                    reservationDetails = reservationDetail,
                    nocPlanUsageFlag = reservationDetail.detail.nightPackUsageExistCodePlans == "3",
                ),
            )

            // Any exception shows RegisterSessionError and skips navigation, so the URL is opened
            // only after a successful registration.
            viewModel.remoteRepository.registerSession(session)
        } catch (e: Exception) {
            // セッション登録失敗
            Timber.e(e, "${carInfo.reservationId} セッション登録に失敗したため延長処理を実施しない")

            // フラグを無効化
            viewModel.isLoading.value = false

            // エラーダイアログを表示
            viewModel.reservationState.value = ErrorType.RegisterSessionError

            return
        }

        // セッション登録成功
        viewModel.isLoading.value = false
        viewModel.navigationUrl.value = builtUrl
    }
}
