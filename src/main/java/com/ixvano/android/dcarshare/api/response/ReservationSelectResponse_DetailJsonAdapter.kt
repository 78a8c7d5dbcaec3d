/*
 * Reads and writes the Detail object of the reservation response with Moshi. fromJson collects the
 * four fields by key index into local nullable variables and then constructs Detail in a single
 * call. This makes every field required: an absent key raises missingProperty and an explicit null
 * raises unexpectedNull. toJson emits the same four keys in the same order, and the adapter keeps
 * no state between calls other than its two delegate adapters.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationSelectResponse_DetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationSelectResponse.Detail>() {
    /**
     * The position of each name is the branch index used in fromJson, so the list and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "b2cBsnssPrsnCd",
        "dprtrSttnCd",
        "carCd",
        "allwncOpCd"
    )

    /**
     * A single String adapter serves businessCode, stationNumber and carNumber.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "businessCode")

    /**
     * Built from a parameterized List<String> type so that each array element is decoded as a
     * String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "allowOperationList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReservationSelectResponse.Detail)"

    override fun fromJson(reader: JsonReader): ReservationSelectResponse.Detail {
        var businessCode: String? = null
        var stationNumber: String? = null
        var carNumber: String? = null
        var allowOperationList: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their whole value, so extra fields in the
                    // response do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears more than once, each read overwrites the local variable, so
                    // the last value wins.
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "businessCode", "b2cBsnssPrsnCd", reader
                    )
                    businessCode = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stationNumber", "dprtrSttnCd", reader
                    )
                    stationNumber = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "carNumber", "carCd", reader
                    )
                    carNumber = value
                }
                3 -> {
                    // An empty array is accepted and gives an empty list; only null or an absent
                    // key is rejected.
                    val value = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allowOperationList", "allwncOpCd", reader
                    )
                    allowOperationList = value
                }
            }
        }
        reader.endObject()

        // Arguments are evaluated left to right, so when several keys are missing the error names
        // the first of businessCode, stationNumber, carNumber and allowOperationList. The reader
        // is passed so that the exception can report the JSON path.
        return ReservationSelectResponse.Detail(
            businessCode = businessCode
                ?: throw Util.missingProperty("businessCode", "b2cBsnssPrsnCd", reader),
            stationNumber = stationNumber
                ?: throw Util.missingProperty("stationNumber", "dprtrSttnCd", reader),
            carNumber = carNumber
                ?: throw Util.missingProperty("carNumber", "carCd", reader),
            allowOperationList = allowOperationList
                ?: throw Util.missingProperty("allowOperationList", "allwncOpCd", reader)
        )
    }

    /**
     * Throws on a null value, so nullable use needs nullSafe. Otherwise it writes the four keys in
     * the same order that options lists them.
     */
    override fun toJson(writer: JsonWriter, value: ReservationSelectResponse.Detail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("b2cBsnssPrsnCd")
        stringAdapter.toJson(writer, value.businessCode)
        writer.name("dprtrSttnCd")
        stringAdapter.toJson(writer, value.stationNumber)
        writer.name("carCd")
        stringAdapter.toJson(writer, value.carNumber)
        writer.name("allwncOpCd")
        listOfStringAdapter.toJson(writer, value.allowOperationList)
        writer.endObject()
    }
}
