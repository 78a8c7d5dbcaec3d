/*
 * Maps ReservationDetailResponse.Detail.TimeFeePackInfo to and from a JSON object with three
 * required members: feeName, fee and usageTimes. fromJson collects values into local nullables
 * while it scans names, then constructs the object and throws if any value is absent. toJson
 * writes the three names in that order, and a single int adapter serves both fee and usageTimes.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReservationDetailResponse_Detail_TimeFeePackInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationDetailResponse.Detail.TimeFeePackInfo>() {
  /**
   * selectName returns positions 0, 1 and 2, and the when in fromJson branches on them. Reordering
   * this list without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feeName", "fee", "usageTimes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feeName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "fee")

  public override fun fromJson(reader: JsonReader): ReservationDetailResponse.Detail.TimeFeePackInfo {
    var feeName: String? = null
    var fee: Int? = null
    var usageTimes: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feeName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("feeName", "feeName", reader)
        1 -> fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee",
            "fee", reader)
        2 -> usageTimes = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("usageTimes", "usageTimes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so an extra
          // member such as {"note":{"a":1}} does not disturb the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReservationDetailResponse.Detail.TimeFeePackInfo(
        feeName = feeName ?: throw Util.missingProperty("feeName", "feeName", reader),
        fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
        usageTimes = usageTimes ?: throw
            Util.missingProperty("usageTimes", "usageTimes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationDetailResponse.Detail.TimeFeePackInfo?) {
    // toJson accepts only a non-null value, so callers writing an optional TimeFeePackInfo need
    // the adapter's nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feeName")
    stringAdapter.toJson(writer, value_.feeName)
    writer.name("fee")
    intAdapter.toJson(writer, value_.fee)
    writer.name("usageTimes")
    intAdapter.toJson(writer, value_.usageTimes)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ReservationDetailResponse.Detail.TimeFeePackInfo)"
}
