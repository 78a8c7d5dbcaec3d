package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MessageListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "ftchRslt",
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableMessageUnreadResultAdapter:
      JsonAdapter<MessageListResponse.MessageUnreadResult?> =
      moshi.adapter(MessageListResponse.MessageUnreadResult::class.java, emptySet(), "fetchResult")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<MessageListResponse>? = null

  public override fun fromJson(reader: JsonReader): MessageListResponse {
    var code: String? = null
    var message: String? = null
    var fetchResult: MessageListResponse.MessageUnreadResult? = null
    var status: Int? = null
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
          fetchResult = nullableMessageUnreadResultAdapter.fromJson(reader)
          mask1 = mask1 or 0x1
        }
        3 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 or 0x2
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val result = MessageListResponse(
        code = code as String,
        message = message as String
      )
      if (mask1 and 0x1 != 0) {
        result.fetchResult = fetchResult
      }
      if (mask1 and 0x2 != 0) {
        result.status = status
      }
      return result
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = MessageListResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      val result = localConstructor!!.newInstance(
          code,
          message,
          mask0,
          null) as MessageListResponse
      if (mask1 and 0x1 != 0) {
        result.fetchResult = fetchResult
      }
      if (mask1 and 0x2 != 0) {
        result.status = status
      }
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value: MessageListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)

    writer.name("message")
    stringAdapter.toJson(writer, value.message)

    writer.name("ftchRslt")
    nullableMessageUnreadResultAdapter.toJson(writer, value.fetchResult)

    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)

    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageListResponse").append(')') }
}
