/*
 * Converts HomeInfoResponse to and from JSON, where all three properties are optional. fromJson
 * reads the car list, the reservation and the member info through nullable adapters, leaves any
 * absent key as null and skips unknown keys. The JSON key for the car list is carInfos, while the
 * Kotlin property is carInfoList, and both directions keep that mapping.
 */
package com.ixvano.android.dcarshare.api.response

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse.CarInfo
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse.MemberInfo
import com.ixvano.android.dcarshare.api.response.HomeInfoResponse.ReservationInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeInfoResponse>() {

    /**
     * The first entry is the JSON name carInfos, which fromJson stores into carInfoList; renaming
     * either side means updating toJson as well.
     */
    private val options = JsonReader.Options.of(
        "carInfos",
        "reservationInfo",
        "memberInfo"
    )
    private val nullableListOfCarInfoAdapter: JsonAdapter<List<CarInfo>?> =
        moshi.adapter<List<CarInfo>?>(
            Types.newParameterizedType(
                List::class.java,
                CarInfo::class.java
            ),
            emptySet(),
            "carInfoList"
        )
    private val nullableReservationInfoAdapter = moshi.adapter<ReservationInfo?>(
        ReservationInfo::class.java,
        emptySet(),
        "reservationInfo"
    )
    private val nullableMemberInfoAdapter = moshi.adapter<MemberInfo?>(
        MemberInfo::class.java,
        emptySet(),
        "memberInfo"
    )

    /**
     * No field is required, so {} produces HomeInfoResponse(null, null, null), and a JSON null for
     * any key also leaves that property null.
     */
    override fun fromJson(reader: JsonReader): HomeInfoResponse {
        var carInfoList: List<CarInfo>? = null
        var reservationInfo: ReservationInfo? = null
        var memberInfo: MemberInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carInfoList = nullableListOfCarInfoAdapter.fromJson(reader)
                1 -> reservationInfo = nullableReservationInfoAdapter.fromJson(reader)
                2 -> memberInfo = nullableMemberInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks are made, because every constructor argument accepts null.
        return HomeInfoResponse(
            carInfoList = carInfoList,
            reservationInfo = reservationInfo,
            memberInfo = memberInfo
        )
    }

    /**
     * Writes carInfos, reservationInfo and memberInfo in that order, passing null properties
     * straight to their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: HomeInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carInfos")
        nullableListOfCarInfoAdapter.toJson(writer, value_.carInfoList)
        writer.name("reservationInfo")
        nullableReservationInfoAdapter.toJson(writer, value_.reservationInfo)
        writer.name("memberInfo")
        nullableMemberInfoAdapter.toJson(writer, value_.memberInfo)
        writer.endObject()
    }

    /**
     * 38 = 21 for the prefix + 16 for "HomeInfoResponse" + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HomeInfoResponse").append(')')
    }
}
