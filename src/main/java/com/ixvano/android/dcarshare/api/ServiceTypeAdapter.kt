/*
 * Moshi adapter that reads a ServiceType from a JSON string through the companion's valueOf and
 * writes its rawValue back.
 */
package com.ixvano.android.dcarshare.api

import com.ixvano.android.dcarshare.common.ServiceType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * JSONアダプタ
 */
class ServiceTypeAdapter {
    @FromJson
    fun fromJson(value: String): ServiceType? {
        return ServiceType.Companion.valueOf(value)
    }


    @ToJson
    fun toJson(type: ServiceType): String? {
        return type.rawValue
    }
}
