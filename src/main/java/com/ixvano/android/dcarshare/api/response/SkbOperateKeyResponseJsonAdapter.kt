/*
 * Converts SkbOperateKeyResponse to and from JSON with Moshi. fromJson matches each key to its
 * index in options and keeps constructor values (code, message, status) apart from body
 * properties. It then builds the object with the plain constructor, or with a reflective defaults
 * constructor when some constructor keys are absent, and assigns the body properties afterwards.
 * toJson writes all eight keys in a fixed order. The reflective constructor is looked up once and
 * cached in constructorRef.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.ixvano.android.dcarshare.api.response.SkbOperateKeyResponse.OneTimeKeyInfo

import java.lang.reflect.Constructor

class SkbOperateKeyResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<SkbOperateKeyResponse>() {
    /**
     * Order matters: selectName returns the position in this list, and the branches of fromJson
     * rely on indices 0 to 7 matching these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "status",
        "oneTimeKeyInfo",
        "prtnrRsrvId",
        "rsrvStrtDt",
        "useEndDt",
        "dstRespCode"
    )

    /**
     * Shared by code and message; fromJson rejects an explicit null from it with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "status"
    )

    private val nullableOneTimeKeyInfoAdapter: JsonAdapter<OneTimeKeyInfo?> = moshi.adapter(
        OneTimeKeyInfo::class.java,
        emptySet(),
        "oneTimeKeyInfo"
    )

    /**
     * Serves all four String body properties, and a JSON null gives null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "partnerReserveId"
    )

    @Volatile
    private var constructorRef: Constructor<SkbOperateKeyResponse>? = null

    override fun toJson(writer: JsonWriter, value: SkbOperateKeyResponse?) {
        if (value == null) {
            // Throws instead of writing JSON null; a caller that needs nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("status")
        // Whether a null status appears in the output follows the writer's serializeNulls setting,
        // and the same holds for the nullable fields below.
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("oneTimeKeyInfo")
        nullableOneTimeKeyInfoAdapter.toJson(writer, value.oneTimeKeyInfo)
        writer.name("prtnrRsrvId")
        nullableStringAdapter.toJson(writer, value.partnerReserveId)
        writer.name("rsrvStrtDt")
        nullableStringAdapter.toJson(writer, value.reservationStartDate)
        writer.name("useEndDt")
        nullableStringAdapter.toJson(writer, value.useEndDate)
        writer.name("dstRespCode")
        nullableStringAdapter.toJson(writer, value.destResponseCode)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SkbOperateKeyResponse {
        var code: String? = null
        var message: String? = null
        var status: Int? = null
        var oneTimeKeyInfo: OneTimeKeyInfo? = null
        var partnerReserveId: String? = null
        var reservationStartDate: String? = null
        var useEndDate: String? = null
        var destResponseCode: String? = null
        // One bit per constructor parameter, cleared once the value was read
        var mask0 = -1
        // These flags record which body keys were present, so an explicit null can be told apart
        // from an absent key when assigning after construction.
        var oneTimeKeyInfoSet = false
        var partnerReserveIdSet = false
        var reservationStartDateSet = false
        var useEndDateSet = false
        var destResponseCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for code throws a JsonDataException that names the field;
                    // only an absent key falls back to the default "".
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    // Clears bit 0 so the defaults constructor uses the value that was read
                    // instead of the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // An explicit null is accepted here and still clears bit 2, so status is taken
                    // as read rather than defaulted (both are null).
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    oneTimeKeyInfo = nullableOneTimeKeyInfoAdapter.fromJson(reader)
                    oneTimeKeyInfoSet = true
                }

                4 -> {
                    partnerReserveId = nullableStringAdapter.fromJson(reader)
                    partnerReserveIdSet = true
                }

                5 -> {
                    reservationStartDate = nullableStringAdapter.fromJson(reader)
                    reservationStartDateSet = true
                }

                6 -> {
                    useEndDate = nullableStringAdapter.fromJson(reader)
                    useEndDateSet = true
                }

                7 -> {
                    destResponseCode = nullableStringAdapter.fromJson(reader)
                    destResponseCodeSet = true
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared, which means all three constructor keys were present,
        // so the plain constructor is safe to call and the casts succeed.
        val result: SkbOperateKeyResponse = if (mask0 == -8) {
            SkbOperateKeyResponse(
                code = code as String,
                message = message as String,
                status = status
            )
        } else {
            // The Kotlin defaults constructor takes the three values plus the mask and a marker,
            // and each bit still set selects that parameter's default. Example: if only "code" is
            // present, mask0 is -2, so message becomes "" and status null.
            val localConstructor = constructorRef ?: SkbOperateKeyResponse::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                Integer::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                code,
                message,
                status,
                mask0,
                null
            )
        }
        // Each body property is assigned only when its key was present, so an absent key keeps the
        // property initializer; if a key repeats, the last value read wins.
        if (oneTimeKeyInfoSet) result.oneTimeKeyInfo = oneTimeKeyInfo
        if (partnerReserveIdSet) result.partnerReserveId = partnerReserveId
        if (reservationStartDateSet) result.reservationStartDate = reservationStartDate
        if (useEndDateSet) result.useEndDate = useEndDate
        if (destResponseCodeSet) result.destResponseCode = destResponseCode
        return result
    }

    /**
     * Capacity 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter(").append("SkbOperateKeyResponse").append(')')
    }
}
