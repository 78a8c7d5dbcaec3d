/*
 * Converts the IdmInfo part of a member registration request between JSON and objects with Moshi,
 * mapping the short wire keys to the Kotlin property names. fromJson walks the object key by key
 * into local variables and rejects explicit nulls on non-null fields. It then builds the object
 * with the primary constructor, or, when idmTp was absent, with Kotlin's default-argument
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all four
 * keys in a fixed order through the same delegate adapters.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.common.DPointCardState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RegisterMemberRequest_IdmInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterMemberRequest.IdmInfo>() {

    /**
     * Index order here is the contract for the when branches in fromJson: selectName returns 0 for
     * imei through 3 for idmTp, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imei",
        "idmVl",
        "dpntCrdRyoikiIseSts",
        "idmTp",
    )

    /**
     * One String adapter serves imei, idmVl and idmTp; its null results are turned into errors at
     * each call site.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imei")

    private val nullableDPointCardStateAdapter: JsonAdapter<DPointCardState?> =
        moshi.adapter(
            DPointCardState::class.java,
            emptySet(),
            "dPointCardState",
        )

    @Volatile
    private var constructorRef: Constructor<RegisterMemberRequest.IdmInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RegisterMemberRequest.IdmInfo)"

    override fun fromJson(reader: JsonReader): RegisterMemberRequest.IdmInfo {
        reader.beginObject()

        var _imei: String? = null
        var _idmValue: String? = null
        var _dPointCardState: DPointCardState? = null
        var _idmType: String? = null
        // Bit mask for Kotlin's default-argument constructor, where a set bit means use the
        // default; it starts as all ones (-1), and only bit 3, idmType's position, is ever cleared
        // here.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    _imei = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imei",
                        "imei",
                        reader,
                    )
                }

                1 -> {
                    _idmValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idmValue",
                        "idmVl",
                        reader,
                    )
                }

                2 -> {
                    // No null check here: an explicit null and a missing key both leave
                    // dPointCardState null.
                    _dPointCardState = nullableDPointCardStateAdapter.fromJson(reader)
                }

                3 -> {
                    _idmType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "idmType",
                        "idmTp",
                        reader,
                    )
                    // 0xfffffff7 is ~8 as an Int, so -1 becomes -9, which records that idmType was
                    // supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()

        // -9 means idmTp was read with a non-null value, so the cast below cannot fail and the
        // plain constructor is used.
        if (mask0 == -9) {
            val imei = _imei ?: throw Util.missingProperty("imei", "imei", reader)
            val idmValue = _idmValue ?: throw Util.missingProperty("idmValue", "idmVl", reader)

            return RegisterMemberRequest.IdmInfo(
                imei = imei,
                idmValue = idmValue,
                dPointCardState = _dPointCardState,
                idmType = _idmType as String,
            )
        }

        // Otherwise idmTp was absent: the mask keeps bit 3 set, and the synthetic constructor
        // substitutes idmType's declared default for the null passed in its place.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = RegisterMemberRequest.IdmInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                DPointCardState::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )!!
            constructorRef = localConstructor
        }
        // Required keys are still checked on this path; a missing imei or idmVl throws with a
        // message naming both the property and its JSON key.
        val imei = _imei ?: throw Util.missingProperty("imei", "imei", reader)
        val idmValue = _idmValue ?: throw Util.missingProperty("idmValue", "idmVl", reader)
        return localConstructor.newInstance(
            imei,
            idmValue,
            _dPointCardState,
            _idmType,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterMemberRequest.IdmInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("imei")
        stringAdapter.toJson(writer, value_.imei)

        writer.name("idmVl")
        stringAdapter.toJson(writer, value_.idmValue)

        writer.name("dpntCrdRyoikiIseSts")
        nullableDPointCardStateAdapter.toJson(writer, value_.dPointCardState)

        writer.name("idmTp")
        stringAdapter.toJson(writer, value_.idmType)

        writer.endObject()
    }
}
