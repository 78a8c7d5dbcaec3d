/*
 * Turns one JSON reservation-status object into ReservationStatusResponse.ReservationStatus and
 * back. fromJson reads keys in any order, matching them by index in options, and uses mask1 to
 * record which defaulted parameters were seen. It then builds the object with the plain
 * constructor, or with the Kotlin synthetic defaults constructor when some were absent; that
 * constructor is found once by reflection and cached in constructorRef. usageTypeCode and
 * reservationStatusCode must be present and non-null, while the other five may be missing or null.
 * toJson writes all seven keys in a fixed order.
 */
package com.ixvano.android.dcarshare.api.response

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationStatusResponse_ReservationStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservationStatusResponse.ReservationStatus>() {

    /**
     * The index order here is what the when branches in fromJson rely on, so reordering these
     * names changes which variable each key fills.
     */
    private val options: Options = Options.of(
        "usageTypeCode",
        "stationNumber",
        "b2cCarshareBusinessPersonCode",
        "carNumber",
        "feeTotal",
        "planCode",
        "reservationStatusCode"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "usageTypeCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "stationNumber"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "feeTotal"
        )

    /**
     * Cached synthetic constructor, marked volatile so a lookup by one thread is seen by others.
     * Two racing first calls may both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<ReservationStatusResponse.ReservationStatus>? =
        null

    override fun fromJson(reader: JsonReader): ReservationStatusResponse.ReservationStatus {

        var usageTypeCode: String? = null
        var stationNumber: String? = null
        var businessCode: String? = null
        var carNumber: String? = null
        var feeTotal: Int? = null
        var planCode: String? = null
        var statusCode: String? = null
        // Bit i stands for constructor parameter i. Every bit starts set, meaning use the default,
        // and each optional key that is found clears its bit even when its value is null. Bits 0
        // and 6 belong to the required parameters and are never cleared.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1. A repeated key is read again
            // and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails with unexpectedNull, whereas an absent key is caught
                    // after the loop by missingProperty.
                    usageTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "usageTypeCode",
                        "usageTypeCode",
                        reader
                    )
                }
                1 -> {
                    stationNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    businessCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    carNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    feeTotal = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    planCode = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusCode",
                        "reservationStatusCode",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All parameters with defaults are set, invoke the constructor directly
        if (mask1 == 0xFFFFFFC1.toInt()) {
            return ReservationStatusResponse.ReservationStatus(
                usageTypeCode
                    ?: throw Util.missingProperty("usageTypeCode", "usageTypeCode", reader),
                stationNumber,
                businessCode,
                carNumber,
                feeTotal,
                planCode,
                statusCode
                    ?: throw Util.missingProperty("statusCode", "reservationStatusCode", reader)
            )
        } else {
            // Example: if only stationNumber and carNumber are present, mask1 is -1 & 0xFFFFFFFD &
            // 0xFFFFFFF7 = 0xFFFFFFF5, so this branch runs and the constructor takes businessCode,
            // feeTotal and planCode from their defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The reflective lookup runs only on the first call that needs it, and later calls
            // reuse constructorRef.
            if (localConstructor == null) {
                // This parameter list mirrors the synthetic constructor: the seven properties,
                // then the int bitmask and the marker type. It must change whenever the class's
                // primary constructor does.
                localConstructor =
                    ReservationStatusResponse.ReservationStatus::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )!!
                constructorRef = localConstructor
            }
            // The required values are still checked here, so a missing one throws before the
            // reflective call. The marker argument is always passed as null.
            return localConstructor.newInstance(
                usageTypeCode
                    ?: throw Util.missingProperty("usageTypeCode", "usageTypeCode", reader),
                stationNumber,
                businessCode,
                carNumber,
                feeTotal,
                planCode,
                statusCode ?: throw Util.missingProperty("statusCode", "reservationStatusCode", reader),
                mask1,
                null
            )
        }
    }

    /**
     * A null value throws, so callers must wrap this adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ReservationStatusResponse.ReservationStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, the nullable ones included; whether a null value actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("usageTypeCode")
        stringAdapter.toJson(writer, value_.usageTypeCode)
        writer.name("stationNumber")
        nullableStringAdapter.toJson(writer, value_.stationNumber)
        writer.name("b2cCarshareBusinessPersonCode")
        nullableStringAdapter.toJson(writer, value_.businessCode)
        writer.name("carNumber")
        nullableStringAdapter.toJson(writer, value_.carNumber)
        writer.name("feeTotal")
        nullableIntAdapter.toJson(writer, value_.feeTotal)
        writer.name("planCode")
        nullableStringAdapter.toJson(writer, value_.planCode)
        writer.name("reservationStatusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationStatusResponse.ReservationStatus)"
}
