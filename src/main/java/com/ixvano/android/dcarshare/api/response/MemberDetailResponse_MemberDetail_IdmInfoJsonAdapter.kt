package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MemberDetailResponse_MemberDetail_IdmInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberDetailResponse.MemberDetail.IdmInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idmTp", "imei", "idmVl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idmType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imei")

  public override fun fromJson(reader: JsonReader): MemberDetailResponse.MemberDetail.IdmInfo {
    var idmType: String? = null
    var imei: String? = null
    var idmValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> idmType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idmType",
            "idmTp", reader)
        1 -> imei = nullableStringAdapter.fromJson(reader)
        2 -> idmValue = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MemberDetailResponse.MemberDetail.IdmInfo(
        idmType = idmType ?: throw Util.missingProperty("idmType", "idmTp", reader),
        imei = imei,
        idmValue = idmValue
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: MemberDetailResponse.MemberDetail.IdmInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idmTp")
    stringAdapter.toJson(writer, value.idmType)

    writer.name("imei")
    nullableStringAdapter.toJson(writer, value.imei)

    writer.name("idmVl")
    nullableStringAdapter.toJson(writer, value.idmValue)

    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("MemberDetailResponse.MemberDetail.IdmInfo").append(')') }
}
