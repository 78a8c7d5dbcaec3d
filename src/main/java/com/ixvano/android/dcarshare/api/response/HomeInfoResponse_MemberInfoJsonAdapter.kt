/*
 * Reads and writes a six-field JSON object as HomeInfoResponse.MemberInfo, using Moshi's streaming
 * reader and writer. fromJson matches each key against the options table and stores its value in a
 * local nullable slot. Only after the closing brace does it build the object, and it throws if any
 * slot is still empty. toJson writes all six keys in a fixed order. Two child adapters, taken from
 * the Moshi instance at construction, serve both directions: one for the two strings and one for
 * the four booleans.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeInfoResponse_MemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoResponse.MemberInfo>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * numbered to match. Inserting or reordering a name without renumbering those branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "driverLicenseAddress",
        "messageUnreadFlag",
        "campaignUnreadFlag",
        "historyFlag",
        "userExaminationStatus",
        "imageMatchJudgmentExaminationNgFlag",
    )

    /**
     * Handles both string properties, driverLicenseAddress and userExaminationStatus, when reading
     * and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "driverLicenseAddress")

    /**
     * Handles all four boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "messageUnreadFlag")

    /**
     * Keys may arrive in any order, unknown keys are ignored, and a repeated key overwrites the
     * earlier value. A present key whose value reads as null fails at once, while an absent key
     * fails only after the whole object is read. For example, {"historyFlag":true,"x":1} selects
     * 3, then -1 for "x", and ends with driverLicenseAddress still null, so missingProperty is
     * thrown for driverLicenseAddress.
     */
    override fun fromJson(reader: JsonReader): HomeInfoResponse.MemberInfo {
        reader.beginObject()
        // Each slot starts null, so a null after the loop means the key never appeared.
        var driverLicenseAddress: String? = null
        var messageUnreadFlag: Boolean? = null
        var campaignUnreadFlag: Boolean? = null
        var historyFlag: Boolean? = null
        var userExaminationStatus: String? = null
        var imageMatchJudgmentExaminationNgFlag: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    driverLicenseAddress = stringAdapter.fromJson(reader)
                    if (driverLicenseAddress == null) {
                        throw Util.unexpectedNull("driverLicenseAddress", "driverLicenseAddress", reader)
                    }
                }
                1 -> {
                    messageUnreadFlag = booleanAdapter.fromJson(reader)
                    if (messageUnreadFlag == null) {
                        throw Util.unexpectedNull("messageUnreadFlag", "messageUnreadFlag", reader)
                    }
                }
                2 -> {
                    campaignUnreadFlag = booleanAdapter.fromJson(reader)
                    if (campaignUnreadFlag == null) {
                        throw Util.unexpectedNull("campaignUnreadFlag", "campaignUnreadFlag", reader)
                    }
                }
                3 -> {
                    historyFlag = booleanAdapter.fromJson(reader)
                    if (historyFlag == null) {
                        throw Util.unexpectedNull("historyFlag", "historyFlag", reader)
                    }
                }
                4 -> {
                    userExaminationStatus = stringAdapter.fromJson(reader)
                    if (userExaminationStatus == null) {
                        throw Util.unexpectedNull("userExaminationStatus", "userExaminationStatus", reader)
                    }
                }
                5 -> {
                    imageMatchJudgmentExaminationNgFlag = booleanAdapter.fromJson(reader)
                    if (imageMatchJudgmentExaminationNgFlag == null) {
                        throw Util.unexpectedNull(
                            "imageMatchJudgmentExaminationNgFlag",
                            "imageMatchJudgmentExaminationNgFlag",
                            reader,
                        )
                    }
                }
                -1 -> {
                    // selectName consumes no name when it returns -1, so both the name and its
                    // value must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in constructor-argument order, so when several are
        // missing the first one listed here is the one reported.
        return HomeInfoResponse.MemberInfo(
            driverLicenseAddress ?: throw Util.missingProperty("driverLicenseAddress", "driverLicenseAddress", reader),
            messageUnreadFlag ?: throw Util.missingProperty("messageUnreadFlag", "messageUnreadFlag", reader),
            campaignUnreadFlag ?: throw Util.missingProperty("campaignUnreadFlag", "campaignUnreadFlag", reader),
            historyFlag ?: throw Util.missingProperty("historyFlag", "historyFlag", reader),
            userExaminationStatus ?: throw Util.missingProperty("userExaminationStatus", "userExaminationStatus", reader),
            imageMatchJudgmentExaminationNgFlag
                ?: throw Util.missingProperty(
                    "imageMatchJudgmentExaminationNgFlag",
                    "imageMatchJudgmentExaminationNgFlag",
                    reader,
                ),
        )
    }

    @Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
    override fun toJson(writer: JsonWriter, value: HomeInfoResponse.MemberInfo?) {
        // This adapter refuses to write a null MemberInfo; a caller that needs one written must
        // use the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as the options table, whatever order the
        // keys were read in.
        writer.beginObject()
        writer.name("driverLicenseAddress")
        stringAdapter.toJson(writer, value.driverLicenseAddress)
        writer.name("messageUnreadFlag")
        booleanAdapter.toJson(writer, value.messageUnreadFlag)
        writer.name("campaignUnreadFlag")
        booleanAdapter.toJson(writer, value.campaignUnreadFlag)
        writer.name("historyFlag")
        booleanAdapter.toJson(writer, value.historyFlag)
        writer.name("userExaminationStatus")
        stringAdapter.toJson(writer, value.userExaminationStatus)
        writer.name("imageMatchJudgmentExaminationNgFlag")
        booleanAdapter.toJson(writer, value.imageMatchJudgmentExaminationNgFlag)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeInfoResponse.MemberInfo)"
}
