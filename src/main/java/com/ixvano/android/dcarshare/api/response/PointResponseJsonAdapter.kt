/*
 * Converts PointResponse to and from a JSON object whose keys match the property names
 * dPointClubMemberFlag, pointDisplayFlag and availableDPoint. One Boolean adapter serves both
 * flags and one Int adapter serves the point count. fromJson accepts the keys in any order and
 * skips unknown keys. It throws if any of the three is null or absent, so a response without
 * availableDPoint fails instead of defaulting to zero.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PointResponse].
 */
public class PointResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointResponse>() {
  /**
   * The JSON names read by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dPointClubMemberFlag",
      "pointDisplayFlag", "availableDPoint")

  /**
   * Adapter for the [Boolean] properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "dPointClubMemberFlag")

  /**
   * Adapter for the [Int] properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "availableDPoint")

  /**
   * Writes [value_] as a JSON object; throws if it is `null`.
   */
  override fun toJson(writer: JsonWriter, value_: PointResponse?) {
    // A null PointResponse is rejected rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dPointClubMemberFlag")
    booleanAdapter.toJson(writer, value_.dPointClubMemberFlag)
    writer.name("pointDisplayFlag")
    booleanAdapter.toJson(writer, value_.pointDisplayFlag)
    writer.name("availableDPoint")
    intAdapter.toJson(writer, value_.availableDPoint)
    writer.endObject()
  }

  /**
   * Reads a [PointResponse] from a JSON object; throws if a property is missing or `null`.
   */
  override fun fromJson(reader: JsonReader): PointResponse {
    val reader_: JsonReader = reader
    reader_.beginObject()
    // These nullable holders track presence: a holder still null after the loop means its key
    // never appeared, even though the final properties are non-null.
    var dPointClubMemberFlag_: Boolean? = null
    var pointDisplayFlag_: Boolean? = null
    var availableDPoint_: Int? = null

    while (reader_.hasNext()) {
      // Indexes follow the order in options, so 0, 1 and 2 map to the two flags and then the point
      // count. Reordering options means renumbering these branches.
      when (reader_.selectName(options)) {
        0 -> {
          /* "dPointClubMemberFlag" */
          dPointClubMemberFlag_ = booleanAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
            "dPointClubMemberFlag", "dPointClubMemberFlag", reader_)
        }

        1 -> {
          /* "pointDisplayFlag" */
          pointDisplayFlag_ = booleanAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
            "pointDisplayFlag", "pointDisplayFlag", reader_)
        }

        // A JSON null for availableDPoint throws immediately instead of leaving the holder null.
        2 -> {
          /* "availableDPoint" */
          availableDPoint_ = intAdapter.fromJson(reader_) ?: throw Util.unexpectedNull(
            "availableDPoint", "availableDPoint", reader_)
        }

        -1 -> {
          reader_.skipName()
          reader_.skipValue()
          /* Unknown name, skip */
        }
      }
    }
    reader_.endObject()
    // Absent keys are checked in constructor order, so the first missing one is the one named in
    // the error.
    return PointResponse(dPointClubMemberFlag = dPointClubMemberFlag_ ?: throw Util.missingProperty("dPointClubMemberFlag", "dPointClubMemberFlag", reader_),
        pointDisplayFlag = pointDisplayFlag_ ?: throw Util.missingProperty("pointDisplayFlag", "pointDisplayFlag", reader_),
        availableDPoint = availableDPoint_ ?: throw Util.missingProperty("availableDPoint", "availableDPoint", reader_)
        )
  }

  public override fun toString(): String {
    val className_ = "GeneratedJsonAdapter(${"PointResponse"})"
    return buildString(className_.length) { append(className_) }
  }
}
