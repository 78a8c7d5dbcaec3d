/*
 * Converts between a rental car plan JSON object and RentalCarDetailResponse.PlanDetailInfo,
 * mapping fourteen JSON keys onto Kotlin properties, some under other names such as timeFeeInfos
 * to feeInfoList or carClassImageUrl to imageUrl. Reading matches each key against a fixed key
 * table. It hands each value to one of five sub-adapters taken from the Moshi instance at
 * construction, and builds the object only once the whole JSON object is consumed. Ten properties
 * are required and fail when null or absent, while imageCaption, maxCapacity, imageUrl and
 * planDescription may be null. Writing emits all fourteen keys in one fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RentalCarDetailResponse_PlanDetailInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentalCarDetailResponse.PlanDetailInfo>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example timeFeeInfos is index 6. Inserting or reordering
     * a key without renumbering those branches would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rentalcarCompanyNo",
        "rentalcarCompanyname", "salesOfficeNo", "salesOfficeName", "planCode",
        "planName", "timeFeeInfos", "carClassNo", "imageCaption", "minCapacityNumber",
        "maxCapacityNumber", "noSmokeSmokingCode", "carClassImageUrl", "planDescriptionText")

    /**
     * Shared by every required string property; since its result is still checked for null, each
     * caller adds its own unexpectedNull check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "companyNo")

    private val listOfFeeInfoAdapter: JsonAdapter<List<RentalCarDetailResponse.FeeInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RentalCarDetailResponse.FeeInfo::class.java),
        emptySet(), "feeInfoList"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "imageCaption")

    /**
     * Built on the primitive int type, while nullableIntAdapter uses the boxed Integer type so
     * that a JSON null for maxCapacityNumber can come back as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "minCapacity")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "maxCapacity")

    /**
     * The capacity of 60 equals the length of the label, 21 characters of prefix plus 38 for the
     * type name plus the closing parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(RentalCarDetailResponse.PlanDetailInfo)")
    }

    override fun fromJson(reader: JsonReader): RentalCarDetailResponse.PlanDetailInfo {
        // Every local starts null so that after the loop a null required property means its key
        // never appeared; a key repeated in the JSON simply overwrites the earlier value.
        var companyNo: String? = null
        var companyName: String? = null
        var salesOfficeNo: String? = null
        var salesOfficeName: String? = null
        var planCode: String? = null
        var planName: String? = null
        var feeInfoList: List<RentalCarDetailResponse.FeeInfo>? = null
        var carClassNo: String? = null
        var imageCaption: String? = null
        var minCapacity: Int? = null
        var maxCapacity: Int? = null
        var noSmokingCode: String? = null
        var imageUrl: String? = null
        var planDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed. Required
            // properties fail at once with unexpectedNull when the JSON value is an explicit null,
            // while the four optional ones store it.
            when (reader.selectName(options)) {
                0-> companyNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyNo", "rentalcarCompanyNo", reader)
                1-> companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName", "rentalcarCompanyname", reader)
                2-> salesOfficeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesOfficeNo", "salesOfficeNo", reader)
                3-> salesOfficeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesOfficeName", "salesOfficeName", reader)
                4-> planCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planCode", "planCode", reader)
                5-> planName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planName", "planName", reader)
                6-> feeInfoList = listOfFeeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeInfoList", "timeFeeInfos", reader)
                7-> carClassNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carClassNo", "carClassNo", reader)
                8-> imageCaption = nullableStringAdapter.fromJson(reader)
                9-> minCapacity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minCapacity", "minCapacityNumber", reader)
                10-> maxCapacity = nullableIntAdapter.fromJson(reader)
                11-> noSmokingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noSmokingCode", "noSmokeSmokingCode", reader)
                12-> imageUrl = nullableStringAdapter.fromJson(reader)
                13-> planDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after the loop has consumed every name and value, so the reader is past the
        // closing brace before the result is built.
        reader.endObject()

        // A required key that never appeared raises missingProperty here, after the whole object
        // was read, not during the loop; absent optional keys are passed as explicit nulls.
        return RentalCarDetailResponse.PlanDetailInfo(
            companyNo = companyNo ?: throw Util.missingProperty("companyNo", "rentalcarCompanyNo", reader),
            companyName = companyName ?: throw Util.missingProperty("companyName", "rentalcarCompanyname", reader),
            salesOfficeNo = salesOfficeNo ?: throw Util.missingProperty("salesOfficeNo", "salesOfficeNo", reader),
            salesOfficeName = salesOfficeName ?: throw Util.missingProperty("salesOfficeName", "salesOfficeName", reader),
            planCode = planCode ?: throw Util.missingProperty("planCode", "planCode", reader),
            planName = planName ?: throw Util.missingProperty("planName", "planName", reader),
            feeInfoList = feeInfoList ?: throw Util.missingProperty("feeInfoList", "timeFeeInfos", reader),
            carClassNo = carClassNo ?: throw Util.missingProperty("carClassNo", "carClassNo", reader),
            minCapacity = minCapacity ?: throw Util.missingProperty("minCapacity", "minCapacityNumber", reader),
            maxCapacity = maxCapacity,
            noSmokingCode = noSmokingCode ?: throw Util.missingProperty("noSmokingCode", "noSmokeSmokingCode", reader),
            imageCaption = imageCaption,
            imageUrl = imageUrl,
            planDescription = planDescription
        )
    }

    override fun toJson(writer: JsonWriter, value_: RentalCarDetailResponse.PlanDetailInfo?) {
        // Only a non-null value can be written; the message points callers to nullSafe for
        // nullable input.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, optional ones included, so a null value is handed to
        // the writer, whose own null handling decides whether it appears; imageCaption is emitted
        // before minCapacityNumber, unlike the order in options.
        writer.beginObject()
        writer.name("rentalcarCompanyNo")
        stringAdapter.toJson(writer, value_.companyNo)
        writer.name("rentalcarCompanyname")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("salesOfficeNo")
        stringAdapter.toJson(writer, value_.salesOfficeNo)
        writer.name("salesOfficeName")
        stringAdapter.toJson(writer, value_.salesOfficeName)
        writer.name("planCode")
        stringAdapter.toJson(writer, value_.planCode)
        writer.name("planName")
        stringAdapter.toJson(writer, value_.planName)
        writer.name("timeFeeInfos")
        listOfFeeInfoAdapter.toJson(writer, value_.feeInfoList)
        writer.name("carClassNo")
        stringAdapter.toJson(writer, value_.carClassNo)
        writer.name("imageCaption")
        nullableStringAdapter.toJson(writer, value_.imageCaption)
        writer.name("minCapacityNumber")
        intAdapter.toJson(writer, value_.minCapacity)
        writer.name("maxCapacityNumber")
        nullableIntAdapter.toJson(writer, value_.maxCapacity)
        writer.name("noSmokeSmokingCode")
        stringAdapter.toJson(writer, value_.noSmokingCode)
        writer.name("carClassImageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("planDescriptionText")
        nullableStringAdapter.toJson(writer, value_.planDescription)
        writer.endObject()
    }
}
