/*
 * Converts CampaignHomeBannerInfo to and from a JSON object with the keys startDate, endDate, url
 * and bannerImage. Reading matches each key against a fixed option table. One shared String
 * adapter decodes the three strings, and the nested image object goes to a BannerImageInfo adapter
 * taken from the same Moshi instance. Unknown keys are skipped. Every field is required and
 * non-null: an explicit null fails at once, while an absent key fails only after the whole object
 * has been read. Writing emits the four keys in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CampaignHomeBannerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignHomeBannerInfo>() {
    /**
     * The positions here are the indices that selectName returns in fromJson, so reordering these
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startDate",
        "endDate",
        "url",
        "bannerImage",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDate",
    )

    /**
     * Resolved once at construction and reused for every read and write of the nested image.
     */
    private val bannerImageInfoAdapter: JsonAdapter<CampaignHomeBannerInfo.BannerImageInfo> = moshi.adapter(
        CampaignHomeBannerInfo.BannerImageInfo::class.java,
        emptySet(),
        "bannerImage",
    )

    override fun fromJson(reader: JsonReader): CampaignHomeBannerInfo {
        // Each local starts as null to mean not yet seen, and a repeated key simply overwrites the
        // earlier value.
        var startDate: String? = null
        var endDate: String? = null
        var url: String? = null
        var bannerImage: CampaignHomeBannerInfo.BannerImageInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    startDate = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("startDate", "startDate", reader)
                }
                1 -> {
                    endDate = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("endDate", "endDate", reader)
                }
                2 -> {
                    url = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("url", "url", reader)
                }
                3 -> {
                    bannerImage = this.bannerImageInfoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("bannerImage", "bannerImage", reader)
                }
                -1 -> {
                    // An unrecognised key is consumed together with its value, including any
                    // nested object, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here, so missingProperty throws; a payload
        // without endDate, for example, fails at this point.
        return CampaignHomeBannerInfo(
            startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
            url = url ?: throw missingProperty("url", "url", reader),
            bannerImage = bannerImage ?: throw missingProperty("bannerImage", "bannerImage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignHomeBannerInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)

        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("bannerImage")
        bannerImageInfoAdapter.toJson(writer, value.bannerImage)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignHomeBannerInfo)"
}
