package com.ixvano.android.dcarshare.model.data

import com.ixvano.android.dcarshare.api.response.CarListResponse
import com.ixvano.android.dcarshare.common.ServiceType
import com.bratetor.android.zms.maps.model.LatLng

/**
 * ステーション情報
 *
 * @param typeCode  サービス種別
 * @param businessPersonCode 事業者
 * @param stationNumber ステーション番号
 * @param stationName ステーション名
 * @param latLng 緯度、経度
 * @param carList ステーションの車リスト
 * @param stationMark ステーション標識
 */
data class StationInfo(
    val typeCode: ServiceType,
    val businessPersonCode: String?,
    val stationNumber: String,
    val stationName: String,
    var latLng: LatLng,
    var carList: List<CarListResponse.CarItem>? = null,
    var stationMark: StationMark
)

/**
 * 同じ情報かどうか
 *
 * @param other 対象ステーション
 * @return true: 同じ情報、false: 同じ情報ではない
 */
fun StationInfo.isSame(other: StationInfo?): Boolean {
    /**
     * Identity is service type, business person code and station number only; name, position, cars
     * and mark are ignored, unlike the generated equals.
     */
    return when {
        other == null -> {
            false
        }
        typeCode != other.typeCode -> {
            false
        }
        // Two null business person codes count as equal, so stations without one still match on
        // the other keys.
        businessPersonCode != other.businessPersonCode -> {
            false
        }
        stationNumber != other.stationNumber -> {
            false
        }
        else -> true
    }
}
