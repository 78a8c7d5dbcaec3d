/*
 * Builds the reservation card for one reservation and publishes it through the view model's
 * carInfo, or clears it when no card should show. It parses the planned dates, schedules polling
 * and stops when unlocking is more than 30 minutes away, and stops when a reservation that is not
 * in use is past its return time. It then fetches the reservation detail; a failed fetch, missing
 * data or missing car or station numbers set an error dialog state. With the detail stored on the
 * view model, it picks the button type and extendability, then fetches car detail for image URLs
 * and map coordinates, a fetch that may fail without stopping the card. carInfo gets the finished
 * QuanorexCarInfo only as the last step.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse
import com.ixvano.android.dcarshare.common.BusinessCode
import com.ixvano.android.dcarshare.common.QuanorexButtonType
import com.ixvano.android.dcarshare.common.ErrorType
import com.ixvano.android.dcarshare.common.ReservationStatusCode
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo
import com.bratetor.android.zms.maps.model.LatLng
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import app.geo.LatLngConverter
import app.util.ResultUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import extensions.errorCode
import timber.log.Timber

/**
 * 車両情報読み込み用 Coroutine
 *
 * [ReservationViewModel.loadCarInfo] の処理本体。
 * 予約詳細取得エラー発生時はエラーダイアログ表示イベントを発行する。
 */
internal class LoadCarInfoCoroutine(
    private val viewModel: ReservationViewModel,
    private val reservationInfo: HomeInfoResponse.ReservationInfo,
) {
    suspend fun run() {
        val appConfig = viewModel.appConfig
        // These delegated locals read viewModel.carInfo and viewModel.reservationState on each
        // access, so assigning .value below updates the view model's holders directly.
        val carInfo by viewModel::carInfo
        val reservationState by viewModel::reservationState

        Timber.d("loadCarInfo: $reservationInfo")

        // 予約開始・返却日を取得
        val startDate = ResultUtil.parseDate(reservationInfo.startDatePlan) ?: return
        // If either planned date fails to parse, run returns without clearing carInfo or setting
        // an error, so any earlier card stays as it was.
        val returnDate = ResultUtil.parseDate(reservationInfo.returnDatePlan) ?: return
        val now = LocalDateTime.now()

        // 予約開始30分前になっていない場合はポーリングを開始し、車両詳細を破棄して処理終了
        if (startDate.minusMinutes(30L).isAfter(now)) {
            // Example: a 10:00 start with now at 09:20 gives an unlock time of 09:30, which is
            // after now, so this branch runs; at 09:30 or later it does not.
            Timber.d(
                "${reservationInfo.reservationId} アンロック可能時刻になっていないため処理しない"
            )
            // Both times get the same UTC offset, so the offset cancels and diff is the plain gap
            // in milliseconds: 09:20 to 09:30 gives 600000, the delay passed to startPolling.
            val diff = startDate.minusMinutes(30L).toInstant(ZoneOffset.UTC).toEpochMilli() -
                now.toInstant(ZoneOffset.UTC).toEpochMilli()
            ReservationViewModel.startPolling(viewModel, diff)

            // 車両詳細を破棄
            carInfo.value = null

            return
        }

        // 利用中でないかつ返却予定時刻を過ぎている場合車両詳細を破棄して処理終了
        if (reservationInfo.reservationStatus != ReservationStatusCode.InUse.rawValue && now.isAfter(returnDate)) {
            // This drops only reservations that are not in use once now is past returnDate; an
            // in-use reservation past its return time still gets a card.
            Timber.d(
                "${reservationInfo.reservationId} 返却時間が過ぎているため処理しない"
            )

            // 車両詳細を破棄
            carInfo.value = null

            return
        }

        // 予約詳細取得
        val reservationDetailResponse = try {
            // Any exception from this fetch shows the error dialog and clears the card, and
            // nothing after it runs.
            viewModel.quanoRexRepository.fetchReservationDetail(
                reservationId = reservationInfo.reservationId,
                businessPersonNameCode = reservationInfo.businessPersonName,
            )
        } catch (e: Exception) {
            reservationState.value = ErrorType.ApiErrorWithDialog(e)

            // 車両詳細を破棄
            carInfo.value = null

            return
        }

        // レスポンス取得
        val data = try {
            // A null data field makes the !! throw, and the catch turns that into the same error
            // dialog and cleared card as a failed fetch.
            reservationDetailResponse.data!!
        } catch (e: Exception) {
            reservationState.value = ErrorType.ApiErrorWithDialog(e)

            // 車両詳細を破棄
            carInfo.value = null

            return
        }

        // 車両番号またはステーション番号が無い場合はエラーダイアログを表示して終了
        if (data.detail.carNumber == null || data.detail.stationNumber == null) {
            // Both numbers are needed for the car-detail fetch and for QuanorexCarInfo. Without
            // them no card is shown.
            reservationState.value = ErrorType.ApiErrorWithDialog()
            carInfo.value = null

            return
        }

        // 予約詳細格納
        val businessCode = BusinessCode.convert(data.detail.businessCode)
        // The detail is kept on viewModel.reservation, which RegisterSessionCoroutine later reads
        // as its session payload; it is set before the car-detail fetch, so it stays even if that
        // fetch fails.
        val reservationDetail = data
        viewModel.reservation = reservationDetail

        // ボタン種別設定
        var buttonType: QuanorexButtonType = QuanorexButtonType.None
        // All other business codes keep QuanorexButtonType.None.
        if (businessCode == BusinessCode.Careco || businessCode is BusinessCode.Other) {
            // The order matters: in use takes precedence over an allowed UseStart, which takes
            // precedence over NotAvailable, so an in-use reservation gets UseEnd whatever
            // allowOperationList holds.
            buttonType = if (reservationInfo.reservationStatus == ReservationStatusCode.InUse.rawValue) {
                // 予約状態が利用中の場合ＵＳＥ−ＥＮＤボタンを表示
                QuanorexButtonType.UseEnd
            } else if (data.detail.allowOperationList.contains(ReservationStatusCode.UseStart.rawValue)) {
                // 利用開始操作が許可されている場合ＵＳＥ−ＳＴＡＲＴボタンを表示
                QuanorexButtonType.UseStart
            } else {
                // どちらでも無い場合、予約開始10分前になっていなければポーリング処理を開始する
                val diff = startDate.minusMinutes(10L).toInstant(ZoneOffset.UTC).toEpochMilli() -
                    now.toInstant(ZoneOffset.UTC).toEpochMilli()
                // With a 10:00 start and now at 09:45, diff is 300000 ms and polling starts; from
                // 09:50 on, diff is zero or negative, so no polling is scheduled, but the button
                // is still NotAvailable.
                if (diff > 0) {
                    ReservationViewModel.startPolling(viewModel, diff)
                }

                QuanorexButtonType.NotAvailable
            }
        }

        // 時間延長可能時間取得（レスポンスからの取得を試みる）
        var extendableDate = returnDate
        // extendableDate falls back to returnDate when the response has none or it fails to parse;
        // the Orix extendability rule below ignores it and only compares now with returnDate.
        data.detail.extendableDate?.let { ResultUtil.parseDate(it) }?.let {
            extendableDate = it
        }

        // 時間延長可否を設定
        val isExtendable = if (businessCode == BusinessCode.Orix) {
            // ＯＲＩＸの場合は返却時間を超えていなければ時間延長可能とする
            now.isBefore(returnDate)
        } else {
            // allowOperationList に『延長』が含まれるかで判定
            reservationDetail.detail.allowOperationList.contains(ReservationStatusCode.Extend.rawValue)
        }

        // 車両詳細取得
        var largeImageUrl: String? = null
        var businessLogoImageUrl: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // A failure here only loses the images and coordinates; the catch logs it, and the card is
        // still built with whichever of these nullable values were already set.
        try {
            // 車両詳細取得
            val carDetailResponse = viewModel.reservationRepository.fetchCarDetail(
                businessCode = data.detail.businessCode,
                carId = data.detail.carNumber,
                officeId = data.detail.stationNumber,
                startDate = null,
                endDate = null,
            ).data

            // レスポンス取得処理
            carDetailResponse?.carDetailInfo?.also {
                // 大サイズ車両イメージ画像URL
                val trimUrl = appConfig.baseUrl.trimEnd('/')
                // When ResultUtil.isEmpty reports the image URL empty, the URL is kept unchanged
                // rather than joined to the base URL; otherwise the base URL, with trailing
                // slashes trimmed, is prepended, so the path must begin with its own slash.
                largeImageUrl = if (ResultUtil.isEmpty(it.imageUrl)) {
                    it.imageUrl
                } else {
                    "$trimUrl${it.imageUrl}"
                }

                // 事業者ロゴ画像URL
                businessLogoImageUrl = "$trimUrl${it.businessPersonLogoUrl}"
            }

            carDetailResponse?.stationInfo?.also {
                // 座標を地図用に変換
                val latLng = LatLngConverter.fromApi(LatLng(it.latitude, it.longitude))
                latitude = latLng.latitude
                longitude = latLng.longitude
            }
        } catch (e: Exception) {
            // 車両詳細取得に失敗した場合はエラーログを送信して処理を継続する
            Timber.e(
                "loadCarInfo car-detail fetch failed. " +
                    "businessCode: ${data.detail.businessCode}, " +
                    "stationNumber: ${data.detail.stationNumber}, " +
                    "carNumber: ${data.detail.carNumber}. 原因: $e"
            )
            // The car and station identifiers are attached as Crashlytics custom keys before
            // recordException, so the report carries them.
            val customKeys = FirebaseCrashlytics.getInstance()
            customKeys.setCustomKey("businessCode", data.detail.businessCode)
            customKeys.setCustomKey("stationNumber", data.detail.stationNumber)
            customKeys.setCustomKey("carNumber", data.detail.carNumber)

            // Uses an empty string when the exception yields no error code.
            customKeys.setCustomKey("response.code", e.errorCode() ?: "")
            customKeys.recordException(e)
        }

        // ロゴ画像が取得できなかった場合アプリステートホルダーから取得
        if (businessLogoImageUrl == null) {
            // This is the fallback when the car detail gave no logo: it uses the operator image
            // path from appStateHolder, joined with an explicit slash, unlike the logo URL built
            // from the car detail.
            viewModel.appStateHolder.findBusinessOperator(businessCode)?.image?.also {
                businessLogoImageUrl = "${appConfig.baseUrl.trimEnd('/')}/$it"
            }
        }

        // 予約期間設定
        val reservationPlan = QuanorexCarInfo.getPlanString(
            start = reservationInfo.startDatePlan,
            end = reservationInfo.returnDatePlan,
        )

        // 時間延長可能時間文字列作成
        val extendableDateString = QuanorexCarInfo.formatForDisplay(extendableDate).orEmpty()

        // 車両情報設定
        val info = QuanorexCarInfo(
            businessCode = businessCode,
            businessName = reservationInfo.businessPersonName,
            stationNumber = data.detail.stationNumber,
            carNumber = data.detail.carNumber,
            reservationId = reservationInfo.reservationId,
            businessImageUrl = businessLogoImageUrl,
            carImageUrl = largeImageUrl,
            carName = reservationInfo.carName,
            datePlan = reservationPlan,
            extendableDate = extendableDateString,
            numberPlateInfo = reservationInfo.numberPlateInfo,
            buttonType = buttonType,
            reservationStatus = reservationInfo.reservationStatus,
            isExtendable = isExtendable,
            latitude = latitude,
            longitude = longitude,
        )

        // The card is published only here, after every step has finished; the early exits above
        // leave it null or unchanged.
        carInfo.value = info
    }
}
