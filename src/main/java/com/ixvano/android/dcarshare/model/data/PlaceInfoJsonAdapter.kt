/*
 * Converts PlaceInfo to and from a JSON object with the single key "placeInfoList", handing the
 * list contents to a Moshi adapter for List<PlaceInfoItem>. Reading skips unknown keys but throws
 * when the list is absent or JSON null.
 */
package com.ixvano.android.dcarshare.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * PlaceInfo の生成された JsonAdapter
 */
public class PlaceInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceInfo>() {
  /**
   * selectName returns 0 for "placeInfoList" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeInfoList")

  private val listOfPlaceInfoItemAdapter: JsonAdapter<List<PlaceInfo.PlaceInfoItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceInfo.PlaceInfoItem::class.java), emptySet(), "placeInfoList")

  /**
   * A null PlaceInfo throws here, so callers that may write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PlaceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeInfoList")
    listOfPlaceInfoItemAdapter.toJson(writer, value_.placeInfoList)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PlaceInfo {
    reader.beginObject()
    var placeInfoList: List<PlaceInfo.PlaceInfoItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a null value fails at once via unexpectedNull; if the key repeats,
        // the last value wins.
        0 -> placeInfoList = listOfPlaceInfoItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("placeInfoList", "placeInfoList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without the key having been seen throws missingProperty instead of building an
    // empty PlaceInfo.
    return PlaceInfo(
        placeInfoList = placeInfoList ?: throw
        Util.missingProperty("placeInfoList", "placeInfoList", reader)
        )
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlaceInfo)"
}
