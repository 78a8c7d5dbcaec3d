/*
 * Converts RemoteAppConfig.LectureModal to and from JSON. Of its four properties, only
 * analyticsSuffix has a default, which is tracked by bit 2 of a mask. fromJson requires "id",
 * "analytics" and "pages" to be present and non-null, and it delegates the pages array to a
 * List<PageInfo> adapter, which in turn uses the PageInfo adapter. When analyticsSuffix is absent,
 * the object is built through Kotlin's synthetic defaults constructor, which is found by
 * reflection and cached in constructorRef.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class RemoteAppConfig_LectureModalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAppConfig.LectureModal>() {
  /**
   * The cached constructor is shared by every fromJson call on this adapter instance, and Volatile
   * makes a stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteAppConfig.LectureModal>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "analytics",
      "analyticsSuffix", "pages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsSuffix")

  /**
   * The pages list is non-null, so a JSON null array is rejected rather than mapped to null or to
   * an empty list; an empty array is accepted.
   */
  private val listOfPageInfoAdapter: JsonAdapter<List<RemoteAppConfig.LectureModal.PageInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RemoteAppConfig.LectureModal.PageInfo::class.java), emptySet(), "pages")

  override fun fromJson(reader: JsonReader): RemoteAppConfig.LectureModal {
    var id: String? = null
    var analytics: String? = null
    var analyticsSuffix: String? = null
    var pages: List<RemoteAppConfig.LectureModal.PageInfo>? = null
    // A set bit marks a parameter with a default value that was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> analytics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics",
            "analytics", reader)
        2 -> {
          // Reading the key clears bit 2 even when its value is JSON null, so an explicit null
          // overrides the default.
          analyticsSuffix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> pages = listOfPageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages",
            "pages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -5 is -1 with bit 2 (value 4) cleared, meaning analyticsSuffix was present; without it,
    // mask0 stays -1 and the defaults constructor fills it in.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemoteAppConfig.LectureModal(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          analytics = analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
          analyticsSuffix = analyticsSuffix,
          pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RemoteAppConfig.LectureModal> = this.constructorRef ?:
          RemoteAppConfig.LectureModal::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter order of getDeclaredConstructor: four properties, then the
      // mask, then the marker slot, which is passed as null.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          analytics ?: throw Util.missingProperty("analytics", "analytics", reader),
          analyticsSuffix,
          pages ?: throw Util.missingProperty("pages", "pages", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppConfig.LectureModal?) {
    // Null is not written here, and callers wrap the adapter with nullSafe() for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("analytics")
    stringAdapter.toJson(writer, value_.analytics)
    writer.name("analyticsSuffix")
    // A null analyticsSuffix is written as JSON null or dropped, depending on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.analyticsSuffix)
    writer.name("pages")
    listOfPageInfoAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }

  /**
   * 50 equals 21, plus 28 for "RemoteAppConfig.LectureModal", plus 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RemoteAppConfig.LectureModal").append(')') }
}
