/*
 * Converts the JSON form of a reservation detail to and from ReservationDetailResponse.Detail,
 * using Moshi's streaming reader and writer. Reading and writing rely on the same name table:
 * fromJson matches each incoming key against it by index, and toJson writes the same keys in the
 * same order. Both directions use a small set of shared value adapters, picked per field by
 * whether the field may be null and by its element type. A few JSON keys are spelled differently
 * from the Kotlin properties they feed (b2cBusinessPersonCode, carCode, departureStationCode,
 * allowanceOpCode), so both methods hard-code that mapping and must be kept in step.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [ReservationDetailResponse.Detail]をJSON化、JSON→[ReservationDetailResponse.Detail]化する[JsonAdapter]。
 */
class ReservationDetailResponse_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationDetailResponse.Detail>() {

    /**
     * Index order here is a contract: selectName returns the position of the matched key, and
     * every branch number in fromJson's when block assumes this exact order. Inserting or removing
     * a key shifts every later index, so the branches must be renumbered with it. For example,
     * "carCode" is entry 7 and lands in branch 7, which stores into carCode. A key that is not
     * listed yields -1 and is skipped.
     */
    private val options = JsonReader.Options.of(
        "b2cBusinessPersonCode",
        "firstReservationDate",
        "partnerMemberId",
        "partnerReserveId",
        "reserveAt",
        "cancelAt",
        "addFeeOccerDate",
        "carCode",
        "carName",
        "departureStationCode",
        "departureStationName",
        "returnStationCode",
        "returnStationName",
        "feeTotalPlans",
        "usageFeePlans",
        "timeFeePlans",
        "distanceFeePlans",
        "timeAddFeePlans",
        "addFeeTotalPlans",
        "taxationAddFeePlans",
        "notTaxationAddFeePlans",
        "discountFeePlans",
        "nightPackUsageExistCodePlans",
        "timeFeePackInfoPlans",
        "addFeeDetailPlans",
        "discountFeeDetailPlans",
        "feeTotal",
        "usageFee",
        "timeFee",
        "distanceFee",
        "timeAddFee",
        "addFeeTotal",
        "taxationAddFee",
        "notTaxationAddFee",
        "discountFee",
        "nightPackUsageExistCode",
        "timeFeePackInfo",
        "addFeeDetail",
        "discountFeeDetail",
        "startAtAchievement",
        "returnAtAchievement",
        "usageTimeAchievement",
        "chargeTargetTime",
        "usageDistance",
        "allowanceOpCode",
        "usageAchievementMonth",
        "feeFixedNotificationDoneFlag",
        "postpayTargetFlag",
        "postpaySetCompleteAt",
        "usageDpointNumberMax",
        "usageDpointNumberPlans",
        "usageDpointNumberAchievement",
        "couponDiscountMax",
        "couponDiscountAmount",
        "extendableDate"
    )

    /**
     * Adapter for String fields that must not be null; a JSON null read through it comes back as
     * null, and fromJson turns that into an unexpectedNull error. The trailing name only labels
     * Moshi's error if no adapter can be found. The same instance serves every non-null String
     * field, not just the one that name suggests.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "businessCode")
    /**
     * Shared by every String field that may be null, so JSON null and an absent key both leave the
     * property null, with no way to tell them apart afterwards.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.javaObjectType, setOf(), "partnerReserveId")
    /**
     * Requested with the primitive int type and shared by every Int field that is required; a JSON
     * null for any of these fields ends the parse with an error, either inside this adapter or
     * from the elvis throw after it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "feeTotalPlans")
    /**
     * Boxed Int adapter for the fields that accept null, such as addFeeTotalPlans, addFeeTotal and
     * the achievement figures; null or a missing key simply stays null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "addFeeTotalPlans")
    /**
     * How each list element is read and written is left to whatever adapter Moshi resolves for
     * TimeFeePackInfo; this adapter only handles the surrounding JSON array. It serves both
     * timeFeePackInfoPlans and timeFeePackInfo.
     */
    private val listOfTimeFeePackInfoAdapter: JsonAdapter<List<ReservationDetailResponse.Detail.TimeFeePackInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservationDetailResponse.Detail.TimeFeePackInfo::class.java
            ), setOf(), "timeFeePackInfoPlans")
    /**
     * Serves both addFeeDetailPlans and addFeeDetail; the element type's own adapter decides how
     * each array item is parsed.
     */
    private val listOfAddFeeDetailAdapter: JsonAdapter<List<ReservationDetailResponse.Detail.AddFeeDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservationDetailResponse.Detail.AddFeeDetail::class.java
            ), setOf(), "addFeeDetailPlans")
    /**
     * Serves both discountFeeDetailPlans and discountFeeDetail.
     */
    private val listOfDiscountFeeDetailAdapter: JsonAdapter<List<ReservationDetailResponse.Detail.DiscountFeeDetail>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservationDetailResponse.Detail.DiscountFeeDetail::class.java
            ), setOf(), "discountFeeDetailPlans")
    /**
     * Used only for the JSON key "allowanceOpCode", which is read into and written from the
     * property allowOperationList; the label names the property, not the key.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "allowOperationList")
    /**
     * Used only for feeFixedNotificationDoneFlag, the single Boolean field; the boxed type lets
     * null pass through in both directions.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "feeFixedNotificationDoneFlag")

    /**
     * Reads one JSON object in a single pass: each known key is decoded into its own local
     * variable, and only after the closing brace are required values checked and the Detail built.
     * Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
     * occurrence wins. For a required field, a JSON null fails as soon as it is read, while an
     * absent key fails only at construction time with missingProperty.
     */
    override fun fromJson(reader: JsonReader): ReservationDetailResponse.Detail {
        // Each local starts as null, meaning "not seen yet". For required fields, that null is
        // what later raises missingProperty.
        var businessCode: String? = null
        var firstReservationDate: String? = null
        var partnerMemberId: String? = null
        var partnerReserveId: String? = null
        var reserveAt: String? = null
        var cancelAt: String? = null
        var addFeeOccerDate: String? = null
        var carCode: String? = null
        var carName: String? = null
        var departureStationCode: String? = null
        var departureStationName: String? = null
        var returnStationCode: String? = null
        var returnStationName: String? = null
        var feeTotalPlans: Int? = null
        var usageFeePlans: Int? = null
        var timeFeePlans: Int? = null
        var distanceFeePlans: Int? = null
        var timeAddFeePlans: Int? = null
        var addFeeTotalPlans: Int? = null
        var taxationAddFeePlans: Int? = null
        var notTaxationAddFeePlans: Int? = null
        var discountFeePlans: Int? = null
        var nightPackUsageExistCodePlans: String? = null
        var timeFeePackInfoPlans: List<ReservationDetailResponse.Detail.TimeFeePackInfo>? = null
        var addFeeDetailPlans: List<ReservationDetailResponse.Detail.AddFeeDetail>? = null
        var discountFeeDetailPlans: List<ReservationDetailResponse.Detail.DiscountFeeDetail>? = null
        var feeTotal: Int? = null
        var usageFee: Int? = null
        var timeFee: Int? = null
        var distanceFee: Int? = null
        var timeAddFee: Int? = null
        var addFeeTotal: Int? = null
        var taxationAddFee: Int? = null
        var notTaxationAddFee: Int? = null
        var discountFee: Int? = null
        var nightPackUsageExistCode: String? = null
        var timeFeePackInfo: List<ReservationDetailResponse.Detail.TimeFeePackInfo>? = null
        var addFeeDetail: List<ReservationDetailResponse.Detail.AddFeeDetail>? = null
        var discountFeeDetail: List<ReservationDetailResponse.Detail.DiscountFeeDetail>? = null
        var startAtAchievement: String? = null
        var returnAtAchievement: String? = null
        var usageTimeAchievement: Int? = null
        var chargeTargetTime: Int? = null
        var usageDistance: Int? = null
        // Named after the Kotlin property, but filled from the JSON key "allowanceOpCode" (branch
        // 44).
        var allowOperationList: List<String>? = null
        var usageAchievementMonth: String? = null
        var feeFixedNotificationDoneFlag: Boolean? = null
        var postpayTargetFlag: String? = null
        var postpaySetCompleteAt: String? = null
        var usageDpointNumberMax: Int? = null
        var usageDpointNumberPlans: Int? = null
        var usageDpointNumberAchievement: Int? = null
        var couponDiscountMax: Int? = null
        var couponDiscountAmount: Int? = null
        var extendableDate: String? = null

        // The current token must be an object start; any other token makes the reader throw before
        // any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against options without allocating a String in the common case;
            // the returned index selects the branch below.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Branch 0 reads the key "b2cBusinessPersonCode" into businessCode. The error
                // message carries both names, so a failure such as "b2cBusinessPersonCode": null
                // can be traced from either side.
                0 -> businessCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("businessCode", "b2cBusinessPersonCode", reader)
                1 -> firstReservationDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstReservationDate", "firstReservationDate", reader)
                2 -> partnerMemberId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("partnerMemberId", "partnerMemberId", reader)
                // From here through branch 12, each field accepts null; no error is raised for
                // null or absence.
                3 -> partnerReserveId = nullableStringAdapter.fromJson(reader)
                4 -> reserveAt = nullableStringAdapter.fromJson(reader)
                5 -> cancelAt = nullableStringAdapter.fromJson(reader)
                6 -> addFeeOccerDate = nullableStringAdapter.fromJson(reader)
                7 -> carCode = nullableStringAdapter.fromJson(reader)
                8 -> carName = nullableStringAdapter.fromJson(reader)
                9 -> departureStationCode = nullableStringAdapter.fromJson(reader)
                10 -> departureStationName = nullableStringAdapter.fromJson(reader)
                11 -> returnStationCode = nullableStringAdapter.fromJson(reader)
                12 -> returnStationName = nullableStringAdapter.fromJson(reader)
                // Branches 13–17, 19–21 and 26–34 are required Ints. For example, "feeTotalPlans":
                // 1200 stores 1200, and "feeTotalPlans": null stops the parse.
                13 -> feeTotalPlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeTotalPlans", "feeTotalPlans", reader)
                14 -> usageFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageFeePlans", "usageFeePlans", reader)
                15 -> timeFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFeePlans", "timeFeePlans", reader)
                16 -> distanceFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceFeePlans", "distanceFeePlans", reader)
                17 -> timeAddFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeAddFeePlans", "timeAddFeePlans", reader)
                // The only nullable entry among the planned fee totals; its actual-fee counterpart
                // at branch 31 is treated the same way.
                18 -> addFeeTotalPlans = nullableIntAdapter.fromJson(reader)
                19 -> taxationAddFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxationAddFeePlans", "taxationAddFeePlans", reader)
                20 -> notTaxationAddFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notTaxationAddFeePlans", "notTaxationAddFeePlans", reader)
                21 -> discountFeePlans = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountFeePlans", "discountFeePlans", reader)
                22 -> nightPackUsageExistCodePlans = nullableStringAdapter.fromJson(reader)
                // The list fields are required. An empty array [] is accepted and gives an empty
                // list; only null or absence is rejected.
                23 -> timeFeePackInfoPlans = listOfTimeFeePackInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFeePackInfoPlans", "timeFeePackInfoPlans", reader)
                24 -> addFeeDetailPlans = listOfAddFeeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addFeeDetailPlans", "addFeeDetailPlans", reader)
                25 -> discountFeeDetailPlans = listOfDiscountFeeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountFeeDetailPlans", "discountFeeDetailPlans", reader)
                26 -> feeTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeTotal", "feeTotal", reader)
                27 -> usageFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageFee", "usageFee", reader)
                28 -> timeFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFee", "timeFee", reader)
                29 -> distanceFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceFee", "distanceFee", reader)
                30 -> timeAddFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeAddFee", "timeAddFee", reader)
                31 -> addFeeTotal = nullableIntAdapter.fromJson(reader)
                32 -> taxationAddFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxationAddFee", "taxationAddFee", reader)
                33 -> notTaxationAddFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notTaxationAddFee", "notTaxationAddFee", reader)
                34 -> discountFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountFee", "discountFee", reader)
                35 -> nightPackUsageExistCode = nullableStringAdapter.fromJson(reader)
                36 -> timeFeePackInfo = listOfTimeFeePackInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeFeePackInfo", "timeFeePackInfo", reader)
                37 -> addFeeDetail = listOfAddFeeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addFeeDetail", "addFeeDetail", reader)
                38 -> discountFeeDetail = listOfDiscountFeeDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountFeeDetail", "discountFeeDetail", reader)
                39 -> startAtAchievement = nullableStringAdapter.fromJson(reader)
                40 -> returnAtAchievement = nullableStringAdapter.fromJson(reader)
                41 -> usageTimeAchievement = nullableIntAdapter.fromJson(reader)
                42 -> chargeTargetTime = nullableIntAdapter.fromJson(reader)
                43 -> usageDistance = nullableIntAdapter.fromJson(reader)
                // The error names both sides, "allowOperationList" and "allowanceOpCode", because
                // they differ here.
                44 -> allowOperationList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowOperationList", "allowanceOpCode", reader)
                45 -> usageAchievementMonth = nullableStringAdapter.fromJson(reader)
                // Accepts true, false or null; other token types make the boolean adapter throw.
                46 -> feeFixedNotificationDoneFlag = nullableBooleanAdapter.fromJson(reader)
                47 -> postpayTargetFlag = nullableStringAdapter.fromJson(reader)
                48 -> postpaySetCompleteAt = nullableStringAdapter.fromJson(reader)
                // usageDpointNumberMax and usageDpointNumberPlans are required, while the
                // achievement count at branch 51 may be null.
                49 -> usageDpointNumberMax =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageDpointNumberMax", "usageDpointNumberMax", reader)
                50 -> usageDpointNumberPlans =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usageDpointNumberPlans", "usageDpointNumberPlans", reader)
                51 -> usageDpointNumberAchievement = nullableIntAdapter.fromJson(reader)
                52 -> couponDiscountMax = nullableIntAdapter.fromJson(reader)
                53 -> couponDiscountAmount = nullableIntAdapter.fromJson(reader)
                54 -> extendableDate = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before construction, so that a truncated or malformed object
        // fails here rather than producing a Detail.
        reader.endObject()
        // Required locals still null at this point were never present in the JSON; each is
        // reported through missingProperty with its property and JSON names. carCode and
        // departureStationCode are passed on as carNumber and stationNumber.
        return ReservationDetailResponse.Detail(
            businessCode = businessCode ?: throw Util.missingProperty("businessCode", "b2cBusinessPersonCode", reader),
            firstReservationDate =
                firstReservationDate ?: throw Util.missingProperty("firstReservationDate", "firstReservationDate", reader),
            partnerMemberId = partnerMemberId ?: throw Util.missingProperty("partnerMemberId", "partnerMemberId", reader),
            partnerReserveId = partnerReserveId,
            reserveAt = reserveAt,
            cancelAt = cancelAt,
            addFeeOccerDate = addFeeOccerDate,
            carNumber = carCode,
            carName = carName,
            stationNumber = departureStationCode,
            departureStationName = departureStationName,
            returnStationCode = returnStationCode,
            returnStationName = returnStationName,
            feeTotalPlans = feeTotalPlans ?: throw Util.missingProperty("feeTotalPlans", "feeTotalPlans", reader),
            usageFeePlans = usageFeePlans ?: throw Util.missingProperty("usageFeePlans", "usageFeePlans", reader),
            timeFeePlans = timeFeePlans ?: throw Util.missingProperty("timeFeePlans", "timeFeePlans", reader),
            distanceFeePlans = distanceFeePlans ?: throw Util.missingProperty("distanceFeePlans", "distanceFeePlans", reader),
            timeAddFeePlans = timeAddFeePlans ?: throw Util.missingProperty("timeAddFeePlans", "timeAddFeePlans", reader),
            addFeeTotalPlans = addFeeTotalPlans,
            taxationAddFeePlans = taxationAddFeePlans ?: throw Util.missingProperty("taxationAddFeePlans", "taxationAddFeePlans", reader),
            notTaxationAddFeePlans =
            notTaxationAddFeePlans ?: throw Util.missingProperty("notTaxationAddFeePlans", "notTaxationAddFeePlans", reader),
            discountFeePlans = discountFeePlans ?: throw Util.missingProperty("discountFeePlans", "discountFeePlans", reader),
            nightPackUsageExistCodePlans = nightPackUsageExistCodePlans,
            timeFeePackInfoPlans =
            timeFeePackInfoPlans ?: throw Util.missingProperty("timeFeePackInfoPlans", "timeFeePackInfoPlans", reader),
            addFeeDetailPlans = addFeeDetailPlans ?: throw Util.missingProperty("addFeeDetailPlans", "addFeeDetailPlans", reader),
            discountFeeDetailPlans =
            discountFeeDetailPlans ?: throw Util.missingProperty("discountFeeDetailPlans", "discountFeeDetailPlans", reader),
            feeTotal = feeTotal ?: throw Util.missingProperty("feeTotal", "feeTotal", reader),
            usageFee = usageFee ?: throw Util.missingProperty("usageFee", "usageFee", reader),
            timeFee = timeFee ?: throw Util.missingProperty("timeFee", "timeFee", reader),
            distanceFee = distanceFee ?: throw Util.missingProperty("distanceFee", "distanceFee", reader),
            timeAddFee = timeAddFee ?: throw Util.missingProperty("timeAddFee", "timeAddFee", reader),
            addFeeTotal = addFeeTotal,
            taxationAddFee = taxationAddFee ?: throw Util.missingProperty("taxationAddFee", "taxationAddFee", reader),
            notTaxationAddFee = notTaxationAddFee ?: throw Util.missingProperty("notTaxationAddFee", "notTaxationAddFee", reader),
            discountFee = discountFee ?: throw Util.missingProperty("discountFee", "discountFee", reader),
            nightPackUsageExistCode = nightPackUsageExistCode,
            timeFeePackInfo = timeFeePackInfo ?: throw Util.missingProperty("timeFeePackInfo", "timeFeePackInfo", reader),
            addFeeDetail = addFeeDetail ?: throw Util.missingProperty("addFeeDetail", "addFeeDetail", reader),
            discountFeeDetail = discountFeeDetail ?: throw Util.missingProperty("discountFeeDetail", "discountFeeDetail", reader),
            startAtAchievement = startAtAchievement,
            returnAtAchievement = returnAtAchievement,
            usageTimeAchievement = usageTimeAchievement,
            chargeTargetTime = chargeTargetTime,
            usageDistance = usageDistance,
            allowOperationList = allowOperationList ?: throw Util.missingProperty("allowOperationList", "allowanceOpCode", reader),
            usageAchievementMonth = usageAchievementMonth,
            feeFixedNotificationDoneFlag = feeFixedNotificationDoneFlag,
            postpayTargetFlag = postpayTargetFlag,
            postpaySetCompleteAt = postpaySetCompleteAt,
            usageDpointNumberMax =
            usageDpointNumberMax ?: throw Util.missingProperty("usageDpointNumberMax", "usageDpointNumberMax", reader),
            usageDpointNumberPlans =
            usageDpointNumberPlans ?: throw Util.missingProperty("usageDpointNumberPlans", "usageDpointNumberPlans", reader),
            usageDpointNumberAchievement = usageDpointNumberAchievement,
            couponDiscountMax = couponDiscountMax,
            couponDiscountAmount = couponDiscountAmount,
            extendableDate = extendableDate
        )
    }

    /**
     * Writes a Detail as one JSON object, emitting every key from options in the same order and
     * under the same JSON names that fromJson expects. The output can therefore be read back by
     * fromJson, as long as any element adapters are symmetric too.
     */
    override fun toJson(writer: JsonWriter, value_: ReservationDetailResponse.Detail?) {
        // A null Detail is refused outright; callers that need to write null must go through
        // nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Property-to-key renames below must mirror the ones in fromJson, or a round trip would
        // lose those fields.
        writer.beginObject()
        writer.name("b2cBusinessPersonCode")
        // The property businessCode is written under the JSON key "b2cBusinessPersonCode".
        stringAdapter.toJson(writer, value_.businessCode)
        writer.name("firstReservationDate")
        stringAdapter.toJson(writer, value_.firstReservationDate)
        writer.name("partnerMemberId")
        stringAdapter.toJson(writer, value_.partnerMemberId)
        writer.name("partnerReserveId")
        // For nullable values, the JSON writer's serializeNulls setting decides whether a null is
        // written as "key": null or whether the key is dropped entirely.
        nullableStringAdapter.toJson(writer, value_.partnerReserveId)
        writer.name("reserveAt")
        nullableStringAdapter.toJson(writer, value_.reserveAt)
        writer.name("cancelAt")
        nullableStringAdapter.toJson(writer, value_.cancelAt)
        writer.name("addFeeOccerDate")
        nullableStringAdapter.toJson(writer, value_.addFeeOccerDate)
        writer.name("carCode")
        // carNumber goes out under "carCode", matching branch 7 on the read side.
        nullableStringAdapter.toJson(writer, value_.carNumber)
        writer.name("carName")
        nullableStringAdapter.toJson(writer, value_.carName)
        writer.name("departureStationCode")
        // stationNumber goes out under "departureStationCode", matching branch 9.
        nullableStringAdapter.toJson(writer, value_.stationNumber)
        writer.name("departureStationName")
        nullableStringAdapter.toJson(writer, value_.departureStationName)
        writer.name("returnStationCode")
        nullableStringAdapter.toJson(writer, value_.returnStationCode)
        writer.name("returnStationName")
        nullableStringAdapter.toJson(writer, value_.returnStationName)
        writer.name("feeTotalPlans")
        // Non-null Ints are written as plain JSON numbers; for example, feeTotalPlans = 1200
        // produces "feeTotalPlans":1200.
        intAdapter.toJson(writer, value_.feeTotalPlans)
        writer.name("usageFeePlans")
        intAdapter.toJson(writer, value_.usageFeePlans)
        writer.name("timeFeePlans")
        intAdapter.toJson(writer, value_.timeFeePlans)
        writer.name("distanceFeePlans")
        intAdapter.toJson(writer, value_.distanceFeePlans)
        writer.name("timeAddFeePlans")
        intAdapter.toJson(writer, value_.timeAddFeePlans)
        writer.name("addFeeTotalPlans")
        nullableIntAdapter.toJson(writer, value_.addFeeTotalPlans)
        writer.name("taxationAddFeePlans")
        intAdapter.toJson(writer, value_.taxationAddFeePlans)
        writer.name("notTaxationAddFeePlans")
        intAdapter.toJson(writer, value_.notTaxationAddFeePlans)
        writer.name("discountFeePlans")
        intAdapter.toJson(writer, value_.discountFeePlans)
        writer.name("nightPackUsageExistCodePlans")
        nullableStringAdapter.toJson(writer, value_.nightPackUsageExistCodePlans)
        writer.name("timeFeePackInfoPlans")
        // Each list is written as a JSON array, with the elements delegated to their element
        // type's adapter; an empty list gives [].
        listOfTimeFeePackInfoAdapter.toJson(writer, value_.timeFeePackInfoPlans)
        writer.name("addFeeDetailPlans")
        listOfAddFeeDetailAdapter.toJson(writer, value_.addFeeDetailPlans)
        writer.name("discountFeeDetailPlans")
        listOfDiscountFeeDetailAdapter.toJson(writer, value_.discountFeeDetailPlans)
        writer.name("feeTotal")
        intAdapter.toJson(writer, value_.feeTotal)
        writer.name("usageFee")
        intAdapter.toJson(writer, value_.usageFee)
        writer.name("timeFee")
        intAdapter.toJson(writer, value_.timeFee)
        writer.name("distanceFee")
        intAdapter.toJson(writer, value_.distanceFee)
        writer.name("timeAddFee")
        intAdapter.toJson(writer, value_.timeAddFee)
        writer.name("addFeeTotal")
        nullableIntAdapter.toJson(writer, value_.addFeeTotal)
        writer.name("taxationAddFee")
        intAdapter.toJson(writer, value_.taxationAddFee)
        writer.name("notTaxationAddFee")
        intAdapter.toJson(writer, value_.notTaxationAddFee)
        writer.name("discountFee")
        intAdapter.toJson(writer, value_.discountFee)
        writer.name("nightPackUsageExistCode")
        nullableStringAdapter.toJson(writer, value_.nightPackUsageExistCode)
        writer.name("timeFeePackInfo")
        listOfTimeFeePackInfoAdapter.toJson(writer, value_.timeFeePackInfo)
        writer.name("addFeeDetail")
        listOfAddFeeDetailAdapter.toJson(writer, value_.addFeeDetail)
        writer.name("discountFeeDetail")
        listOfDiscountFeeDetailAdapter.toJson(writer, value_.discountFeeDetail)
        writer.name("startAtAchievement")
        nullableStringAdapter.toJson(writer, value_.startAtAchievement)
        writer.name("returnAtAchievement")
        nullableStringAdapter.toJson(writer, value_.returnAtAchievement)
        writer.name("usageTimeAchievement")
        nullableIntAdapter.toJson(writer, value_.usageTimeAchievement)
        writer.name("chargeTargetTime")
        nullableIntAdapter.toJson(writer, value_.chargeTargetTime)
        writer.name("usageDistance")
        nullableIntAdapter.toJson(writer, value_.usageDistance)
        writer.name("allowanceOpCode")
        // allowOperationList is written under "allowanceOpCode", the key that branch 44 reads.
        listOfStringAdapter.toJson(writer, value_.allowOperationList)
        writer.name("usageAchievementMonth")
        nullableStringAdapter.toJson(writer, value_.usageAchievementMonth)
        writer.name("feeFixedNotificationDoneFlag")
        // The Boolean is written as true or false; null follows the writer's serializeNulls rule.
        nullableBooleanAdapter.toJson(writer, value_.feeFixedNotificationDoneFlag)
        writer.name("postpayTargetFlag")
        nullableStringAdapter.toJson(writer, value_.postpayTargetFlag)
        writer.name("postpaySetCompleteAt")
        nullableStringAdapter.toJson(writer, value_.postpaySetCompleteAt)
        writer.name("usageDpointNumberMax")
        intAdapter.toJson(writer, value_.usageDpointNumberMax)
        writer.name("usageDpointNumberPlans")
        intAdapter.toJson(writer, value_.usageDpointNumberPlans)
        writer.name("usageDpointNumberAchievement")
        nullableIntAdapter.toJson(writer, value_.usageDpointNumberAchievement)
        writer.name("couponDiscountMax")
        nullableIntAdapter.toJson(writer, value_.couponDiscountMax)
        writer.name("couponDiscountAmount")
        nullableIntAdapter.toJson(writer, value_.couponDiscountAmount)
        writer.name("extendableDate")
        nullableStringAdapter.toJson(writer, value_.extendableDate)
        // Closes the object started by beginObject; the writer requires the begin and end calls to
        // be balanced.
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed, for example in Moshi's error messages or
     * while debugging.
     */
    override fun toString() = "GeneratedJsonAdapter(ReservationDetailResponse.Detail)"
}
