/*
 * Reads and writes SkbOperateKeyRequest as a JSON object with the keys rsrvId, token and oprtnKbn.
 * rsrvId and oprtnKbn are required and must not be null, while token may be null or missing. While
 * reading, the values are gathered in locals, and a mask records whether token appeared. If token
 * appeared, the ordinary constructor is called. Otherwise a reflected Kotlin default-arguments
 * constructor is invoked, so that token gets its declared default. That constructor is cached in
 * constructorRef after the first lookup.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.ixvano.android.dcarshare.common.SkbOperationType

import java.lang.reflect.Constructor

public class SkbOperateKeyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkbOperateKeyRequest>() {
    /**
     * This field is volatile so that a constructor cached by one thread is visible to other
     * threads. Threads racing on the first lookup each resolve the same constructor signature.
     */
    @Volatile
    private var constructorRef: Constructor<SkbOperateKeyRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("rsrvId", "token", "oprtnKbn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reserveId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val skbOperationTypeAdapter: JsonAdapter<SkbOperationType> =
        moshi.adapter(SkbOperationType::class.java, emptySet(), "operationKbn")

    override fun toJson(writer: JsonWriter, value_: SkbOperateKeyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rsrvId")
        stringAdapter.toJson(writer, value_.reserveId)
        writer.name("token")
        // A null token goes through the nullable adapter, which writes a JSON null instead of
        // failing.
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("oprtnKbn")
        skbOperationTypeAdapter.toJson(writer, value_.operationKbn)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SkbOperateKeyRequest {
        reader.beginObject()
        var reserveId: String? = null
        var token: String? = null
        var operationKbn: SkbOperationType? = null
        // Bit set for each defaulted parameter that was not present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reserveId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reserveId", "rsrvId", reader)
                }
                1 -> {
                    // Unlike the required keys, an explicit JSON null is accepted here and kept as
                    // null.
                    token = nullableStringAdapter.fromJson(reader)
                    // In the mask, -1 has every bit set. Clearing bit 1, the position of the token
                    // parameter, gives -3, which is also the flag checked after the loop.
                    mask = -3
                }
                2 -> {
                    operationKbn = skbOperationTypeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("operationKbn", "oprtnKbn", reader)
                }
            }
        }
        reader.endObject()
        // Token was present, so no default is needed and the ordinary constructor runs without
        // reflection.
        if (mask == -3) {
            return SkbOperateKeyRequest(
                reserveId = reserveId ?: throw Util.missingProperty("reserveId", "rsrvId", reader),
                token = token,
                operationKbn = operationKbn ?: throw Util.missingProperty("operationKbn", "oprtnKbn",
                        reader)
            )
        }
        // Token was absent: use the synthetic defaults constructor so the declared default applies
        val localConstructor: Constructor<SkbOperateKeyRequest> = this.constructorRef
            ?: SkbOperateKeyRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, SkbOperationType::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the shape of the default-arguments constructor: the three
        // properties, then the mask, then null for the marker parameter. Bit 1 is still set in the
        // mask, which tells the constructor to use the default for token.
        return localConstructor.newInstance(
            reserveId ?: throw Util.missingProperty("reserveId", "rsrvId", reader),
            token,
            operationKbn ?: throw Util.missingProperty("operationKbn", "oprtnKbn", reader),
            mask,
            null
        )
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("SkbOperateKeyRequest").append(')') }
}
