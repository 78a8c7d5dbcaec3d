/*
 * Reads and writes ApiResponse<T> as a JSON object with the keys code, message, status and data.
 * Moshi supplies the single type argument T, and the data adapter is built from it. While reading,
 * a bit mask records which constructor properties were seen. fromJson then calls the plain
 * constructor when all three appear, or the cached default-arguments constructor otherwise. data
 * is assigned after construction, and writing emits all four keys in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * @see ApiResponse
 */
class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
    init {
        // For ApiResponse<B2cCalculationResponse>, types holds only B2cCalculationResponse; any
        // other count fails construction with IllegalArgumentException, since the data adapter
        // reads types[0].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    @Volatile
    private var constructorRef: Constructor<ApiResponse<T>>? = null

    /**
     * This index order is what selectName returns and what the when branches match: 0 code, 1
     * message, 2 status, 3 data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "status",
        "data"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var code: String? = null
        var message: String? = null
        var status: Int? = null
        var data: T? = null
        // data is assigned only when its key was read; otherwise it keeps its initial null.
        var dataSet = false
        // One cleared bit per constructor property that was read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A null code is rejected rather than replaced by the default empty string,
                    // which applies only when the key is absent.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Unlike code and message, status accepts null and still counts as read.
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    dataSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result: ApiResponse<T>
        // ~0x7 means bits 0 to 2 were all cleared, so code and message were read non-null and the
        // casts hold.
        if (mask0 == 0x7.inv()) {
            result = ApiResponse<T>(
                code = code as String,
                message = message as String,
                status = status
            )
        } else {
            // Absent properties take their defaults through the synthetic default-arguments constructor
            val localConstructor: Constructor<ApiResponse<T>> = this.constructorRef
                ?: (ApiResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<ApiResponse<T>>).also { this.constructorRef = it }
            // Set bits mark parameters that take their defaults. With only code present, mask0 is
            // -2, so message becomes empty and status null. The trailing null fills the marker
            // parameter.
            result = localConstructor.newInstance(code, message, status, mask0, null)
        }
        if (dataSet) result.data = data
        return result
    }

    override fun toJson(writer: JsonWriter, value: ApiResponse<T>?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the text: 21 for the prefix, 11 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
    }
}
