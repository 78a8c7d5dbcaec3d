package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MemberDetailResponse_MemberDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberDetailResponse.MemberDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idmInfs", "mbrBscInfVrsnNo")

  private val listOfIdmInfoAdapter: JsonAdapter<List<MemberDetailResponse.MemberDetail.IdmInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MemberDetailResponse.MemberDetail.IdmInfo::class.java), emptySet(), "idmInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "infoVersionNo")

  public override fun fromJson(reader: JsonReader): MemberDetailResponse.MemberDetail {
    var idmInfo: List<MemberDetailResponse.MemberDetail.IdmInfo>? = null
    var infoVersionNo: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> idmInfo = listOfIdmInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idmInfo",
            "idmInfs", reader)
        1 -> infoVersionNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoVersionNo",
            "mbrBscInfVrsnNo", reader)
      }
    }
    reader.endObject()
    return MemberDetailResponse.MemberDetail(
        idmInfo = idmInfo ?: throw Util.missingProperty("idmInfo", "idmInfs", reader),
        infoVersionNo = infoVersionNo ?: throw Util.missingProperty("infoVersionNo",
            "mbrBscInfVrsnNo", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MemberDetailResponse.MemberDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idmInfs")
    listOfIdmInfoAdapter.toJson(writer, value.idmInfo)

    writer.name("mbrBscInfVrsnNo")
    intAdapter.toJson(writer, value.infoVersionNo)

    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MemberDetailResponse.MemberDetail").append(')') }
}
