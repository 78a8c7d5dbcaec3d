/*
 * Maps a JSON object with the required string keys "code", "name" and "image" to
 * RemoteAppConfig.BusinessOperator and back. A single String adapter serves all three fields.
 * fromJson fails if any of them is null or absent, and it ignores unknown keys. toJson emits the
 * three keys in the order listed in options.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class RemoteAppConfig_BusinessOperatorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.BusinessOperator>() {
  /**
   * The indices 0, 1 and 2 returned by selectName map to these names in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "image")

  /**
   * One non-null String adapter is reused for all three properties because they share the same
   * type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * None of these properties has a default, so no mask is kept and the primary constructor is
   * always used; a missing key is only detected after endObject, at the point where the object is
   * built.
   */
  override fun fromJson(reader: JsonReader): RemoteAppConfig.BusinessOperator {
    var code: String? = null
    var name: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is rejected immediately rather than stored, because code is a non-null
        // property.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAppConfig.BusinessOperator(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.BusinessOperator?) {
    // Writing null directly is refused, so a nullSafe() wrapper is required wherever a
    // BusinessOperator may be absent.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 54 characters is exactly the length of the prefix, "RemoteAppConfig.BusinessOperator" and ")".
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("RemoteAppConfig.BusinessOperator").append(')') }
}
