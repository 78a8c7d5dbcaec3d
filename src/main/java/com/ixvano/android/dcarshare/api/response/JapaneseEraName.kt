package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 和暦情報のレスポンス
 * @property list 和暦情報
 */
@JsonClass(generateAdapter = true)
data class JapaneseEraName(
    @Json(name = "japaneseEraNameArray") val list: List<EraItem>,
){
    /**
     * 和暦情報
     * @property name 和暦
     * @property startYear 開始年
     */
    @JsonClass(generateAdapter = true)
    data class EraItem(
        val name: String,
        val startYear: String,
    )
}
