/*
 * Converts DetailSearchLayout to and from JSON by reading or writing one object and handing each
 * of its two members to a nested adapter obtained once from Moshi at construction. fromJson
 * collects the members into nullable locals in whatever order they appear and builds the result
 * only after the closing brace. toJson emits them in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.CarRentalSearchInfo
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout.QuanoRexSearchInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes DetailSearchLayout as a JSON object with two required members, "quanorex" and
 * "rentacar"; each is delegated to the adapter the Moshi instance supplies for its type.
 */
class DetailSearchLayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailSearchLayout>() {
    /**
     * The position of each name here is what selectName returns, so 0 means "quanorex" and 1 means
     * "rentacar" in the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quanorex", "rentacar")

    private val quanoRexSearchInfoAdapter: JsonAdapter<DetailSearchLayout.QuanoRexSearchInfo> = moshi.adapter(QuanoRexSearchInfo::class.java,
        emptySet(), "quanorex")

    private val carRentalSearchInfoAdapter: JsonAdapter<DetailSearchLayout.CarRentalSearchInfo> = moshi.adapter(CarRentalSearchInfo::class.java,
        emptySet(), "rentacar")

    override fun toString(): String = "GeneratedJsonAdapter(DetailSearchLayout)"

    override fun fromJson(reader: JsonReader): DetailSearchLayout {
        var quanorex: QuanoRexSearchInfo? = null
        var rentacar: CarRentalSearchInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1 without being consumed, so that branch must skip the
            // name and then its value. For {"x":5,"rentacar":{...}}, the first pass skips x and
            // the second fills rentacar. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> quanorex = quanoRexSearchInfoAdapter.fromJson(reader) ?: throw unexpectedNull("quanorex", "quanorex", reader)
                1 -> rentacar = carRentalSearchInfoAdapter.fromJson(reader) ?: throw unexpectedNull("rentacar", "rentacar", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required members are checked only here, after the whole object is read. A member absent
        // from the JSON fails with missingProperty, while an explicit null has already failed
        // inside the loop.
        return DetailSearchLayout(
            quanorex = quanorex ?: throw missingProperty("quanorex", "quanorex", reader),
            rentacar = rentacar ?: throw missingProperty("rentacar", "rentacar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetailSearchLayout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quanorex")
        quanoRexSearchInfoAdapter.toJson(writer, value_.quanorex)
        writer.name("rentacar")
        carRentalSearchInfoAdapter.toJson(writer, value_.rentacar)
        writer.endObject()
    }
}
