/*
 * Converts RegisterTerminalIdRequest to and from JSON with Moshi, using the keys trmnlIdntfctnNo
 * and crtdIdTp for deviceId and idType. fromJson records in mask0 whether crtdIdTp was present. If
 * it was, fromJson calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached, so idType falls back to ID_TYPE_REGISTRATION_ID.
 * registrationId is required, while deviceId may be absent or null.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RegisterTerminalIdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterTerminalIdRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "trmnlIdntfctnNo",
        "registrationId",
        "crtdIdTp",
    )

    /**
     * A separate nullable adapter is used because deviceId is String?; its results pass through
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "registrationId")

    @Volatile
    private var constructorRef: Constructor<RegisterTerminalIdRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterTerminalIdRequest)"

    override fun fromJson(reader: JsonReader): RegisterTerminalIdRequest {
        reader.beginObject()

        var deviceId: String? = null
        var registrationId: String? = null
        var idType: String? = null
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An absent key and an explicit null both leave deviceId null.
                    deviceId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    registrationId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "registrationId",
                            "registrationId",
                            reader,
                        )
                }

                2 -> {
                    idType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idType",
                        "crtdIdTp",
                        reader,
                    )
                    // 0xfffffffb as an Int is ~4, which clears bit 2 (idType's parameter
                    // position): -1 becomes -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()

        // -5 means crtdIdTp was read with a non-null value, so idType holds a real String and no
        // default is needed.
        if (mask0 == -5) {
            return RegisterTerminalIdRequest(
                deviceId,
                registrationId ?: throw Util.missingProperty(
                    "registrationId", "registrationId", reader,
                ),
                idType as String,
            )
        }

        // Example: a body with only registrationId leaves mask0 at -1. Bit 2 stays set, so the
        // constructor ignores the null idType and uses REG. The lookup result is kept in
        // constructorRef for later calls.
        val localConstructor: Constructor<RegisterTerminalIdRequest> =
            constructorRef ?: RegisterTerminalIdRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            deviceId,
            registrationId ?: throw Util.missingProperty(
                "registrationId", "registrationId", reader,
            ),
            idType,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterTerminalIdRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("trmnlIdntfctnNo")
        // A null deviceId is written as a JSON null, which Moshi's writer drops along with its key
        // unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.deviceId)

        writer.name("registrationId")
        stringAdapter.toJson(writer, value_.registrationId)

        writer.name("crtdIdTp")
        // idType is always written, so a request built with the default sends crtdIdTp as REG.
        stringAdapter.toJson(writer, value_.idType)
        writer.endObject()
    }
}
