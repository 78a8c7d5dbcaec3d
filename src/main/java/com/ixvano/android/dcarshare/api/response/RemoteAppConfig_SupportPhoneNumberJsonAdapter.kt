/*
 * Converts RemoteAppConfig.SupportPhoneNumber to and from a JSON object with one required string
 * field, businessPersonSupportCenter. fromJson reads names in any order through the options table
 * and skips unknown names. It builds the object only after endObject, once the field is known to
 * be present and non-null. toJson writes the same single field back. The string adapter is fetched
 * from the supplied Moshi once at construction and reused on every call.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteAppConfig_SupportPhoneNumberJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<RemoteAppConfig.SupportPhoneNumber>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
        "businessPersonSupportCenter"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        kotlin.String::class.java,
                emptySet(),
                "businessPersonSupportCenter"
    )
    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteAppConfig.SupportPhoneNumber)"
    }
    override fun fromJson(reader : JsonReader): RemoteAppConfig.SupportPhoneNumber {
        var businessPersonSupportCenter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for businessPersonSupportCenter, its index in options, or -1
            // for any other name. An explicit JSON null for the known name throws here rather than
            // leaving the variable null.
            when (reader.selectName(options)) {
            0 ->
                businessPersonSupportCenter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "businessPersonSupportCenter", "businessPersonSupportCenter", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
        }
        }
        reader.endObject()
        // A null here can only mean the name never appeared, because an explicit null has already
        // thrown. If the name repeats, the last value read wins.
        if (businessPersonSupportCenter == null) {
            throw Util.missingProperty(
            "businessPersonSupportCenter", "businessPersonSupportCenter", reader
        )
        }
        return RemoteAppConfig.SupportPhoneNumber(
        businessPersonSupportCenter = businessPersonSupportCenter
        )
    }
    override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.SupportPhoneNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessPersonSupportCenter")
        stringAdapter.toJson(writer, value_.businessPersonSupportCenter)
        writer.endObject()
    }
}
