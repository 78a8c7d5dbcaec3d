/*
 * Writes one value, the fallback reservation id, from the home screen's reservation into the view
 * model.
 */
package app.quanorex.viewmodel

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse
import com.ixvano.android.dcarshare.common.BusinessPersonNameType

/**
 * The home screen's current reservation, for the car share view model: a TOYOTA SHARE reservation's
 * id is the one its reservation page opens with while no share reserve id is stored
 * ([QuanoRexViewModel.resolveBusinessUrl]); any other reservation, or none, clears it.
 */
class StationReservationCoroutine(
    private val viewModel: QuanoRexViewModel,
    private val reservationInfo: HomeInfoResponse.ReservationInfo?,
) {
    suspend fun run() {
        // A null reservation or another operator gives null; for example, a ToyotaShare
        // reservation with id "R1" sets "R1".
        viewModel.fallbackCode = reservationInfo
            ?.takeIf { it.businessPersonName == BusinessPersonNameType.ToyotaShare.rawValue }
            ?.reservationId
    }
}
