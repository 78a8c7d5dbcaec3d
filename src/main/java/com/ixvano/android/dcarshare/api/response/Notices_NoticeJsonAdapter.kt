/*
 * Converts Notices.Notice to and from a JSON object with six keys, mapping the categoryId property
 * to the key category_id. One shared String adapter handles id, title, date and url, and one Int
 * adapter handles category_id and revision. Reading accepts keys in any order and ignores unknown
 * ones, but all six keys must be present and non-null.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Notices.Notice].
 */
public class Notices_NoticeJsonAdapter(moshi: Moshi) : JsonAdapter<Notices.Notice>() {
  /**
   * The JSON names read by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "category_id",
      "date", "revision", "url")

  /**
   * Adapter for the [String] properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Adapter for the [Int] properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "categoryId")

  /**
   * Writes [value_] as a JSON object; throws if it is `null`.
   */
  override fun toJson(writer: JsonWriter, value_: Notices.Notice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order under their JSON names, so the output can be read back by
    // fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("category_id")
    intAdapter.toJson(writer, value_.categoryId)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("revision")
    intAdapter.toJson(writer, value_.revision)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * Reads a [Notices.Notice] from a JSON object; throws if a property is missing or `null`.
   */
  override fun fromJson(reader: JsonReader): Notices.Notice {
    val reader_: JsonReader = reader
    reader_.beginObject()
    // Each holder stays null until its key is read. A holder still null after the loop means the
    // key was absent, which is reported once the object ends.
    var id_: String? = null
    var title_: String? = null
    var categoryId_: Int? = null
    var date_: String? = null
    var revision_: Int? = null
    var url_: String? = null

    // selectName returns the name's index in options, for example 2 for category_id, or -1 for any
    // other name.
    while (reader_.hasNext()) {
      when (reader_.selectName(options)) {
        0 -> {
          /* "id" */
          id_ = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("id",
              "id", reader_)
        }

        1 -> {
          /* "title" */
          title_ = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("title",
              "title", reader_)
        }

        // A JSON null fails here at once. The error names both the property categoryId and the key
        // category_id.
        2 -> {
          /* "category_id" */
          categoryId_ = intAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("categoryId",
            "category_id", reader_)
        }

        3 -> {
          /* "date" */
          date_ = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("date",
              "date", reader_)
        }

        4 -> {
          /* "revision" */
          revision_ = intAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("revision",
            "revision", reader_)
        }

        5 -> {
          /* "url" */
          url_ = stringAdapter.fromJson(reader_) ?: throw Util.unexpectedNull("url",
              "url", reader_)
        }

        -1 -> {
          // Both the unknown name and its whole value, even a nested object or array, are consumed
          // so the reader moves on to the next name.
          reader_.skipName()
          reader_.skipValue()
          /* Unknown name, skip */
        }
      }
    }
    reader_.endObject()
    // Missing keys are checked in argument order, so if id and url are both absent the error
    // reports id.
    return Notices.Notice(id = id_ ?: throw Util.missingProperty("id", "id", reader_),
        title = title_ ?: throw Util.missingProperty("title", "title", reader_),
        categoryId = categoryId_ ?: throw Util.missingProperty("categoryId",
      "category_id", reader_),
        date = date_ ?: throw Util.missingProperty("date", "date", reader_),
        revision = revision_ ?: throw Util.missingProperty("revision", "revision", reader_),
        url = url_ ?: throw Util.missingProperty("url", "url", reader_)
        )
  }

  public override fun toString(): String {
    val className_ = "GeneratedJsonAdapter(${"Notices.Notice"})"
    return buildString(className_.length) { append(className_) }
  }
}
