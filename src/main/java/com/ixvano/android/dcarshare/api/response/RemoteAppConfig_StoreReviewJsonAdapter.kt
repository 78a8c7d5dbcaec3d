/*
 * Converts RemoteAppConfig.StoreReview to and from a JSON object with one optional integer,
 * reservationCount. Unlike the members handled by the sibling adapters, this one may be absent or
 * null, and both cases leave reservationCount null in the result. toJson passes the value, null
 * included, to the same nullable adapter.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class RemoteAppConfig_StoreReviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.StoreReview>() {
    private val options: Options = Options.of("reservationCount")

    /**
     * The adapter is built for the boxed Integer type, so a JSON null comes back as null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationCount")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.StoreReview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reservationCount")
        nullableIntAdapter.toJson(writer, value_.reservationCount)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.StoreReview {
        var reservationCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here and no missing-property check after the loop. Both
                // {} and {"reservationCount":null} therefore yield reservationCount = null.
                0 -> reservationCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteAppConfig.StoreReview(
            reservationCount = reservationCount
        )
    }

    /**
     * 49 is 21 for the prefix, 27 for the type name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.StoreReview")
        append(')')
    }
}
