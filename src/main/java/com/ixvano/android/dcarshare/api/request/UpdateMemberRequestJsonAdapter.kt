/*
 * Converts UpdateMemberRequest to and from a JSON object with the keys idmInf, mbrBscInfVrsnNo and
 * trgtUsrKbn. The first two are passed through the constructor. trgtUsrKbn is not a constructor
 * parameter, so reading builds the object first and then assigns that property. idmInf and
 * trgtUsrKbn must not be JSON null, while the version number may be null or absent.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class UpdateMemberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMemberRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idmInf", "mbrBscInfVrsnNo",
        "trgtUsrKbn")

    private val idmInfoAdapter: JsonAdapter<RegisterMemberRequest.IdmInfo> =
        moshi.adapter(RegisterMemberRequest.IdmInfo::class.java, emptySet(), "idmInfo")

    /**
     * This adapter uses the boxed Integer type so that a null version number can be read and
     * written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "infoVersionNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "targetUserKbn")

    override fun toJson(writer: JsonWriter, value_: UpdateMemberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("idmInf")
        idmInfoAdapter.toJson(writer, value_.idmInfo)
        writer.name("mbrBscInfVrsnNo")
        nullableIntAdapter.toJson(writer, value_.infoVersionNo)
        writer.name("trgtUsrKbn")
        stringAdapter.toJson(writer, value_.targetUserKbn)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdateMemberRequest {
        reader.beginObject()
        var idmInfo: RegisterMemberRequest.IdmInfo? = null
        var infoVersionNo: Int? = null
        var targetUserKbn: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idmInfo = idmInfoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("idmInfo", "idmInf", reader)
                }
                1 -> {
                    // A JSON null and an absent key both leave infoVersionNo null, and the code
                    // does not tell the two cases apart.
                    infoVersionNo = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    targetUserKbn = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("targetUserKbn", "trgtUsrKbn", reader)
                }
            }
        }
        reader.endObject()
        val result = UpdateMemberRequest(
            idmInfo = idmInfo ?: throw Util.missingProperty("idmInfo", "idmInf", reader),
            infoVersionNo = infoVersionNo
        )
        // If trgtUsrKbn was absent, the value the object already holds after construction is kept
        // instead of being overwritten.
        result.targetUserKbn = targetUserKbn ?: result.targetUserKbn
        return result
    }

    /**
     * The capacity 41 is the exact length of the result: a 21-character prefix, a 19-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("UpdateMemberRequest").append(')') }
}
