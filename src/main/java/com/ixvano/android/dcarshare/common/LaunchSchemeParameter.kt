package com.ixvano.android.dcarshare.common

/**
 * アプリ起動スキーム 引数指定子列挙型
 */
sealed class LaunchSchemeParameter(val rawValue: String) {
  /** 開始日画 */
  data object StartDate : LaunchSchemeParameter(START_DATE)
  /** 終了日画 */
  data object EndDate : LaunchSchemeParameter(END_DATE)
  /** 緯度 */
  data object Latitude : LaunchSchemeParameter(LATITUDE)
  /** 経度 */
  data object Longitude : LaunchSchemeParameter(LONGITUDE)
  /** /quanorex/detail */
  data object PathQuanoRex : LaunchSchemeParameter(PATH_CAR_SHARE)
  /** /rentalcar/shop */
  data object PathRentalCar : LaunchSchemeParameter(PATH_RENTAL_CAR)
  /** /search */
  data object PathSearch : LaunchSchemeParameter(PATH_SEARCH)
  /** /search/map */
  data object PathSearchMap : LaunchSchemeParameter(PATH_SEARCH_MAP)

  /** 定数 */
  companion object {
    /** カーシェア業態コードフラグメント番号 */
    const val CAR_SHARE_BUSINESS_CODE_SEGMENT_INDEX = 2
    /** カーシェア拠点コードフラグメント番号 (後ろから)*/
    const val CAR_SHARE_STATION_SEGMENT_INDEX_FROM_LAST = 2

    /** レンタカー拠点コードフラグメント番号 */
    const val RENTAL_CAR_STATION_SEGMENT_INDEX = 2

    /** 開始日画 */
    const val START_DATE = "startDate"
    /** 終了日画 */
    const val END_DATE = "endDate"
    /** 緯度 */
    const val LATITUDE = "lat"
    /** 経度 */
    const val LONGITUDE = "lon"
    /** /quanorex/detail */
    const val PATH_CAR_SHARE = "/quanorex/detail"
    /** /rentalcar/shop */
    const val PATH_RENTAL_CAR = "/rentalcar/shop"
    /** /search */
    const val PATH_SEARCH = "/search"
    /** /search/map */
    const val PATH_SEARCH_MAP = "/search/map"
  }
}
