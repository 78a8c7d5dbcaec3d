/*
 * Converts OneTimeKeyInfo to and from JSON. fromJson matches each key to its index in options and
 * stores the value in a local. After the object closes, it passes all eight locals to the data
 * class constructor. toJson writes the same eight keys in the same order. Every property is
 * nullable and has no default, so no presence tracking or reflective constructor is needed.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse.OneTimeKeyInfo

class SkbOperateKeyResponse_OneTimeKeyInfoJsonAdapter(
    moshi: Moshi,
): JsonAdapter<OneTimeKeyInfo>() {
    /**
     * Index order must match the branches in fromJson: 0 is "prtnrRsrvId" and 7 is "skbKeyRmnTm".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prtnrRsrvId",
        "oneTimeKey",
        "srvcUUId",
        "bleDvcNm",
        "userEncryptKey",
        "skbVersion",
        "skbKeyExprDt",
        "skbKeyRmnTm"
    )

    /**
     * One adapter serves all seven String properties, and a JSON null gives null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "partnerReserveId"
    )
    /**
     * Uses the boxed Int type so remainingTime can hold null; a value that is not an integer makes
     * reading throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "remainingTime"
    )

    override fun toJson(writer: JsonWriter, value: OneTimeKeyInfo?) {
        if (value == null) {
            // Throws instead of writing JSON null; callers needing nulls must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prtnrRsrvId")
        nullableStringAdapter.toJson(writer, value.partnerReserveId)
        writer.name("oneTimeKey")
        nullableStringAdapter.toJson(writer, value.oneTimeKey)
        writer.name("srvcUUId")
        nullableStringAdapter.toJson(writer, value.serviceUUId)
        writer.name("bleDvcNm")
        nullableStringAdapter.toJson(writer, value.bleDeviceName)
        writer.name("userEncryptKey")
        nullableStringAdapter.toJson(writer, value.userEncryptKey)
        writer.name("skbVersion")
        nullableStringAdapter.toJson(writer, value.skbVersion)
        writer.name("skbKeyExprDt")
        // The key "skbKeyExprDt" pairs with the property expirationData, and fromJson uses the
        // same pairing at index 6.
        nullableStringAdapter.toJson(writer, value.expirationData)
        writer.name("skbKeyRmnTm")
        nullableIntAdapter.toJson(writer, value.remainingTime)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OneTimeKeyInfo {
        // Locals start at null, so a missing key and a key set to JSON null both end as null in
        // the result.
        var partnerReserveId: String? = null
        var oneTimeKey: String? = null
        var serviceUUId: String? = null
        var bleDeviceName: String? = null
        var userEncryptKey: String? = null
        var skbVersion: String? = null
        var expirationData: String? = null
        var remainingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    partnerReserveId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    oneTimeKey = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    serviceUUId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    bleDeviceName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    userEncryptKey = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    skbVersion = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    expirationData = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    remainingTime = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Called directly because every parameter has a value, even if that value is null.
        return OneTimeKeyInfo(
            partnerReserveId = partnerReserveId,
            oneTimeKey = oneTimeKey,
            serviceUUId = serviceUUId,
            bleDeviceName = bleDeviceName,
            userEncryptKey = userEncryptKey,
            skbVersion = skbVersion,
            expirationData = expirationData,
            remainingTime = remainingTime
        )
    }

    /**
     * 58 is the exact length: 21 for the prefix, 36 for the nested class name and 1 for ")".
     */
    override fun toString(): String = buildString(capacity = 58) {
        append("GeneratedJsonAdapter(").append("SkbOperateKeyResponse.OneTimeKeyInfo").append(')')
    }
}
