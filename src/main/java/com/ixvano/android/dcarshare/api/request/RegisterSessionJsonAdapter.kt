/*
 * Reads and writes RegisterSession with Moshi, and requires both suffixName and
 * registrationSessionMap to be present and non-null. The map field is typed Any, so Moshi's Object
 * adapter handles it. On read the value becomes plain maps, lists, strings, Double numbers or
 * booleans. On write the adapter for the value's runtime class is looked up, so a typed object
 * such as SessionMapReservationExtend is written through its own generated adapter.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RegisterSessionJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterSession>() {

    /**
     * Indexes 0 and 1 select the when branches in fromJson; any other key gets -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "suffixName",
        "registrationSessionMap",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "suffixName")

    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "registrationSessionMap")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterSession)"

    override fun fromJson(reader: JsonReader): RegisterSession {
        reader.beginObject()

        var _suffixName: String? = null
        var _registrationSessionMap: Any? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    _suffixName = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("suffixName", "suffixName", reader)
                }

                1 -> {
                    // An explicit JSON null fails here instead of being stored, since the property
                    // is non-null.
                    _registrationSessionMap = anyAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull(
                            "registrationSessionMap",
                            "registrationSessionMap",
                            reader,
                        )
                }
            }
        }

        reader.endObject()

        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been read.
        val suffixName = _suffixName ?: throw Util.missingProperty(
            "suffixName",
            "suffixName",
            reader,
        )
        val registrationSessionMap = _registrationSessionMap ?: throw Util.missingProperty(
            "registrationSessionMap",
            "registrationSessionMap",
            reader,
        )
        return RegisterSession(
            suffixName = suffixName,
            registrationSessionMap = registrationSessionMap,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterSession?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("suffixName")
        stringAdapter.toJson(writer, value_.suffixName)

        writer.name("registrationSessionMap")
        anyAdapter.toJson(writer, value_.registrationSessionMap)

        writer.endObject()
    }
}
