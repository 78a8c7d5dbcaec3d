package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse;
import com.ixvano.android.dcarshare.common.BusinessPersonNameType;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;

public final class ReservationCheckCoroutine extends O7.h_2 implements V7.c_2 {

    public final HomeInfoResponse.ReservationInfo reservationInfo;

    public final ReservationViewModel viewModel;

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        ReservationCheckCoroutine reservationCheckCoroutine = (ReservationCheckCoroutine) n((M7.d_2) continuation, coroutineScope);
        I7.n_2 unit = I7.n_2.a;
        reservationCheckCoroutine.r(unit);
        return unit;
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new ReservationCheckCoroutine(continuation, this.viewModel, this.reservationInfo);
    }

    @Override
    public final Object r(Object obj) {
        d1.s.X(obj);
        // Polling stops before any car info or business codes change.
        this.viewModel.cancelPolling();
        androidx.lifecycle.E_2 carInfoLive = this.viewModel.carInfo;
        HomeInfoResponse.ReservationInfo reservationInfo = this.reservationInfo;
        // A null reservation, or the business type tested here, resets every business code and
        // clears car info to null. Any other reservation loads its car info.
        if (reservationInfo != null && !W7.j_2.a(reservationInfo.getBusinessPersonName(), BusinessPersonNameType.ToyotaShare.INSTANCE.getRawValue())) {
            String businessPersonName = reservationInfo.getBusinessPersonName();
            QuanorexCarInfo quanorexCarInfo = (QuanorexCarInfo) carInfoLive.d();
            // With no car info held, this compares against null, so any non-null name triggers the
            // reset.
            if (!W7.j_2.a(businessPersonName, quanorexCarInfo != null ? quanorexCarInfo.getBusinessName() : null)) {
                ReservationViewModel.resetAllBusinessCodes(this.viewModel);
            }
            m9.D_2.s(androidx.lifecycle.S_2.i(this.viewModel), null, new LoadCarInfoCoroutine(null, this.viewModel, reservationInfo), 3);
        } else {
            ReservationViewModel.resetAllBusinessCodes(this.viewModel);
            carInfoLive.i(null);
        }
        return I7.n_2.a;
    }

    public ReservationCheckCoroutine(M7.d_2 continuation, ReservationViewModel reservationViewModel, HomeInfoResponse.ReservationInfo reservationInfo) {
        super(2, continuation);
        this.viewModel = reservationViewModel;
        this.reservationInfo = reservationInfo;
    }
}
