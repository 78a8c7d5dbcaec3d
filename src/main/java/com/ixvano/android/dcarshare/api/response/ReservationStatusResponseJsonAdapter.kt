package com.ixvano.android.dcarshare.api.response

import G6.C_2
import G6.K_2
import G6.P_2
import G6.r_2
import G6.u_2
import G6.w_2
import H6.f_2

class ReservationStatusResponseJsonAdapter(moshi: K_2) :
    r_2<ReservationStatusResponse>() {
    private val options: u_2 = u_2.a("carReservationStatus")

    private val listOfReservationStatusAdapter:
            r_2<List<ReservationStatusResponse.ReservationStatus>> = moshi.c(
        P_2.f(List::class.java, ReservationStatusResponse.ReservationStatus::class.java),
        emptySet(), "statusList"
    )

    override fun fromJson(reader: w_2): ReservationStatusResponse {
        var statusList: List<ReservationStatusResponse.ReservationStatus>? = null
        reader.e()
        while (reader.n()) {
            when (reader.N(options)) {
                // The list itself may not be null; an explicit null fails at once, with both the
                // property name and the JSON key in the error.
                0 -> statusList = listOfReservationStatusAdapter.fromJson(reader)
                    ?: throw f_2.m("statusList", "carReservationStatus", reader)
                -1 -> {
                    reader.P()
                    reader.Q()
                }
            }
        }
        reader.j()
        // A missing carReservationStatus key fails after the whole object has been read.
        return ReservationStatusResponse(
            statusList = statusList ?: throw f_2.g("statusList", "carReservationStatus", reader)
        )
    }

    /**
     * A null response has to be handled by wrapping the adapter, not here.
     */
    override fun toJson(writer: C_2, value_: ReservationStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.o("carReservationStatus")
        listOfReservationStatusAdapter.toJson(writer, value_.statusList)
        writer.k()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationStatusResponse)"
}
