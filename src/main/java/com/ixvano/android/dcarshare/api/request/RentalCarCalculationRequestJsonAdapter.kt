/*
 * Converts RentalCarCalculationRequest to and from JSON for Moshi, mapping the two office
 * properties to the keys dprtrSalesOfficeCode and returnSalesOfficeCode. fromJson reads each field
 * by its index in options and records in mask0 whether the defaulted feeCalcTypeCode was present.
 * If it was, fromJson calls the primary constructor. If not, it calls a defaults constructor found
 * by reflection and cached in constructorRef. One shared String adapter reads and writes all six
 * fields, and toJson writes them in a fixed order.
 */
package com.ixvano.android.dcarshare.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [RentalCarCalculationRequest].
 *
 */
public class RentalCarCalculationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentalCarCalculationRequest>() {
  /**
   * The order of names here sets the indices that selectName returns, and the when branches in
   * fromJson match on those indices, so reordering one requires changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feeCalcTypeCode", "planCode",
      "startAtPlans", "returnAtPlans", "dprtrSalesOfficeCode", "returnSalesOfficeCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "feeCalcTypeCode")

  @Volatile
  private var constructorRef: Constructor<RentalCarCalculationRequest>? = null

  public override fun fromJson(reader: JsonReader): RentalCarCalculationRequest {
    var feeCalcTypeCode: String? = null
    var planCode: String? = null
    var startAtPlans: String? = null
    var returnAtPlans: String? = null
    var departureOfficeCode: String? = null
    var returnOfficeCode: String? = null
    // All bits start set. Reading feeCalcTypeCode clears bit 0, so a bit that is still set later
    // tells the defaults constructor to substitute "0".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not listed in options are skipped along with their values, so extra keys never
          // cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws unexpectedNull rather than falling back to the default.
          feeCalcTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "feeCalcTypeCode", "feeCalcTypeCode", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> planCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planCode",
            "planCode", reader)
        2 -> startAtPlans = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "startAtPlans", "startAtPlans", reader)
        3 -> returnAtPlans = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "returnAtPlans", "returnAtPlans", reader)
        4 -> departureOfficeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "departureOfficeCode", "dprtrSalesOfficeCode", reader)
        5 -> returnOfficeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "returnOfficeCode", "returnSalesOfficeCode", reader)
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when feeCalcTypeCode was read, so the normal constructor can
    // be used; a missing required field still throws missingProperty.
    if (mask0 == 0xfffffffe.toInt()) {
      return RentalCarCalculationRequest(
        feeCalcTypeCode = feeCalcTypeCode as String,
        planCode = planCode ?: throw Util.missingProperty("planCode", "planCode", reader),
        startAtPlans = startAtPlans ?: throw Util.missingProperty("startAtPlans",
            "startAtPlans", reader),
        returnAtPlans = returnAtPlans ?: throw Util.missingProperty("returnAtPlans",
            "returnAtPlans", reader),
        departureOfficeCode = departureOfficeCode ?: throw Util.missingProperty(
            "departureOfficeCode", "dprtrSalesOfficeCode", reader),
        returnOfficeCode = returnOfficeCode ?: throw Util.missingProperty("returnOfficeCode",
            "returnSalesOfficeCode", reader)
      )
    }
    // Example: JSON without feeCalcTypeCode leaves mask0 at -1, so this path runs. It uses the
    // synthetic constructor that takes the six strings, an int mask and a marker parameter.
    val localConstructor: Constructor<RentalCarCalculationRequest> = this.constructorRef ?:
        RentalCarCalculationRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // feeCalcTypeCode is null here, and the set bit 0 makes the constructor use "0" instead; set
    // bits for parameters without defaults have no effect.
    return localConstructor.newInstance(
        feeCalcTypeCode,
        planCode ?: throw Util.missingProperty("planCode", "planCode", reader),
        startAtPlans ?: throw Util.missingProperty("startAtPlans", "startAtPlans", reader),
        returnAtPlans ?: throw Util.missingProperty("returnAtPlans", "returnAtPlans", reader),
        departureOfficeCode ?: throw Util.missingProperty("departureOfficeCode",
            "dprtrSalesOfficeCode", reader),
        returnOfficeCode ?: throw Util.missingProperty("returnOfficeCode",
            "returnSalesOfficeCode", reader),
        mask0,
        null
    )
  }

  /**
   * Writes every property, including a defaulted feeCalcTypeCode, so the output always holds all
   * six keys.
   */
  public override fun toJson(writer: JsonWriter, value_: RentalCarCalculationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feeCalcTypeCode")
    stringAdapter.toJson(writer, value_.feeCalcTypeCode)
    writer.name("planCode")
    stringAdapter.toJson(writer, value_.planCode)
    writer.name("startAtPlans")
    stringAdapter.toJson(writer, value_.startAtPlans)
    writer.name("returnAtPlans")
    stringAdapter.toJson(writer, value_.returnAtPlans)
    writer.name("dprtrSalesOfficeCode")
    stringAdapter.toJson(writer, value_.departureOfficeCode)
    writer.name("returnSalesOfficeCode")
    stringAdapter.toJson(writer, value_.returnOfficeCode)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact length of "GeneratedJsonAdapter(RentalCarCalculationRequest)".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RentalCarCalculationRequest").append(')') }
}
