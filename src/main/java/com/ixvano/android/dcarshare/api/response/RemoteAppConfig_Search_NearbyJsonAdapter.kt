/*
 * Reads and writes RemoteAppConfig.Search.Nearby as a JSON object with four required members: a
 * string range, two integers displayCircleRadius and count, and a boolean defaultAvailable. Three
 * adapters, obtained once from Moshi, cover the three value types, and the integer adapter serves
 * both numeric members. fromJson collects each known member into a nullable local and ignores
 * unknown keys. Only after the closing brace does it build the object, failing on the first member
 * that never arrived. toJson writes all four members in the order of the options list.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class RemoteAppConfig_Search_NearbyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.Search.Nearby>() {
    /**
     * Indexes 0 to 3 here match the branches in fromJson; for example, "count" selects 2. Adding a
     * name needs a matching branch and a matching local.
     */
    private val options: Options = Options.of("range", "displayCircleRadius",
        "count", "defaultAvailable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "range")

    /**
     * This adapter is labelled displayCircleRadius but is reused for count; the label does not
     * limit which member it serves.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "displayCircleRadius")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "defaultAvailable")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.Search.Nearby?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("range")
        stringAdapter.toJson(writer, value_.range)
        writer.name("displayCircleRadius")
        intAdapter.toJson(writer, value_.displayCircleRadius)
        writer.name("count")
        // count shares intAdapter with displayCircleRadius, so both are written the same way.
        intAdapter.toJson(writer, value_.count)
        writer.name("defaultAvailable")
        booleanAdapter.toJson(writer, value_.defaultAvailable)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.Search.Nearby {
        var range: String? = null
        var displayCircleRadius: Int? = null
        var count: Int? = null
        var defaultAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    range = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("range", "range", reader)
                }

                1 -> {
                    displayCircleRadius = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayCircleRadius",
                            "displayCircleRadius", reader)
                }

                2 -> {
                    // A repeated count key replaces the earlier value, so only the last one
                    // reaches the result.
                    count = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("count", "count", reader)
                }

                3 -> {
                    defaultAvailable = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultAvailable",
                            "defaultAvailable", reader)
                }

                -1 ->
                    // Unknown name, skip it.
                    {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // range is checked first, then displayCircleRadius, count and defaultAvailable. An object
        // missing both range and count therefore reports range.
        return RemoteAppConfig.Search.Nearby(
            range = range ?: throw Util.missingProperty("range", "range", reader),
            displayCircleRadius = displayCircleRadius ?: throw
                Util.missingProperty("displayCircleRadius", "displayCircleRadius",
                    reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            defaultAvailable = defaultAvailable ?: throw
                Util.missingProperty("defaultAvailable", "defaultAvailable",
                    reader)
        )
    }

    /**
     * 51 is 21 for the prefix, 29 for the type name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.Search.Nearby")
        append(')')
    }
}
