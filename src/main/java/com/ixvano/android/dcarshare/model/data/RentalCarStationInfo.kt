package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.api.response.RentalCarPlanListResponse

/**
 * レンタカープラン一覧API
 * レスポンスから作成された、プラン情報
 */
data class RentalCarStationInfo (
    // 駐車場番号
    val stationNumber: String,
    // プラン一覧
    val planInfoList: List<RentalCarPlanListResponse.PlanInfo>,
    // APIからエラーが発生
    val hasError: Boolean = false,
    // エラー種別
    val errorCode: String? = null,
)
