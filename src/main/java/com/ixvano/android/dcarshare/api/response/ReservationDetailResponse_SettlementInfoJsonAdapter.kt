/*
 * Converts ReservationDetailResponse.SettlementInfo to and from a JSON object of eight members.
 * fromJson accepts members in any order, routes each by its position in options to a typed
 * adapter, and creates the object only after the JSON object ends. settlementMethodCode and
 * settlementAmountMain are required and throw when null or missing. The four selection strings and
 * the two other amounts default to null. toJson writes all eight members in options order, passing
 * the optional ones to the nullable adapters.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReservationDetailResponse_SettlementInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationDetailResponse.SettlementInfo>() {
  /**
   * Positions 0 to 7 are the branch numbers in fromJson's when. Adding a member means adding a
   * name here and a branch there at the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("settlementMethodCode",
      "selectionCreditCardTypeCode", "selectionCreditCardTypeCreditLimitOverCode",
      "selectionCreditCardNumber", "selectionCreditCardNumberCreditLimitOver",
      "settlementAmountMain", "settlementAmountCreditLimitOver", "settlementAmountCvsPayment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "settlementMethodCode")

  /**
   * The four selection* members use this adapter, and any of them may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "selectionCreditCardTypeCode")

  /**
   * Int::class.java requests the primitive int adapter, which only the required
   * settlementAmountMain uses. The two optional amounts go through nullableIntAdapter instead.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "settlementAmountMain")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "settlementAmountCreditLimitOver")

  public override fun fromJson(reader: JsonReader): ReservationDetailResponse.SettlementInfo {
    var settlementMethodCode: String? = null
    var selectionCreditCardTypeCode: String? = null
    var selectionCreditCardTypeCreditLimitOverCode: String? = null
    var selectionCreditCardNumber: String? = null
    var selectionCreditCardNumberCreditLimitOver: String? = null
    var settlementAmountMain: Int? = null
    var settlementAmountCreditLimitOver: Int? = null
    var settlementAmountCvsPayment: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // settlementMethodCode is the only required string, and a JSON null here throws
        // immediately.
        0 -> settlementMethodCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settlementMethodCode", "settlementMethodCode",
            reader)
        // Optional members take whatever the nullable adapter returns, so a JSON null and an
        // absent member both leave null.
        1 -> selectionCreditCardTypeCode = nullableStringAdapter.fromJson(reader)
        2 -> selectionCreditCardTypeCreditLimitOverCode = nullableStringAdapter.fromJson(reader)
        3 -> selectionCreditCardNumber = nullableStringAdapter.fromJson(reader)
        4 -> selectionCreditCardNumberCreditLimitOver = nullableStringAdapter.fromJson(reader)
        5 -> settlementAmountMain = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("settlementAmountMain", "settlementAmountMain",
            reader)
        6 -> settlementAmountCreditLimitOver = nullableIntAdapter.fromJson(reader)
        7 -> settlementAmountCvsPayment = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are consumed whole, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"settlementMethodCode":"A","settlementAmountMain":1200} is enough to build the
    // object, with the other six values null. Dropping settlementAmountMain from that input throws
    // a missing-property error.
    return ReservationDetailResponse.SettlementInfo(
        settlementMethodCode = settlementMethodCode ?: throw
            Util.missingProperty("settlementMethodCode", "settlementMethodCode",
            reader),
        selectionCreditCardTypeCode = selectionCreditCardTypeCode,
        selectionCreditCardTypeCreditLimitOverCode = selectionCreditCardTypeCreditLimitOverCode,
        selectionCreditCardNumber = selectionCreditCardNumber,
        selectionCreditCardNumberCreditLimitOver = selectionCreditCardNumberCreditLimitOver,
        settlementAmountMain = settlementAmountMain ?: throw
            Util.missingProperty("settlementAmountMain", "settlementAmountMain",
            reader),
        settlementAmountCreditLimitOver = settlementAmountCreditLimitOver,
        settlementAmountCvsPayment = settlementAmountCvsPayment
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ReservationDetailResponse.SettlementInfo?) {
    // Only a non-null SettlementInfo can be written, so wrap the adapter with nullSafe() wherever
    // the value may be absent.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("settlementMethodCode")
    stringAdapter.toJson(writer, value_.settlementMethodCode)
    writer.name("selectionCreditCardTypeCode")
    nullableStringAdapter.toJson(writer, value_.selectionCreditCardTypeCode)
    writer.name("selectionCreditCardTypeCreditLimitOverCode")
    nullableStringAdapter.toJson(writer, value_.selectionCreditCardTypeCreditLimitOverCode)
    writer.name("selectionCreditCardNumber")
    nullableStringAdapter.toJson(writer, value_.selectionCreditCardNumber)
    writer.name("selectionCreditCardNumberCreditLimitOver")
    nullableStringAdapter.toJson(writer, value_.selectionCreditCardNumberCreditLimitOver)
    writer.name("settlementAmountMain")
    intAdapter.toJson(writer, value_.settlementAmountMain)
    writer.name("settlementAmountCreditLimitOver")
    nullableIntAdapter.toJson(writer, value_.settlementAmountCreditLimitOver)
    writer.name("settlementAmountCvsPayment")
    nullableIntAdapter.toJson(writer, value_.settlementAmountCvsPayment)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(ReservationDetailResponse.SettlementInfo)"
}
