/*
 * Converts ReservationStatusRequest.CarIdInfo to and from JSON with Moshi. toJson writes all seven
 * keys in a fixed order. fromJson reads recognised keys into locals while mask0 records which of
 * the six optional fields appeared. Only usageTypeCode is required and may not be null. If every
 * optional key was present, the primary constructor runs; otherwise a reflected default-argument
 * constructor, cached in constructorRef, receives the mask so that missing fields take their
 * defaults.
 */
package com.ixvano.android.dcarshare.api.request

import com.ixvano.android.dcarshare.api.request.ReservationStatusRequest.CarIdInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for CarIdInfo; JSON key "b2cQuanorexBusinessPersonCode" maps to businessCode.
 */
internal class ReservationStatusRequest_CarIdInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarIdInfo>() {
  /**
   * Index order must match the fromJson branches; index 1 is the wire name read into businessCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("usageTypeCode",
      "b2cCarshareBusinessPersonCode", "stationNumber", "carModelNumber", "planCode",
      "departureSalesOfficeCode", "returnSalesOfficeCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "usageTypeCode")

  /**
   * One nullable adapter serves all six optional fields; the "businessCode" argument only labels
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "businessCode")

  /**
   * Looked up on first need and reused afterwards; Volatile publishes the cached constructor to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CarIdInfo>? = null

  override fun toJson(writer: JsonWriter, value_: CarIdInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("usageTypeCode")
    stringAdapter.toJson(writer, value_.usageTypeCode)
    writer.name("b2cCarshareBusinessPersonCode")
    // Null optional values are passed to the writer; whether their keys get written depends on its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.businessCode)
    writer.name("stationNumber")
    nullableStringAdapter.toJson(writer, value_.stationNumber)
    writer.name("carModelNumber")
    nullableStringAdapter.toJson(writer, value_.carModelNumber)
    writer.name("planCode")
    nullableStringAdapter.toJson(writer, value_.planCode)
    writer.name("departureSalesOfficeCode")
    nullableStringAdapter.toJson(writer, value_.departureSalesOfficeCode)
    writer.name("returnSalesOfficeCode")
    nullableStringAdapter.toJson(writer, value_.returnSalesOfficeCode)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(56) { append("GeneratedJsonAdapter(ReservationStatusRequest.CarIdInfo)") }

  override fun fromJson(reader: JsonReader): CarIdInfo? {
    var usageTypeCode: String? = null
    var businessCode: String? = null
    var stationNumber: String? = null
    var carModelNumber: String? = null
    var planCode: String? = null
    var departureSalesOfficeCode: String? = null
    var returnSalesOfficeCode: String? = null
    // Bit n stands for constructor parameter n; bits 1 to 6 are the optional fields and start set,
    // meaning not yet read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit null here throws unexpectedNull, because usageTypeCode is the only non-null
        // field.
        0 -> {
            // usageTypeCode
          usageTypeCode = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("usageTypeCode", "usageTypeCode", reader)
        }

        1 -> {
            // b2cQuanorexBusinessPersonCode
          businessCode = nullableStringAdapter.fromJson(reader)
          // Each optional branch clears its own bit even when the value is null, so an explicit
          // null is kept rather than replaced by the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
            // stationNumber
          stationNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
            // carModelNumber
          carModelNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
            // planCode
          planCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
            // departureSalesOfficeCode
          departureSalesOfficeCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
            // returnSalesOfficeCode
          returnSalesOfficeCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 to 6 of -1 gives 0xffffff81, which means every optional key was seen.
    // Example: if only stationNumber is absent, bit 2 stays set and mask0 is 0xffffff85, so the
    // reflected constructor applies the default for stationNumber alone.
    @Suppress("DEPRECATION")
    return if (mask0 == 0xffffff81.toInt()) {
        CarIdInfo(
            usageTypeCode = usageTypeCode ?: throw Util.missingProperty("usageTypeCode",
                "usageTypeCode", reader),
            businessCode = businessCode,
            stationNumber = stationNumber,
            carModelNumber = carModelNumber,
            planCode = planCode,
            departureSalesOfficeCode = departureSalesOfficeCode,
            returnSalesOfficeCode = returnSalesOfficeCode
        )
      } else {
        // The signature is seven strings followed by the int mask and the marker type; the
        // trailing null passed below fills the marker slot.
        @Suppress("LocalVariableName")
        val _constructor = constructorRef ?:
            CarIdInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // A missing usageTypeCode still fails here with missingProperty, after the constructor has
        // already been looked up.
        _constructor.newInstance(
            usageTypeCode ?: throw Util.missingProperty("usageTypeCode", "usageTypeCode", reader),
            businessCode,
            stationNumber,
            carModelNumber,
            planCode,
            departureSalesOfficeCode,
            returnSalesOfficeCode,
            mask0,
            null
        )
      }
  }
}
