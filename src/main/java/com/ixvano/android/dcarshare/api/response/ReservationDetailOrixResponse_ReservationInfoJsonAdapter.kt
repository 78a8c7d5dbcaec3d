/*
 * Turns one JSON object into a ReservationDetailOrixResponse.ReservationInfo and back again, for
 * Moshi. fromJson reads the object's keys once, in whatever order they arrive. It matches each key
 * against the options table by index and keeps the value in a local variable, and it builds the
 * object only after the closing brace. toJson writes all thirteen keys in table order, and it
 * passes the optional fields to the nullable adapters even when they are null. The three field
 * adapters are fetched from the Moshi instance once, at construction, and both directions share
 * them.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationDetailOrixResponse_ReservationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationDetailOrixResponse.ReservationInfo>() {
    /**
     * The indices into this table are what selectName returns and what the when in fromJson
     * switches on, so this order must match cases 0 to 12. For example, reservationStatusCode is
     * index 3 and its value is stored in statusCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservationId",
        "reserverDQuanoRexUserId",
        "reservationTypeCode",
        "reservationStatusCode",
        "startDatePlan",
        "returnDatePlan",
        "useTimePlan",
        "paymentPlan",
        "paymentActual",
        "paymentConfirmDate",
        "cancelFee",
        "cancelDate",
        "reservationReceptionAt"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "reservationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startDatePlan")

    /**
     * This adapter is built on the boxed Integer type, so the five optional Int fields can come
     * back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "useTimePlan")

    /**
     * The first four fields are required Strings and can fail in two ways: unexpectedNull if the
     * key is present with a null value, and missingProperty if the key never appears. If a key is
     * repeated in the object, the later value overwrites the earlier one, because each case simply
     * reassigns the local.
     */
    override fun fromJson(reader: JsonReader): ReservationDetailOrixResponse.ReservationInfo {
        var reservationId: String? = null
        var reserverDQuanoRexUserId: String? = null
        var reservationTypeCode: String? = null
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
                0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reservationId",
                    "reservationId", reader)
                1 -> reserverDQuanoRexUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reserverDQuanoRexUserId",
                    "reserverDQuanoRexUserId", reader)
                2 -> reservationTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reservationTypeCode",
                    "reservationTypeCode", reader)
                // The Kotlin property is statusCode but the JSON key is reservationStatusCode.
                // Both names are passed so that the error can mention each of them.
                3 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statusCode", "reservationStatusCode", reader)
                // For the optional fields, an explicit null and an absent key both leave the local
                // as null, so callers cannot tell the two cases apart.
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
        // The closing brace is consumed before the required-field checks below, so a
        // missing-property error is raised only after the whole object has been read.
        reader.endObject()
        return ReservationDetailOrixResponse.ReservationInfo(
            reservationId = reservationId ?: throw Util.missingProperty("reservationId",
                "reservationId", reader),
            reserverDQuanoRexUserId = reserverDQuanoRexUserId ?: throw Util.missingProperty(
                "reserverDQuanoRexUserId", "reserverDQuanoRexUserId", reader),
            reservationTypeCode = reservationTypeCode ?: throw Util.missingProperty("reservationTypeCode",
                "reservationTypeCode", reader),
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

    override fun toJson(writer: JsonWriter,
        value: ReservationDetailOrixResponse.ReservationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value.reservationId)
        writer.name("reserverDQuanoRexUserId")
        stringAdapter.toJson(writer, value.reserverDQuanoRexUserId)
        writer.name("reservationTypeCode")
        stringAdapter.toJson(writer, value.reservationTypeCode)
        // The value is written under reservationStatusCode, the same key fromJson reads, so
        // writing and then reading keeps statusCode intact.
        writer.name("reservationStatusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("startDatePlan")
        nullableStringAdapter.toJson(writer, value.startDatePlan)
        writer.name("returnDatePlan")
        nullableStringAdapter.toJson(writer, value.returnDatePlan)
        writer.name("useTimePlan")
        nullableIntAdapter.toJson(writer, value.useTimePlan)
        writer.name("paymentPlan")
        nullableIntAdapter.toJson(writer, value.paymentPlan)
        writer.name("paymentActual")
        nullableIntAdapter.toJson(writer, value.paymentActual)
        writer.name("paymentConfirmDate")
        nullableStringAdapter.toJson(writer, value.paymentConfirmDate)
        writer.name("cancelFee")
        nullableIntAdapter.toJson(writer, value.cancelFee)
        writer.name("cancelDate")
        nullableStringAdapter.toJson(writer, value.cancelDate)
        writer.name("reservationReceptionAt")
        nullableStringAdapter.toJson(writer, value.reservationReceptionAt)
        writer.endObject()
    }

    /**
     * The capacity 67 is the exact length of the result: 21 characters for the prefix, 45 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("ReservationDetailOrixResponse.ReservationInfo")
        append(')')
    }
}
