package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Notices].
 */
public class NoticesJsonAdapter(moshi: Moshi) : JsonAdapter<Notices>() {
  /**
   * The JSON names read by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notices")

  /**
   * Adapter for the list of [Notices.Notice].
   */
  private val listOfNoticeAdapter: JsonAdapter<List<Notices.Notice>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Notices.Notice::class.java), emptySet(),
      "notices")

  /**
   * Writes [value_] as a JSON object; throws if it is `null`.
   */
  override fun toJson(writer: JsonWriter, value_: Notices?) {
    // Null can be written only through nullSafe(); this adapter always emits an object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notices")
    listOfNoticeAdapter.toJson(writer, value_.notices)
    writer.endObject()
  }

  /**
   * Reads a [Notices] from a JSON object; throws if a property is missing or `null`.
   */
  override fun fromJson(reader: JsonReader): Notices {
    val reader_: JsonReader = reader
    reader_.beginObject()
    var notices_: List<Notices.Notice>? = null

    while (reader_.hasNext()) {
      // selectName returns the index into options, or -1 for a name not listed there.
      when (reader_.selectName(options)) {
        0 -> {
          /* "notices" */
          notices_ = listOfNoticeAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("notices",
            "notices", reader_)
        }

        -1 -> {
          // Unknown keys are skipped so extra server fields do not fail parsing.
          reader_.skipName()
          reader_.skipValue()
          /* Unknown name, skip */
        }
      }
    }
    reader_.endObject()
    // An empty JSON object fails here; an empty array is accepted as an empty list.
    return Notices(notices = notices_ ?: throw Util.missingProperty("notices",
        "notices", reader_))
  }

  public override fun toString(): String {
    val className_ = "GeneratedJsonAdapter(${"Notices"})"
    return buildString(className_.length) { append(className_) }
  }
}
