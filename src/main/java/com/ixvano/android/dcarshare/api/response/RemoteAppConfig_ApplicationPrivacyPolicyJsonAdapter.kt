/*
 * Reads and writes the one-key JSON object for RemoteAppConfig.ApplicationPrivacyPolicy, whose
 * "android" string is required and must not be null. fromJson collects that value in a local
 * variable, skips any other keys, and builds the object once the closing brace is consumed. toJson
 * writes it back under the same key.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class RemoteAppConfig_ApplicationPrivacyPolicyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.ApplicationPrivacyPolicy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "android")

  /**
   * A JSON null under "android" throws unexpectedNull right away, while a missing key throws
   * missingProperty only after the whole object has been read; if the key is repeated, the last
   * value wins.
   */
  override fun fromJson(reader: JsonReader): RemoteAppConfig.ApplicationPrivacyPolicy {
    var android: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> android = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
            "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object, are consumed
          // so that the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAppConfig.ApplicationPrivacyPolicy(
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.ApplicationPrivacyPolicy?) {
    // Null is rejected here, and callers wrap this adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    stringAdapter.toJson(writer, value_.android)
    writer.endObject()
  }

  /**
   * 62 equals 21 prefix characters, 40 for the qualified name and the closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("RemoteAppConfig.ApplicationPrivacyPolicy").append(')') 
      }
}
