package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MemberDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "status",
      "mbrInfDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableListOfMemberDetailAdapter:
      JsonAdapter<List<MemberDetailResponse.MemberDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MemberDetailResponse.MemberDetail::class.java), emptySet(), "detail")

  @Volatile
  private var constructorRef: Constructor<MemberDetailResponse>? = null

  public override fun fromJson(reader: JsonReader): MemberDetailResponse {
    var code: String? = null
    var message: String? = null
    var status: Int? = null
    var detail: List<MemberDetailResponse.MemberDetail>? = null
    // A cleared bit in mask0 marks a constructor parameter read from the JSON.
    var mask0 = -1
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          detail = nullableListOfMemberDetailAdapter.fromJson(reader)
          mask1 = mask1 or 0x1
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val result = MemberDetailResponse(
        code = code as String,
        message = message as String,
        status = status
      )
      if (mask1 and 0x1 != 0) {
        result.detail = detail
      }
      return result
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor =
            MemberDetailResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      val result = localConstructor!!.newInstance(
          code,
          message,
          status,
          mask0,
          null) as MemberDetailResponse
      if (mask1 and 0x1 != 0) {
        result.detail = detail
      }
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value: MemberDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)

    writer.name("message")
    stringAdapter.toJson(writer, value.message)

    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)

    writer.name("mbrInfDetails")
    nullableListOfMemberDetailAdapter.toJson(writer, value.detail)

    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MemberDetailResponse").append(')') }
}
