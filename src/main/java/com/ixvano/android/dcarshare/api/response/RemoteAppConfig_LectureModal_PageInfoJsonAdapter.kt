/*
 * Reads and writes RemoteAppConfig.LectureModal.PageInfo, the element type of LectureModal's pages
 * list. Only "image" is required, while "title" and "url" are nullable and have defaults, tracked
 * by bits 0 and 2 of a mask. When either of the two is absent, fromJson builds the object through
 * the reflectively found defaults constructor cached in constructorRef; otherwise it calls the
 * primary constructor. toJson writes the three keys in order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class RemoteAppConfig_LectureModal_PageInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.LectureModal.PageInfo>() {
  /**
   * Set on the first fromJson call that needs defaults and reused afterwards; Volatile lets other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteAppConfig.LectureModal.PageInfo>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "url")

  /**
   * Shared by title and url, which are both nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): RemoteAppConfig.LectureModal.PageInfo {
    var title: String? = null
    var image: String? = null
    var url: String? = null
    // A set bit marks a parameter with a default value that was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Bit 0 belongs to title, matching its parameter position, and it is cleared even when the
        // value is JSON null.
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -6 is -1 with bits 0 and 2 (1 + 4) cleared; if only title is present, mask0 is -5, so the
    // reflective path gives url its default.
    if (mask0 == -6) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemoteAppConfig.LectureModal.PageInfo(
          title = title,
          image = image ?: throw Util.missingProperty("image", "image", reader),
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RemoteAppConfig.LectureModal.PageInfo> = this.constructorRef ?:
          RemoteAppConfig.LectureModal.PageInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The remaining set bits tell the constructor which of title and url to replace with
      // defaults, so the null passed in those slots is ignored.
      return localConstructor.newInstance(
          title,
          image ?: throw Util.missingProperty("image", "image", reader),
          url,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.LectureModal.PageInfo?) {
    // A null PageInfo is refused here, so list elements must be non-null unless the adapter is
    // wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 59 is 21 for the prefix, 37 for "RemoteAppConfig.LectureModal.PageInfo", and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RemoteAppConfig.LectureModal.PageInfo").append(')') }
}
