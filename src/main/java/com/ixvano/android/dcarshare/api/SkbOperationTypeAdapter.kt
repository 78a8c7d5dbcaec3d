/*
 * Converts SkbOperationType to and from JSON strings for Moshi: fromJson looks the string up with
 * the companion's valueOf, and toJson writes rawValue.
 */
package com.ixvano.android.dcarshare.api

import com.ixvano.android.dcarshare.common.SkbOperationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * JSONアダプタ
 */
class SkbOperationTypeAdapter {
    @FromJson
    fun fromJson(value: String): SkbOperationType? {
        return SkbOperationType.Companion.valueOf(value)
    }


    @ToJson
    fun toJson(type: SkbOperationType): String? {
        return type.rawValue
    }
}
