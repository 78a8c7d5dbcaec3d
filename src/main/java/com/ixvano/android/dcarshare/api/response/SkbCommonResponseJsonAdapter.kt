/*
 * Reads and writes SkbCommonResponse JSON. code, message and status go through the constructor,
 * and mask0 records which of them appeared so absent ones fall back to the constructor defaults.
 * dstRespCode is not a constructor parameter, so its value is assigned to the mutable
 * destResponseCode once the object exists. When all three constructor keys are present the regular
 * constructor is called; otherwise the synthetic defaults constructor is used, looked up
 * reflectively once and cached. toJson writes the four keys in a fixed order and rejects a null
 * value.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkbCommonResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkbCommonResponse>() {
    private val options: Options = Options.of("code", "message", "status", "dstRespCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "destResponseCode")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a racing duplicate
     * lookup only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<SkbCommonResponse>? = null

    override fun fromJson(reader: JsonReader): SkbCommonResponse {

        var code: String? = null
        var message: String? = null
        var status: Int? = null
        var destResponseCode: String? = null
        // destResponseCode has no mask bit, so this flag records its presence and tells an absent
        // key apart from an explicit null.
        var isSetDstRespCode = false
        // Bits 0, 1 and 2 stand for code, message and status, and each key that is found clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // code and message have non-null types, so a JSON null fails here instead of
                    // falling back to the "" default.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    destResponseCode = nullableStringAdapter.fromJson(reader)
                    isSetDstRespCode = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var localConstructor: Constructor<SkbCommonResponse>?
        val result: SkbCommonResponse
        // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, reached only when all three keys appeared.
        // The casts then hold because any null value already threw inside the loop.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = SkbCommonResponse(
                code = code as String,
                message = message as String,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = SkbCommonResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )!!
                this.constructorRef = localConstructor
            }
            // Example: for {"code":"E1"}, mask0 is -1 & 0xFFFFFFFE = 0xFFFFFFFE, so message gets
            // "" and status gets null from the defaults while code keeps "E1". The null
            // placeholders passed for absent keys are replaced by those defaults.
            result = localConstructor.newInstance(code, message, status, mask0, null)
        }
        // The property is assigned only when the key was read, so an absent dstRespCode leaves
        // whatever value the object was constructed with.
        if (isSetDstRespCode) {
            result.destResponseCode = destResponseCode
        }
        return result
    }

    /**
     * A null value throws, so callers must wrap this adapter with nullSafe() to write a null
     * response.
     */
    override fun toJson(writer: JsonWriter, value_: SkbCommonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are written; whether null status or dstRespCode values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("dstRespCode")
        nullableStringAdapter.toJson(writer, value_.destResponseCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SkbCommonResponse)"
}
