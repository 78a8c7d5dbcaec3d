/*
 * Converts ReservationStatusRequest to and from JSON with Moshi, using three delegate adapters
 * built once in the constructor. toJson writes all four keys in a fixed order. fromJson gathers
 * each recognised key into a local and rejects explicit nulls for the three required fields. mask0
 * records whether the optional search type appeared, and that choice picks between the primary
 * constructor and the reflected default-argument constructor.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.api.request.ReservationStatusRequest.CarIdInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ReservationStatusRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationStatusRequest>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carIdInfo",
      "startDatePlan", "returnDatePlan", "searchTypeCodeOrixShare")

  /**
   * Each list element is handled by whatever adapter Moshi resolves for CarIdInfo; the last
   * argument only labels error messages.
   */
  private val listOfCarIdInfoAdapter: JsonAdapter<List<CarIdInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CarIdInfo::class.java), emptySet(), "infoList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "startDatePlan")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchTypeCodeOrixShare")

  /**
   * Kotlin's synthetic default-argument constructor, looked up on first need and reused
   * afterwards; Volatile makes the cached value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationStatusRequest>? = null

  override fun toJson(writer: JsonWriter, value_: ReservationStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("carIdInfo")
    listOfCarIdInfoAdapter.toJson(writer, value_.infoList)
    writer.name("startDatePlan")
    stringAdapter.toJson(writer, value_.startDatePlan)
    writer.name("returnDatePlan")
    stringAdapter.toJson(writer, value_.returnDatePlan)
    writer.name("searchTypeCodeOrixShare")
    // A null search type is handed to the writer as null; whether the key then appears depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.searchTypeCodeOrixShare)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(46) { append("GeneratedJsonAdapter(ReservationStatusRequest)") }

  override fun fromJson(reader: JsonReader): ReservationStatusRequest? {
    var infoList: List<CarIdInfo>? = null
    var startDatePlan: String? = null
    var returnDatePlan: String? = null
    var searchTypeCodeOrixShare: String? = null
    // A set bit means that parameter still needs its default; bit 3 belongs to
    // searchTypeCodeOrixShare, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
            // carIdInfo
          infoList = listOfCarIdInfoAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("infoList", "carIdInfo", reader)
        }

        1 -> {
            // startDatePlan
          startDatePlan = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startDatePlan", "startDatePlan", reader)
        }

        2 -> {
            // returnDatePlan
          returnDatePlan = stringAdapter.fromJson(reader) ?:
               throw Util.unexpectedNull("returnDatePlan", "returnDatePlan", reader)
        }

        3 -> {
            // searchTypeCodeOrixShare
          searchTypeCodeOrixShare = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is an explicit null, so the read value is used
          // instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with the search type present, mask0 is 0xfffffff7 and the primary constructor runs;
    // without it, mask0 stays -1 and is passed on so Kotlin applies the default null. A missing
    // required key fails with missingProperty in both branches.
    @Suppress("DEPRECATION")
    return if (mask0 == 0xfffffff7.toInt()) {
        ReservationStatusRequest(
            infoList = infoList ?: throw Util.missingProperty("infoList", "carIdInfo", reader),
            startDatePlan = startDatePlan ?: throw Util.missingProperty("startDatePlan",
                "startDatePlan", reader),
            returnDatePlan = returnDatePlan ?: throw Util.missingProperty("returnDatePlan",
                "returnDatePlan", reader),
            searchTypeCodeOrixShare = searchTypeCodeOrixShare
        )
      } else {
        @Suppress("LocalVariableName")
        val _constructor = constructorRef ?:
            ReservationStatusRequest::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The trailing null fills the marker parameter, which only sets the synthetic
        // constructor's signature apart.
        _constructor.newInstance(
            infoList ?: throw Util.missingProperty("infoList", "carIdInfo", reader),
            startDatePlan ?: throw Util.missingProperty("startDatePlan", "startDatePlan",
                reader),
            returnDatePlan ?: throw Util.missingProperty("returnDatePlan", "returnDatePlan",
                reader),
            searchTypeCodeOrixShare,
            mask0,
            null
        )
      }
  }
}
