/*
 * Converts RemoteAppConfig.Search to and from a JSON object with an integer defaultIntervalMinutes
 * and a nested nearby object. The nested object goes to the Moshi adapter for
 * RemoteAppConfig.Search.Nearby, fetched once at construction. That adapter checks the required
 * members of nearby, while this class checks only that its own two members are present and
 * non-null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class RemoteAppConfig_SearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.Search>() {
    /**
     * In fromJson, index 0 maps to defaultIntervalMinutes and index 1 maps to nearby.
     */
    private val options: Options = Options.of("defaultIntervalMinutes", "nearby")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "defaultIntervalMinutes")

    private val nearbyAdapter: JsonAdapter<RemoteAppConfig.Search.Nearby> =
        moshi.adapter(RemoteAppConfig.Search.Nearby::class.java, emptySet(), "nearby")

    public override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.Search?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The members are written in a fixed order, defaultIntervalMinutes then nearby, whatever
        // order they were read in.
        writer.beginObject()
        writer.name("defaultIntervalMinutes")
        intAdapter.toJson(writer, value_.defaultIntervalMinutes)
        writer.name("nearby")
        nearbyAdapter.toJson(writer, value_.nearby)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): RemoteAppConfig.Search {
        var defaultIntervalMinutes: Int? = null
        var nearby: RemoteAppConfig.Search.Nearby? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here, so no default interval is ever filled in.
                    defaultIntervalMinutes = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("defaultIntervalMinutes",
                            "defaultIntervalMinutes", reader)
                }

                1 -> {
                    // Any error inside the nested object is raised by nearbyAdapter before this
                    // null check runs.
                    nearby = nearbyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("nearby", "nearby", reader)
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
        // An input that holds only nearby fails on defaultIntervalMinutes, because that member is
        // checked first.
        return RemoteAppConfig.Search(
            defaultIntervalMinutes = defaultIntervalMinutes ?: throw
                Util.missingProperty("defaultIntervalMinutes",
                    "defaultIntervalMinutes", reader), nearby = nearby ?:
            throw Util.missingProperty("nearby", "nearby", reader)
        )
    }

    /**
     * 44 is 21 for the prefix, 22 for the type name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RemoteAppConfig.Search")
        append(')')
    }
}
