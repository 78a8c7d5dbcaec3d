package com.ixvano.android.dcarshare.api.request

import util.AdapterStrings

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiinternal.Util

/**
 * Generated adapter for SkbCommonRequest; both JSON fields are required and neither may be null.
 */
public class SkbCommonRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkbCommonRequest>() {
    /**
     * Index order here decides the branch numbers in fromJson: 0 is "rsrvId", 1 is "postData".
     */
    private val options: JsonReader.Options = JsonReader.Options.a("rsrvId", "postData")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, emptySet(),
        "reserveId")

    /**
     * A null value is rejected rather than written as JSON null; callers wanting null must wrap
     * the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SkbCommonRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("rsrvId")
        stringAdapter.toJson(writer, value_.reserveId)
        writer.o("postData")
        stringAdapter.toJson(writer, value_.postData)
        writer.k()
    }

    override fun fromJson(reader: JsonReader): SkbCommonRequest {
        reader.e()
        var reserveId: String? = null
        var postData: String? = null
        while (reader.n()) {
            // A name not in options yields -1, so unknown keys fall into the first branch and
            // never reach a field.
            when (reader.N(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }
                0 -> {
                    // An explicit JSON null for a present key fails here, separately from the
                    // missing-key check after the loop.
                    reserveId = stringAdapter.fromJson(reader) ?:
                            throw Util.m("reserveId", "rsrvId", reader)
                }
                1 -> {
                    postData = stringAdapter.fromJson(reader) ?:
                            throw Util.m("postData", "postData", reader)
                }
            }
        }
        reader.j()
        // A key that never appeared leaves its local null, which is reported as a missing required
        // property.
        return SkbCommonRequest(
            reserveId = reserveId ?: throw Util.g("reserveId", "rsrvId", reader),
            postData = postData ?: throw Util.g("postData", "postData", reader)
        )
    }

    override fun toString(): String =
        AdapterStrings.build("GeneratedJsonAdapter(SkbCommonRequest)", 38, "toString(...)")
}
