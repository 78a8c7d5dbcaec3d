/*
 * Reads and writes PlaceInfoItem as a JSON object with name, address, latitude and longitude. One
 * String adapter serves both text fields and one primitive double adapter serves both coordinates.
 * fromJson accepts the keys in any order and collects them into nullable locals, then checks them
 * all before building the item.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * PlaceInfo.PlaceInfoItem の生成された JsonAdapter
 */
public class PlaceInfo_PlaceInfoItemJsonAdapter (
  moshi: Moshi,
) : JsonAdapter<PlaceInfo.PlaceInfoItem>() {
  /**
   * Indexes 0 to 3 follow this key order and select the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "latitude",
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Looked up with the primitive double class; the same instance handles latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * Keys are written in a fixed order (name, address, latitude, longitude), whatever order they
   * were read in.
   */
  override fun toJson(writer: JsonWriter, value_: PlaceInfo.PlaceInfoItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PlaceInfo.PlaceInfoItem {
    reader.beginObject()
    var name: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    while (reader.hasNext()) {
      // A known key holding JSON null throws unexpectedNull. An unknown key has its name and its
      // whole value skipped, so nested objects are consumed too.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)

        1 -> address = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("address", "address", reader)

        2 -> latitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("latitude", "latitude", reader)

        3 -> longitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longitude", "longitude", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order, so if both name and latitude are absent the
    // error reports "name".
    return PlaceInfo.PlaceInfoItem(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlaceInfo.PlaceInfoItem)"
}
