package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessageListResponse_MessageUnreadResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageListResponse.MessageUnreadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newsUnrdCount", "msgUnrdCount",
      "ttl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "newsUnreadCount")

  public override fun fromJson(reader: JsonReader): MessageListResponse.MessageUnreadResult {
    var newsUnreadCount: Int? = null
    var messageUnreadCount: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> newsUnreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsUnreadCount",
            "newsUnrdCount", reader)
        1 -> messageUnreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageUnreadCount",
            "msgUnrdCount", reader)
        2 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "ttl",
            reader)
      }
    }
    reader.endObject()
    return MessageListResponse.MessageUnreadResult(
        newsUnreadCount = newsUnreadCount ?: throw Util.missingProperty("newsUnreadCount",
            "newsUnrdCount", reader),
        messageUnreadCount = messageUnreadCount ?: throw Util.missingProperty("messageUnreadCount",
            "msgUnrdCount", reader),
        total = total ?: throw Util.missingProperty("total", "ttl", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: MessageListResponse.MessageUnreadResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newsUnrdCount")
    intAdapter.toJson(writer, value.newsUnreadCount)

    writer.name("msgUnrdCount")
    intAdapter.toJson(writer, value.messageUnreadCount)

    writer.name("ttl")
    intAdapter.toJson(writer, value.total)

    writer.endObject()
  }

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("MessageListResponse.MessageUnreadResult")
      .append(')') }
}
