/*
 * Converts the JSON object that carries the car list into CarListResponse and back, using one key,
 * "carInfoList". The array under that key is handed to the list adapter obtained from Moshi, which
 * decodes each element as a CarItem. Reading walks the object once, keeps the last value seen for
 * that key and skips every other name. Writing emits the one key.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CarListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarListResponse>() {
    private val options: JsonReader.Options = 
            JsonReader.Options.of("carInfoList")
    /**
     * Built once per adapter from the shared Moshi instance, so each list element is decoded by
     * whatever adapter Moshi resolves for CarItem.
     */
    private val listOfCarItemAdapter: JsonAdapter<List<CarListResponse.CarItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CarListResponse.CarItem::class.java), emptySet(), "list")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CarListResponse").append(')') }

    override fun fromJson(reader: JsonReader): CarListResponse {
        var list: List<CarListResponse.CarItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once. If the key appears twice, the later list
                    // replaces the earlier one.
                    list = listOfCarItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                            "carInfoList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "carInfoList" throws here, only after the whole object has been
        // consumed.
        return CarListResponse(
                list = list ?: throw Util.missingProperty("list", "carInfoList",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carInfoList")
        listOfCarItemAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
