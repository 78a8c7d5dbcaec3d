/*
 * Reads and writes the nested banner image object with the keys url, width and height. It follows
 * the same pattern as the outer banner adapter. Names are matched by index against a fixed option
 * table and unknown keys are skipped. An explicit null throws immediately, and a missing key
 * throws once the object closes.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CampaignHomeBannerInfo_BannerImageInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaignHomeBannerInfo.BannerImageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "url",
    )

    /**
     * Built for the primitive int type and shared by width and height, so both must be JSON
     * numbers that can be read as an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "width",
    )

    override fun fromJson(reader: JsonReader): CampaignHomeBannerInfo.BannerImageInfo {
        var url: String? = null
        // A boxed Int? lets null stand for not yet read, because 0 would be a valid width.
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    url = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("url", "url", reader)
                }
                1 -> {
                    width = this.intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("width", "width", reader)
                }
                2 -> {
                    height = this.intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("height", "height", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload such as {"url":"x","width":320} reaches here with height still null and fails
        // on that property.
        return CampaignHomeBannerInfo.BannerImageInfo(
            url = url ?: throw missingProperty("url", "url", reader),
            width = width ?: throw missingProperty("width", "width", reader),
            height = height ?: throw missingProperty("height", "height", reader),
        )
    }

    /**
     * Writes url, width and height in that order, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value: CampaignHomeBannerInfo.BannerImageInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("width")
        intAdapter.toJson(writer, value.width)

        writer.name("height")
        intAdapter.toJson(writer, value.height)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignHomeBannerInfo.BannerImageInfo)"
}
