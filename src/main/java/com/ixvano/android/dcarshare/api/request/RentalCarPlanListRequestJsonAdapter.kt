/*
 * Converts RentalCarPlanListRequest to and from JSON for Moshi. fromJson records in mask0 which of
 * the two defaulted properties, getPlanFlag and returnCode, appeared. When both appeared, it calls
 * the primary constructor. Otherwise a defaults constructor, found by reflection and cached, fills
 * in the missing values. Boolean and String values go through separate delegate adapters, and
 * toJson writes all four keys in declaration order.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [RentalCarPlanListRequest].
 *
 */
public class RentalCarPlanListRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentalCarPlanListRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("getPlanFlag", "departureDate",
      "returnDate", "returnCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "getPlanFlag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "departureDate")

  @Volatile
  private var constructorRef: Constructor<RentalCarPlanListRequest>? = null

  public override fun fromJson(reader: JsonReader): RentalCarPlanListRequest {
    // false is only a placeholder, because reflection cannot pass null for the primitive boolean
    // parameter. When getPlanFlag is absent, bit 0 makes the constructor use true instead.
    var getPlanFlag: Boolean? = false
    var departureDate: String? = null
    var returnDate: String? = null
    var returnCode: String? = null
    // Bit n stands for constructor parameter n, so getPlanFlag is bit 0 and returnCode is bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          getPlanFlag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("getPlanFlag",
              "getPlanFlag", reader)
          // An explicit JSON null throws instead of falling back to true.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> departureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "departureDate", "departureDate", reader)
        2 -> returnDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnDate",
            "returnDate", reader)
        3 -> {
          returnCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnCode",
              "returnCode", reader)
          // Clears bit 3 because returnCode is the fourth constructor parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff6 means bits 0 and 3 are both cleared, so both defaulted fields were read.
    if (mask0 == 0xfffffff6.toInt()) {
      return RentalCarPlanListRequest(
        getPlanFlag = getPlanFlag!!,
        departureDate = departureDate ?: throw Util.missingProperty("departureDate",
            "departureDate", reader),
        returnDate = returnDate ?: throw Util.missingProperty("returnDate", "returnDate", reader),
        returnCode = returnCode as String
      )
    }
    // Example: sending only the dates leaves mask0 at -1, so the constructor applies true and "0".
    // Sending only returnCode gives 0xfffffff7, so only getPlanFlag is defaulted.
    val localConstructor: Constructor<RentalCarPlanListRequest> = this.constructorRef ?:
        RentalCarPlanListRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing departureDate or returnDate throws missingProperty before the constructor runs; a
    // null returnCode is replaced because bit 3 is still set.
    return localConstructor.newInstance(
        getPlanFlag,
        departureDate ?: throw Util.missingProperty("departureDate", "departureDate", reader),
        returnDate ?: throw Util.missingProperty("returnDate", "returnDate", reader),
        returnCode,
        mask0,
        null
    )
  }

  /**
   * Defaulted values are written too, so the output always holds all four keys.
   */
  public override fun toJson(writer: JsonWriter, value_: RentalCarPlanListRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("getPlanFlag")
    booleanAdapter.toJson(writer, value_.getPlanFlag)
    writer.name("departureDate")
    stringAdapter.toJson(writer, value_.departureDate)
    writer.name("returnDate")
    stringAdapter.toJson(writer, value_.returnDate)
    writer.name("returnCode")
    stringAdapter.toJson(writer, value_.returnCode)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length of "GeneratedJsonAdapter(RentalCarPlanListRequest)".
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RentalCarPlanListRequest").append(')') }
}
