/*
 * Maps QuanoRexSearchInfo to a JSON object with five required members: a string, a boolean and
 * three nested objects whose reading and writing are handed to adapters Moshi resolves once, when
 * this adapter is built. fromJson keeps one nullable local per member and fills them as names
 * match, in the reader's order. It constructs the value only after the object ends, so every
 * member must have appeared with a non-null value. toJson writes the same five names in a fixed
 * order, which may differ from the order they were read in.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.CapacitySearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Adapter for QuanoRexSearchInfo: five required members, three of which are nested objects parsed
 * by their own adapters obtained from Moshi.
 */
class DetailSearchLayout_QuanoRexSearchInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuanoRexSearchInfo>() {
    /**
     * Positions in this list are the values selectName returns, so branches 0 through 4 in
     * fromJson depend on this order. Inserting a name here shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "check", "easySearch", "capacity", "businessOperator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "check")

    /**
     * Each nested adapter is looked up once per instance of this adapter and reused for every read
     * and write, rather than being resolved on each call.
     */
    private val easySearchInfoAdapter: JsonAdapter<QuanoRexSearchInfo.EasySearchInfo> =
        moshi.adapter(EasySearchInfo::class.java, emptySet(), "easySearch")

    private val capacitySearchInfoAdapter: JsonAdapter<QuanoRexSearchInfo.CapacitySearchInfo> =
        moshi.adapter(CapacitySearchInfo::class.java, emptySet(), "capacity")

    private val businessOperatorSearchInfoAdapter: JsonAdapter<QuanoRexSearchInfo.BusinessOperatorSearchInfo> =
        moshi.adapter(BusinessOperatorSearchInfo::class.java, emptySet(), "businessOperator")

    override fun toString(): String = "GeneratedJsonAdapter(DetailSearchLayout.QuanoRexSearchInfo)"

    override fun fromJson(reader: JsonReader): QuanoRexSearchInfo {
        var title: String? = null
        var check: Boolean? = null
        var easySearch: EasySearchInfo? = null
        var capacity: CapacitySearchInfo? = null
        var businessOperator: BusinessOperatorSearchInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For the nested branches, the reader is handed to the child adapter while positioned
            // at the value. The child consumes the whole nested object before the loop reads the
            // next name.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                1 -> check = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("check", "check", reader)
                2 -> easySearch = easySearchInfoAdapter.fromJson(reader) ?: throw unexpectedNull("easySearch", "easySearch", reader)
                3 -> capacity = capacitySearchInfoAdapter.fromJson(reader) ?: throw unexpectedNull("capacity", "capacity", reader)
                4 -> businessOperator = businessOperatorSearchInfoAdapter.fromJson(reader) ?: throw unexpectedNull("businessOperator",
                        "businessOperator", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent members are reported in parameter order, so an object missing both capacity and
        // title reports title first.
        return QuanoRexSearchInfo(
            title = title ?: throw missingProperty("title", "title", reader),
            check = check ?: throw missingProperty("check", "check", reader),
            easySearch = easySearch ?: throw missingProperty("easySearch", "easySearch", reader),
            capacity = capacity ?: throw missingProperty("capacity", "capacity", reader),
            businessOperator = businessOperator ?: throw missingProperty("businessOperator", "businessOperator", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuanoRexSearchInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("check")
        booleanAdapter.toJson(writer, value_.check)
        writer.name("easySearch")
        easySearchInfoAdapter.toJson(writer, value_.easySearch)
        writer.name("capacity")
        capacitySearchInfoAdapter.toJson(writer, value_.capacity)
        writer.name("businessOperator")
        businessOperatorSearchInfoAdapter.toJson(writer, value_.businessOperator)
        writer.endObject()
    }
}
