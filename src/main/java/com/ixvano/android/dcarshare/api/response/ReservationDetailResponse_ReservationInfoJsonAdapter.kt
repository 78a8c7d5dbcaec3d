/*
 * Reads and writes ReservationDetailResponse.ReservationInfo as a JSON object of thirteen members.
 * fromJson scans the members once, stores each in a local variable chosen by its index in options,
 * skips unknown names, and builds the object after endObject. The four string members at indexes 0
 * to 3 are required and throw if null or absent. The other nine, five strings and four integers,
 * may be null or missing and then stay null. toJson writes all thirteen names in options order,
 * using the JSON name reservationStatusCode for the statusCode property.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReservationDetailResponse_ReservationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationDetailResponse.ReservationInfo>() {
  /**
   * Index 3 is the JSON name reservationStatusCode, which fromJson stores in the statusCode
   * variable. The when branches depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "reserverDQuanoRexUserId", "reservationTypeCode", "reservationStatusCode", "startDatePlan", "returnDatePlan", "useTimePlan", "paymentPlan", "paymentActual", "paymentConfirmDate", "cancelFee", "cancelDate", "reservationReceptionAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  /**
   * All five optional string members share this adapter, and like nullableIntAdapter it yields
   * null for a JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startDatePlan")

  /**
   * Int::class.javaObjectType requests the boxed Integer type so the adapter can return null. The
   * four optional numeric members use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "useTimePlan")

  public override fun fromJson(reader: JsonReader): ReservationDetailResponse.ReservationInfo {
    var reservationId: String? = null
    var reserverDQuanoRexUserId: String? = null
    var reservationTypeCode: String? = null
    // The variable is named after the Kotlin property, not the JSON key reservationStatusCode it
    // is read from.
    var statusCode: String? = null
    var startDatePlan: String? = null
    var returnDatePlan: String? = null
    var useTimePlan: Int? = null
    var paymentPlan: Int? = null
    var paymentActual: Int? = null
    var paymentConfirmDate: String? = null
    var cancelFee: Int? = null
    var cancelDate: String? = null
    var reservationReceptionAt: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> reserverDQuanoRexUserId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reserverDQuanoRexUserId",
            "reserverDQuanoRexUserId", reader)
        2 -> reservationTypeCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservationTypeCode", "reservationTypeCode", reader)
        // Error messages report both the property name statusCode and the JSON name
        // reservationStatusCode, so a failure can be traced from either side.
        3 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "statusCode", "reservationStatusCode", reader)
        // From here on, a JSON null simply sets the variable to null. For example,
        // "cancelFee":null and an absent cancelFee both produce a null cancelFee.
        4 -> startDatePlan = nullableStringAdapter.fromJson(reader)
        5 -> returnDatePlan = nullableStringAdapter.fromJson(reader)
        6 -> useTimePlan = nullableIntAdapter.fromJson(reader)
        7 -> paymentPlan = nullableIntAdapter.fromJson(reader)
        8 -> paymentActual = nullableIntAdapter.fromJson(reader)
        9 -> paymentConfirmDate = nullableStringAdapter.fromJson(reader)
        10 -> cancelFee = nullableIntAdapter.fromJson(reader)
        11 -> cancelDate = nullableStringAdapter.fromJson(reader)
        12 -> reservationReceptionAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required values are checked here. Optional values pass through as read, or
    // stay null when absent.
    return ReservationDetailResponse.ReservationInfo(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        reserverDQuanoRexUserId = reserverDQuanoRexUserId ?: throw
            Util.missingProperty("reserverDQuanoRexUserId",
            "reserverDQuanoRexUserId", reader),
        reservationTypeCode = reservationTypeCode ?: throw
            Util.missingProperty("reservationTypeCode", "reservationTypeCode", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode",
            "reservationStatusCode", reader),
        startDatePlan = startDatePlan,
        returnDatePlan = returnDatePlan,
        useTimePlan = useTimePlan,
        paymentPlan = paymentPlan,
        paymentActual = paymentActual,
        paymentConfirmDate = paymentConfirmDate,
        cancelFee = cancelFee,
        cancelDate = cancelDate,
        reservationReceptionAt = reservationReceptionAt
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationDetailResponse.ReservationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("reserverDQuanoRexUserId")
    stringAdapter.toJson(writer, value_.reserverDQuanoRexUserId)
    writer.name("reservationTypeCode")
    stringAdapter.toJson(writer, value_.reservationTypeCode)
    // This JSON name differs from the property and mirrors the mapping in fromJson, so output read
    // back by this adapter lands in statusCode again.
    writer.name("reservationStatusCode")
    stringAdapter.toJson(writer, value_.statusCode)
    writer.name("startDatePlan")
    // A null optional value is written as JSON null after its name. Whether the name is kept
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.startDatePlan)
    writer.name("returnDatePlan")
    nullableStringAdapter.toJson(writer, value_.returnDatePlan)
    writer.name("useTimePlan")
    nullableIntAdapter.toJson(writer, value_.useTimePlan)
    writer.name("paymentPlan")
    nullableIntAdapter.toJson(writer, value_.paymentPlan)
    writer.name("paymentActual")
    nullableIntAdapter.toJson(writer, value_.paymentActual)
    writer.name("paymentConfirmDate")
    nullableStringAdapter.toJson(writer, value_.paymentConfirmDate)
    writer.name("cancelFee")
    nullableIntAdapter.toJson(writer, value_.cancelFee)
    writer.name("cancelDate")
    nullableStringAdapter.toJson(writer, value_.cancelDate)
    writer.name("reservationReceptionAt")
    nullableStringAdapter.toJson(writer, value_.reservationReceptionAt)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ReservationDetailResponse.ReservationInfo)"
}
