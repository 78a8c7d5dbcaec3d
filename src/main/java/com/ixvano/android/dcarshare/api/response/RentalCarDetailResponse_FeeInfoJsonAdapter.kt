/*
 * Converts RentalCarDetailResponse.FeeInfo to and from JSON with strict presence rules. Writing
 * emits all four fields in a fixed order. Reading gathers fields into nullable locals in any order
 * and ignores unknown keys. After the object closes, it builds FeeInfo. Reading fails if a field
 * was sent as JSON null or never appeared.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] generated for [RentalCarDetailResponse.FeeInfo].
 * @see RentalCarDetailResponse.FeeInfo
 */
public class RentalCarDetailResponse_FeeInfoJsonAdapter(
        moshi: Moshi
): JsonAdapter<RentalCarDetailResponse.FeeInfo>() {
    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns: typeCode=0,
     * unitNumber=1, overFlag=2, fee=3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("typeCode", "unitNumber",
            "overFlag", "fee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "typeCode")

    /**
     * One primitive Int adapter serves both unitNumber and fee. The name passed in only labels
     * this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "unitNumber")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "overFlag")

    override public fun toString(): String =
            "GeneratedJsonAdapter(RentalCarDetailResponse.FeeInfo)"

    override
            public fun toJson(writer: JsonWriter, `value_`: RentalCarDetailResponse.FeeInfo?): Unit
            {
        // The whole FeeInfo must be non-null. Its fields are non-null by type, so each is written
        // directly.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeCode")
        stringAdapter.toJson(writer, `value_`.typeCode)
        writer.name("unitNumber")
        intAdapter.toJson(writer, `value_`.unitNumber)
        writer.name("overFlag")
        booleanAdapter.toJson(writer, `value_`.overFlag)
        writer.name("fee")
        intAdapter.toJson(writer, `value_`.fee)
        writer.endObject()
    }

    override
            public fun fromJson(reader: JsonReader): RentalCarDetailResponse.FeeInfo {
        // Null in these locals means "not seen yet". This is how fields that never arrive are told
        // apart from ones that did.
        var typeCode: String? = null
        var unitNumber: Int? = null
        var overFlag: Boolean? = null
        var fee: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws unexpectedNull right away,
                // before the rest of the object is read.
                0 -> {
                    // typeCode
                    typeCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("typeCode", "typeCode", reader)
                }
                1 -> {
                    // unitNumber
                    unitNumber = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("unitNumber", "unitNumber",
                                    reader)
                }
                2 -> {
                    // overFlag
                    overFlag = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("overFlag", "overFlag", reader)
                }
                3 -> {
                    // fee
                    fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee",
                            "fee", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped, name and value together. For example, an extra
                    // "note" key leaves the four fields unaffected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared, so missingProperty is thrown. For example,
        // {"typeCode":"A","unitNumber":3,"overFlag":false} passes the loop but fails on fee. If a
        // key repeats, the last value read is the one kept.
        return RentalCarDetailResponse.FeeInfo(
                typeCode = typeCode ?: throw Util.missingProperty("typeCode",
                "typeCode", reader),
                unitNumber = unitNumber ?: throw Util.missingProperty("unitNumber",
                "unitNumber", reader),
                overFlag = overFlag ?: throw Util.missingProperty("overFlag",
                "overFlag", reader),
                fee = fee ?: throw Util.missingProperty("fee", "fee", reader)
        )
    }
}
