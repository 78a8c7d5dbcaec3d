/*
 * Moshi adapter that maps SearchServiceType to and from a JSON string: reading looks the string up
 * with the companion's valueOf, writing emits rawValue.
 */
package com.ixvano.android.dcarshare.api

import com.ixvano.android.dcarshare.common.SearchServiceType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * JSONアダプタ
 */
class SearchServiceTypeAdapter {
    @FromJson
    fun fromJson(value: String): SearchServiceType? {
        return SearchServiceType.Companion.valueOf(value)
    }


    @ToJson
    fun toJson(type: SearchServiceType): String? {
        return type.rawValue
    }
}
