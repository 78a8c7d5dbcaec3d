/*
 * Converts BaseResponse to and from a JSON object with the keys code, message and status. Each key
 * is optional because the constructor gives defaults. Reading clears one bit of mask0 per key
 * seen, and the normal constructor is called when all three appear. Otherwise the
 * default-arguments constructor is looked up once, cached and handed the mask, so absent fields
 * take their defaults. Writing always emits all three keys.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see BaseResponse
 */
class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {
    @Volatile
    private var constructorRef: Constructor<BaseResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "status"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun fromJson(reader: JsonReader): BaseResponse {
        var code: String? = null
        var message: String? = null
        var status: Int? = null
        // One cleared bit per constructor property that was read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null code throws instead of taking the empty-string default, which applies
                    // only when the key is absent.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // null is a valid status and still clears bit 0x4.
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal to ~0x7 only when bits 0x1, 0x2 and 0x4 were all cleared, so code and message are
        // non-null and the casts succeed.
        if (mask0 == 0x7.inv()) {
            return BaseResponse(
                code = code as String,
                message = message as String,
                status = status
            )
        }
        // Absent properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<BaseResponse> = this.constructorRef
            ?: BaseResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With only status present, mask0 is -5 with bits 0x1 and 0x2 still set, so code and
        // message default to empty strings. The final null fills the marker parameter.
        return localConstructor.newInstance(code, message, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 34 = 21 for the prefix + 12 for BaseResponse + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }
}
