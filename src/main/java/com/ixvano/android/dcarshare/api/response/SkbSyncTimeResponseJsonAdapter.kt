/*
 * Converts SkbSyncTimeResponse to and from a JSON object with the keys code, message, status,
 * serverTimeData and dstRespCode. fromJson accepts the keys in any order and records in a bit mask
 * which constructor parameters appeared. It then calls either the plain constructor or a
 * reflective one that fills in defaults for the missing ones. serverTimeData and dstRespCode are
 * not constructor parameters, so they are assigned afterwards and only when their key was present.
 * toJson always writes all five keys in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SkbSyncTimeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkbSyncTimeResponse>() {

    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "message", "status", "serverTimeData", "dstRespCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "status"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serverTimeData"
    )

    /**
     * Looked up on the first read that misses a parameter and reused after that; volatile makes a
     * lookup done on one thread visible to others, and two threads that race simply repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SkbSyncTimeResponse>? = null

    override fun fromJson(reader: JsonReader): SkbSyncTimeResponse {
        var code: String? = null
        var message: String? = null
        var status: Int? = null
        var serverTimeData: String? = null
        var dstRespCode: String? = null

        // These flags tell an absent key apart from an explicit JSON null: a null still overwrites
        // the property, while an absent key leaves it as constructed.
        var serverTimeDataSet = false
        var dstRespCodeSet = false
        // Each cleared bit marks a constructor parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A present key with a null value fails here at once; it is not treated as
                // missing.
                0 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // The bit is cleared even for a JSON null, so an explicit null reaches the
                    // constructor as null instead of the default.
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    serverTimeData = nullableStringAdapter.fromJson(reader)
                    serverTimeDataSet = true
                }

                4 -> {
                    dstRespCode = nullableStringAdapter.fromJson(reader)
                    dstRespCodeSet = true
                }
            }
        }
        reader.endObject()

        // -8 is -1 with its low three bits cleared, meaning code, message and status were all
        // read; if status is absent the mask stays -1 & ~1 & ~2 = -4 and the else branch runs.
        val result: SkbSyncTimeResponse = if (mask0 == -8) {
            // All constructor parameters were present
            SkbSyncTimeResponse(
                code = code as String,
                message = message as String,
                status = status
            )
        } else {
            // Some parameters are missing: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<SkbSyncTimeResponse> = this.constructorRef
                ?: SkbSyncTimeResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The still-set bits in mask0 select which parameters take their defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(code, message, status, mask0, null)
        }
        // Assigned after construction, which requires these to be writable properties.
        if (serverTimeDataSet) result.serverTimeData = serverTimeData
        if (dstRespCodeSet) result.destResponseCode = dstRespCode
        return result
    }

    override fun toJson(writer: JsonWriter, value: SkbSyncTimeResponse?) {
        // Null is rejected here; callers needing null must use the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("message"); stringAdapter.toJson(writer, value.message)
        writer.name("status"); nullableIntAdapter.toJson(writer, value.status)
        writer.name("serverTimeData"); nullableStringAdapter.toJson(writer, value.serverTimeData)
        // The property destResponseCode is written under the key dstRespCode, the same key
        // fromJson reads it from.
        writer.name("dstRespCode"); nullableStringAdapter.toJson(writer, value.destResponseCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(SkbSyncTimeResponse)") }
}
