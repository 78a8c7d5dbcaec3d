package com.ixvano.android.dcarshare.api.request

import util.AdapterStrings

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiinternal.Util

/**
 * Generated adapter for UpdateMemberRequest; it also reads and writes trgtUsrKbn, a property that
 * is not a constructor parameter.
 */
public class UpdateMemberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMemberRequest>() {
    /**
     * Index 2, "trgtUsrKbn", maps to a property set after construction instead of a constructor
     * argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("idmInf", "mbrBscInfVrsnNo",
        "trgtUsrKbn")

    private val idmInfoAdapter: JsonAdapter<RegisterMemberRequest.IdmInfo> =
        moshi.c(RegisterMemberRequest.IdmInfo::class.java, emptySet(), "idmInfo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.c(Int::class.javaObjectType, emptySet(),
        "infoVersionNo")

    private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, emptySet(),
        "targetUserKbn")

    override fun toJson(writer: JsonWriter, value_: UpdateMemberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("idmInf")
        idmInfoAdapter.toJson(writer, value_.idmInfo)
        writer.o("mbrBscInfVrsnNo")
        nullableIntAdapter.toJson(writer, value_.infoVersionNo)
        writer.o("trgtUsrKbn")
        // targetUserKbn is written as a non-null String; a null value would fail in this adapter.
        stringAdapter.toJson(writer, value_.targetUserKbn)
        writer.k()
    }

    override fun fromJson(reader: JsonReader): UpdateMemberRequest {
        reader.e()
        var idmInfo: RegisterMemberRequest.IdmInfo? = null
        var infoVersionNo: Int? = null
        var targetUserKbn: String? = null
        while (reader.n()) {
            when (reader.N(options)) {
                -1 -> {
                    reader.P()
                    reader.Q()
                }
                0 -> {
                    idmInfo = idmInfoAdapter.fromJson(reader) ?:
                    throw Util.m("idmInfo", "idmInf", reader)
                }
                1 -> {
                    // A null or absent version number is both accepted and left as null.
                    infoVersionNo = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    targetUserKbn = stringAdapter.fromJson(reader) ?:
                    throw Util.m("targetUserKbn", "trgtUsrKbn", reader)
                }
            }
        }
        reader.j()
        // targetUserKbn cannot be passed to the constructor, so it is assigned afterwards.
        val result = UpdateMemberRequest(
            idmInfo = idmInfo ?: throw Util.g("idmInfo", "idmInf", reader),
            infoVersionNo = infoVersionNo
        )
        // When the key is absent, the property keeps the value it got during construction instead
        // of being set to null.
        result.targetUserKbn = targetUserKbn ?: result.targetUserKbn
        return result
    }

    override fun toString(): String =
        AdapterStrings.build("GeneratedJsonAdapter(UpdateMemberRequest)", 41, "toString(...)")
}
