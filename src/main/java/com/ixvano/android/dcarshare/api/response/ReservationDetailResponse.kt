package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property code ステータスコード
 * @property message メッセージ
 * @property reservationInfo 予約情報
 * @property reserveSettlementInfo 決済情報
 * @property detail 予約詳細情報
 * @property usageCouponInfo クーポン情報
 * @property carDetailB2c 事業者情報
 * @property quanorexChangeJudgementResultCode カーシェア変更可否
 */
@JsonClass(generateAdapter = true)
data class ReservationDetailResponse(

    /** ステータスコード */
    val code: String,

    /** メッセージ */
    val message: String,

    /** 予約情報 */
    val reservationInfo: ReservationInfo,

    /** 決済情報 */
    val reserveSettlementInfo: SettlementInfo?,

    /** 予約詳細情報 */
    @Json(name = "reservationDetailB2c") val detail: Detail,

    /** クーポン情報 */
    val usageCouponInfo: CouponInfo?,

    /** 事業者情報 */
    val carDetailB2c: CarDetail?,

    /** カーシェア変更可否 */
    val quanorexChangeJudgementResultCode: String?

) {

    /**
     * 予約情報
     * @property reservationId 予約ID
     * @property reserverDQuanoRexUserId dカーシェアユーザID
     * @property reservationTypeCode 予約種別
     * @property statusCode 予約状態
     * @property startDatePlan 開始予定日時
     * @property returnDatePlan 返却予定日時
     * @property useTimePlan 利用予定時間
     * @property paymentPlan 予定支払い金額
     * @property paymentActual 実支払い金額
     * @property paymentConfirmDate 決済確定日
     * @property cancelFee キャンセル料
     * @property cancelDate 取消実行日時
     * @property reservationReceptionAt 予約受付日時
     */
    @JsonClass(generateAdapter = true)
    data class ReservationInfo(

        /** 予約ID */
        val reservationId: String,

        /** dカーシェアユーザID */
        val reserverDQuanoRexUserId: String,

        /** 予約種別 */
        val reservationTypeCode: String,

        /** 予約状態 */
        @Json(name = "reservationStatusCode") val statusCode: String,

        /** 開始予定日時 */
        val startDatePlan: String?,

        /** 返却予定日時 */
        val returnDatePlan: String?,

        /** 利用予定時間 */
        val useTimePlan: Int?,

        /** 予定支払い金額 */
        val paymentPlan: Int?,

        /** 実支払い金額 */
        val paymentActual: Int?,

        /** 決済確定日 */
        val paymentConfirmDate: String?,

        /** キャンセル料 */
        val cancelFee: Int?,

        /** 取消実行日時 */
        val cancelDate: String?,

        /** 予約受付日時 */
        val reservationReceptionAt: String?

    )

    /**
     * 決済情報
     * @property settlementMethodCode 決済手段
     * @property selectionCreditCardTypeCode 利用カード種別
     * @property selectionCreditCardTypeCreditLimitOverCode 利用カード種別（与信上限オーバー時）
     * @property selectionCreditCardNumber 利用カード番号
     * @property selectionCreditCardNumberCreditLimitOver 利用カード番号（与信上限オーバー時）
     * @property settlementAmountMain 決済金額
     * @property settlementAmountCreditLimitOver 決済金額（与信上限オーバー時）
     * @property settlementAmountCvsPayment コンビニ払い利用分
     */
    @JsonClass(generateAdapter = true)
    data class SettlementInfo(

        /** 決済手段 */
        val settlementMethodCode: String,

        /** 利用カード種別 */
        val selectionCreditCardTypeCode: String?,

        /** 利用カード種別（与信上限オーバー時） */
        val selectionCreditCardTypeCreditLimitOverCode: String?,

        /** 利用カード番号 */
        val selectionCreditCardNumber: String?,

        /** 利用カード番号（与信上限オーバー時） */
        val selectionCreditCardNumberCreditLimitOver: String?,

        /** 決済金額 */
        val settlementAmountMain: Int,

        /** 決済金額（与信上限オーバー時） */
        val settlementAmountCreditLimitOver: Int?,

        /** コンビニ払い利用分 */
        val settlementAmountCvsPayment: Int?

    )

    /**
     * 予約詳細情報
     * @property businessCode 事業者コード
     * @property firstReservationDate 初回予約日
     * @property partnerMemberId 提携会員ID
     * @property partnerReserveId 提携予約ID
     * @property reserveAt 予約日時
     * @property cancelAt 予約キャンセル実行日時
     * @property addFeeOccerDate 追加料金発生日時
     * @property carNumber 車両番号
     * @property carName 車名
     * @property stationNumber ステーション番号
     * @property departureStationName 利用開始ステーション名
     * @property returnStationCode 利用終了ステーション番号
     * @property returnStationName 利用終了ステーション名
     * @property feeTotalPlans 合計料金（見込み）
     * @property usageFeePlans 利用料金
     * @property timeFeePlans 時間料金
     * @property distanceFeePlans 距離料金
     * @property timeAddFeePlans 時間追加料金
     * @property addFeeTotalPlans 追加料金
     * @property taxationAddFeePlans 課税対象の追加料金
     * @property notTaxationAddFeePlans 非課税対象の追加料金
     * @property discountFeePlans 割引額
     * @property nightPackUsageExistCodePlans ナイトパック利用有無
     * @property timeFeePackInfoPlans 時間料金パックに関する情報
     * @property addFeeDetailPlans 追加料金の詳細
     * @property discountFeeDetailPlans 割引内容
     * @property feeTotal 合計料金
     * @property usageFee 利用料金
     * @property timeFee 時間料金
     * @property distanceFee 距離料金
     * @property timeAddFee 時間追加料金
     * @property addFeeTotal 追加料金
     * @property taxationAddFee 課税対象の追加料金
     * @property notTaxationAddFee 非課税対象の追加料金
     * @property discountFee 割引額
     * @property nightPackUsageExistCode ナイトパック利用有無
     * @property timeFeePackInfo 時間料金パックに関する情報
     * @property addFeeDetail 追加料金の詳細
     * @property discountFeeDetail 割引内容
     * @property startAtAchievement 利用開始日時
     * @property returnAtAchievement 利用終了日時
     * @property usageTimeAchievement 利用時間
     * @property chargeTargetTime 課金対象時間
     * @property usageDistance 利用距離
     * @property allowOperationList 許可操作一覧
     * @property usageAchievementMonth 利用月
     * @property feeFixedNotificationDoneFlag 料金確定通知済みフラグ
     * @property postpayTargetFlag 後払い対象フラグ
     * @property postpaySetCompleteAt 後払い設定完了日時
     * @property usageDpointNumberMax 最大利用ポイント数
     * @property usageDpointNumberPlans 利用ポイント（見込み額）
     * @property usageDpointNumberAchievement 利用ポイント（実績額）
     * @property couponDiscountMax クーポン利用（最大）
     * @property couponDiscountAmount クーポン利用（実績額）
     * @property extendableDate 延長可能日時
     */
    @JsonClass(generateAdapter = true)
    data class Detail(

        /** 事業者コード */
        @Json(name = "b2cBusinessPersonCode") val businessCode: String,

        /** 初回予約日 */
        val firstReservationDate: String,

        /** 提携会員ID */
        val partnerMemberId: String,

        /** 提携予約ID */
        val partnerReserveId: String?,

        /** 予約日時 */
        val reserveAt: String?,

        /** 予約キャンセル実行日時 */
        val cancelAt: String?,

        /** 追加料金発生日時 */
        val addFeeOccerDate: String?,

        /** 車両番号 */
        @Json(name = "carCode") val carNumber: String?,

        /** 車名 */
        val carName: String?,

        /** ステーション番号 */
        @Json(name = "departureStationCode") val stationNumber: String?,

        /** 利用開始ステーション名 */
        val departureStationName: String?,

        /** 利用終了ステーション番号 */
        val returnStationCode: String?,

        /** 利用終了ステーション名 */
        val returnStationName: String?,

        /** 合計料金（見込み） */
        val feeTotalPlans: Int,

        /** 利用料金 */
        val usageFeePlans: Int,

        /** 時間料金 */
        val timeFeePlans: Int,

        /** 距離料金 */
        val distanceFeePlans: Int,

        /** 時間追加料金 */
        val timeAddFeePlans: Int,

        /** 追加料金 */
        val addFeeTotalPlans: Int?,

        /** 課税対象の追加料金 */
        val taxationAddFeePlans: Int,

        /** 非課税対象の追加料金 */
        val notTaxationAddFeePlans: Int,

        /** 割引額 */
        val discountFeePlans: Int,

        /** ナイトパック利用有無 */
        val nightPackUsageExistCodePlans: String?,

        /** 時間料金パックに関する情報 */
        val timeFeePackInfoPlans: List<TimeFeePackInfo>,

        /** 追加料金の詳細 */
        val addFeeDetailPlans: List<AddFeeDetail>,

        /** 割引内容 */
        val discountFeeDetailPlans: List<DiscountFeeDetail>,

        /** 合計料金 */
        val feeTotal: Int,

        /** 利用料金 */
        val usageFee: Int,

        /** 時間料金 */
        val timeFee: Int,

        /** 距離料金 */
        val distanceFee: Int,

        /** 時間追加料金 */
        val timeAddFee: Int,

        /** 追加料金 */
        val addFeeTotal: Int?,

        /** 課税対象の追加料金 */
        val taxationAddFee: Int,

        /** 非課税対象の追加料金 */
        val notTaxationAddFee: Int,

        /** 割引額 */
        val discountFee: Int,

        /** ナイトパック利用有無 */
        val nightPackUsageExistCode: String?,

        /** 時間料金パックに関する情報 */
        val timeFeePackInfo: List<TimeFeePackInfo>,

        /** 追加料金の詳細 */
        val addFeeDetail: List<AddFeeDetail>,

        /** 割引内容 */
        val discountFeeDetail: List<DiscountFeeDetail>,

        /** 利用開始日時 */
        val startAtAchievement: String?,

        /** 利用終了日時 */
        val returnAtAchievement: String?,

        /** 利用時間 */
        val usageTimeAchievement: Int?,

        /** 課金対象時間 */
        val chargeTargetTime: Int?,

        /** 利用距離 */
        val usageDistance: Int?,

        /** 許可操作一覧 */
        @Json(name = "allowanceOpCode") val allowOperationList: List<String>,

        /** 利用月 */
        val usageAchievementMonth: String?,

        /** 料金確定通知済みフラグ */
        val feeFixedNotificationDoneFlag: Boolean?,

        /** 後払い対象フラグ */
        val postpayTargetFlag: String?,

        /** 後払い設定完了日時 */
        val postpaySetCompleteAt: String?,

        /** 最大利用ポイント数 */
        val usageDpointNumberMax: Int,

        /** 利用ポイント（見込み額） */
        val usageDpointNumberPlans: Int,

        /** 利用ポイント（実績額） */
        val usageDpointNumberAchievement: Int?,

        /** クーポン利用（最大） */
        val couponDiscountMax: Int?,

        /** クーポン利用（実績額） */
        val couponDiscountAmount: Int?,

        /** 延長可能日時 */
        val extendableDate: String?

    ) {

        /**
         * 時間料金パックに関する情報
         * @property feeName 料金名
         * @property fee 料金
         * @property usageTimes 利用回数
         */
        @JsonClass(generateAdapter = true)
        data class TimeFeePackInfo(

                /** 料金名 */
                val feeName: String,

                /** 料金 */
                val fee: Int,

                /** 利用回数 */
                val usageTimes: Int

        )

        /**
         * 追加料金の詳細
         * @property feeName 料金名
         * @property fee 料金
         * @property addFeeKubunCode 料金区分
         */
        @JsonClass(generateAdapter = true)
        data class AddFeeDetail(

                /** 料金名 */
                val feeName: String,

                /** 料金 */
                val fee: Int,

                /** 料金区分 */
                val addFeeKubunCode: String

        )

        /**
         * 割引内容
         * @property feeName 料金名
         * @property fee 割引額
         * @property discountKubunCode 割引区分
         */
        @JsonClass(generateAdapter = true)
        data class DiscountFeeDetail(

                /** 料金名 */
                val feeName: String,

                /** 割引額 */
                val fee: Int,

                /** 割引区分 */
                val discountKubunCode: String

        )

    }

    /**
     * クーポン情報
     * @property couponCode クーポンコード
     * @property couponName クーポン名
     */
    @JsonClass(generateAdapter = true)
    data class CouponInfo(

            /** クーポンコード */
            val couponCode: String,

            /** クーポン名 */
            val couponName: String

    )

    /**
     * 事業者情報
     * @property businessPersonId 事業者ID
     * @property businessPersonName 事業者名
     * @property businessPersonAddress 事業者住所
     * @property businessPersonPhoneNumber 事業者電話番号
     * @property businessPersonMemo 事業者メモ
     */
    @JsonClass(generateAdapter = true)
    data class CarDetail(

            /** 事業者ID */
            val businessPersonId: String?,

            /** 事業者名 */
            val businessPersonName: String?,

            /** 事業者住所 */
            val businessPersonAddress: String?,

            /** 事業者電話番号 */
            val businessPersonPhoneNumber: String?,

            /** 事業者メモ */
            val businessPersonMemo: String?

    )

}
