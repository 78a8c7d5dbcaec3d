/*
 * Reads and writes ReservationSelectResponse as JSON for Moshi. fromJson walks the object once,
 * matching each key to an index in options and recording which values arrived. It then builds the
 * object in two steps: first it constructs it from code and message, then it assigns the body
 * properties whose keys were seen. toJson writes all five keys in a fixed order, and the cached
 * constructor is the only state kept across calls.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReservationSelectResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationSelectResponse>() {
    @Volatile
    private var constructorRef: Constructor<ReservationSelectResponse>? = null

    /**
     * The order here defines the indices that selectName returns in fromJson. Reordering these
     * names without changing the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "message",
            "rsrvBscInf",
            "rsrvDetailB2c",
            "status"
        )

    /**
     * A single String adapter serves both code and message.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableReservationInfoAdapter: JsonAdapter<ReservationSelectResponse.ReservationInfo?> =
        moshi.adapter(
            ReservationSelectResponse.ReservationInfo::class.java,
            emptySet(),
            "reservationInfo"
        )

    private val nullableDetailAdapter: JsonAdapter<ReservationSelectResponse.Detail?> =
        moshi.adapter(
            ReservationSelectResponse.Detail::class.java,
            emptySet(),
            "detail"
        )

    /**
     * status is not among the properties declared in ReservationSelectResponse itself, yet this
     * adapter reads it and writes it through the result object.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(ReservationSelectResponse)"

    override fun fromJson(reader: JsonReader): ReservationSelectResponse {
        var code: String? = null
        var message: String? = null
        var reservationInfo: ReservationSelectResponse.ReservationInfo? = null
        var detail: ReservationSelectResponse.Detail? = null
        var status: Int? = null
        var reservationInfoSet = false
        var detailSet = false
        var statusSet = false
        // Each bit marks a constructor parameter that is still missing: bit 0 for code and bit 1
        // for message. Starting from -1 sets every bit, and reading a key clears its bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for code throws instead of falling back to the
                    // default; only an absent key gets the default.
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    code = value
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                    message = value
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Null is accepted here. The flag records that the key appeared, so the
                    // assignment below runs even for an explicit null.
                    reservationInfo = nullableReservationInfoAdapter.fromJson(reader)
                    reservationInfoSet = true
                }
                3 -> {
                    detail = nullableDetailAdapter.fromJson(reader)
                    detailSet = true
                }
                4 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    statusSet = true
                }
            }
        }
        reader.endObject()

        // If only code is present, the mask is 0xfffffffe, bit 1 is still set, and the else branch
        // runs so that message takes its declared default. If both are present, bits 0 and 1 are
        // clear and the mask is 0xfffffffc.
        val result = if (mask == 0xfffffffc.toInt()) {
            // Both code and message were read, so no defaults are needed
            ReservationSelectResponse(
                code = code!!,
                message = message!!
            )
        } else {
            // Missing values fall back to their defaults through the synthetic constructor
            val constructor = this.constructorRef
                ?: ReservationSelectResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Kotlin's synthetic default constructor receives the raw arguments, the mask that
            // says which ones to replace with defaults, and a marker. A null code or message is
            // ignored there because its bit is still set.
            constructor.newInstance(code, message, mask, null)
        }

        // Body properties are assigned only when their key appeared, so an absent key leaves the
        // value the object was constructed with.
        if (reservationInfoSet) {
            result.reservationInfo = reservationInfo
        }
        if (detailSet) {
            result.detail = detail
        }
        if (statusSet) {
            result.status = status
        }
        return result
    }

    /**
     * Throws on a null value, so nullable use needs nullSafe. Null body properties are handed to
     * the nullable adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: ReservationSelectResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("rsrvBscInf")
        nullableReservationInfoAdapter.toJson(writer, value.reservationInfo)
        writer.name("rsrvDetailB2c")
        nullableDetailAdapter.toJson(writer, value.detail)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
