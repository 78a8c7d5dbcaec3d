package com.ixvano.android.dcarshare.api.response

import G6.C_2
import G6.K_2
import G6.r_2
import G6.u_2
import G6.w_2
import H6.f_2
import java.lang.reflect.Constructor

class ReservationStatusResponse_ReservationStatusJsonAdapter(moshi: K_2) :
    r_2<ReservationStatusResponse.ReservationStatus>() {

    private val options: u_2 = u_2.a(
        "usageTypeCode",
        "stationNumber",
        "b2cCarshareBusinessPersonCode",
        "carNumber",
        "feeTotal",
        "planCode",
        "reservationStatusCode"
    )
    private val stringAdapter: r_2<String> =
        moshi.c(String::class.java, emptySet(), "usageTypeCode")

    private val nullableStringAdapter: r_2<String?> =
        moshi.c(
            String::class.java,
            emptySet(),
            "stationNumber"
        )

    private val nullableIntAdapter: r_2<Int?> =
        moshi.c(
            Int::class.javaObjectType,
            emptySet(),
            "feeTotal"
        )

    @Volatile
    private var constructorRef: Constructor<ReservationStatusResponse.ReservationStatus>? =
        null

    override fun fromJson(reader: w_2): ReservationStatusResponse.ReservationStatus {

        var usageTypeCode: String? = null
        var stationNumber: String? = null
        var businessCode: String? = null
        var carNumber: String? = null
        var feeTotal: Int? = null
        var planCode: String? = null
        var statusCode: String? = null
        // Bit i is cleared when parameter i is read; only bits 1 to 5 (the defaulted parameters)
        // are ever cleared, so bits 0 and 6 stay set.
        var mask1 = -1
        reader.e()
        while (reader.n()) {
            when (reader.N(options)) {
                0 -> {
                    // Required keys fail right away on an explicit null; a missing one fails only
                    // after the object ends.
                    usageTypeCode = stringAdapter.fromJson(reader) ?: throw f_2.m(
                        "usageTypeCode",
                        "usageTypeCode",
                        reader
                    )
                }
                1 -> {
                    stationNumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (stationNumber); an explicit JSON null still clears it, so null
                    // is kept rather than replaced by the default.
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
                    statusCode = stringAdapter.fromJson(reader) ?: throw f_2.m(
                        "statusCode",
                        "reservationStatusCode",
                        reader
                    )
                }
                -1 -> {
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.j()
        // All parameters with defaults are set, invoke the constructor directly
        if (mask1 == 0xFFFFFFC1.toInt()) {
            return ReservationStatusResponse.ReservationStatus(
                usageTypeCode
                    ?: throw f_2.g("usageTypeCode", "usageTypeCode", reader),
                stationNumber,
                businessCode,
                carNumber,
                feeTotal,
                planCode,
                statusCode
                    ?: throw f_2.g("statusCode", "reservationStatusCode", reader)
            )
        } else {
            // The synthetic constructor takes the seven values, then the mask, then a marker
            // parameter; a set bit tells it to use that parameter's default instead of the passed
            // value.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // Looked up once and cached; two threads racing here only repeat the same lookup, and
            // the volatile field publishes the result.
            if (localConstructor == null) {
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
                        f_2.c
                    )
                constructorRef = localConstructor
            }
            // Here the mask still has bits set for absent keys, e.g. if only feeTotal was missing,
            // mask1 is 0xFFFFFFD1 and bit 4 picks feeTotal's default.
            return localConstructor.newInstance(
                usageTypeCode
                    ?: throw f_2.g("usageTypeCode", "usageTypeCode", reader),
                stationNumber,
                businessCode,
                carNumber,
                feeTotal,
                planCode,
                statusCode ?: throw f_2.g("statusCode", "reservationStatusCode", reader),
                mask1,
                null
            )
        }
    }

    /**
     * Every key is written, even null ones, so round-tripping keeps absent optional fields as
     * explicit nulls.
     */
    override fun toJson(writer: C_2, value_: ReservationStatusResponse.ReservationStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("usageTypeCode")
        stringAdapter.toJson(writer, value_.usageTypeCode)
        writer.o("stationNumber")
        nullableStringAdapter.toJson(writer, value_.stationNumber)
        writer.o("b2cCarshareBusinessPersonCode")
        nullableStringAdapter.toJson(writer, value_.businessCode)
        writer.o("carNumber")
        nullableStringAdapter.toJson(writer, value_.carNumber)
        writer.o("feeTotal")
        nullableIntAdapter.toJson(writer, value_.feeTotal)
        writer.o("planCode")
        nullableStringAdapter.toJson(writer, value_.planCode)
        writer.o("reservationStatusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationStatusResponse.ReservationStatus)"
}
