package com.ixvano.android.dcarshare.model.data

/**
 * レンタカーステーションの一覧のアイテム
 */
data class RentalCarStationItem (
    // プランコード
    val planCode: String,
    // 画像名称
    val imageCaption: String? = null,
    // プラン説明
    val planDescription: String? = null,
    // 車イメージ画像URL
    val carImageUrl: String? = null,
    // 料金（1時間分の税込料金）
    val fee: Int? = null,
    // １レンタカーあたりの人数
    val capacity: Int? = null,
    // 喫煙可能車
    val smokingAvailability: Boolean? = null,
    // 借用予約可能日時
    val startAtPlans: String,
    // 返却予約可能日時
    val returnAtPlans: String,

    // ステータス
    val statusCode: String,
    // APIからエラーが発生
    val hasError: Boolean = false,
    // エラー種別
    val errorCode: String? = null,
)
