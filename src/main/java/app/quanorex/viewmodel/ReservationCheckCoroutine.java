/*
 * Reacts to a reservation update for ReservationViewModel, always stopping polling first. When the
 * reservation is null or carries the share business name constant, it clears all business codes
 * and empties carInfo. Otherwise it clears the codes only if the business name differs from the
 * one in the current car info. It then launches LoadCarInfoCoroutine in the view model scope for
 * that reservation. invoke runs the body synchronously on a fresh copy built by create.
 */
package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.api.response.HomeInfoResponse;
import com.ixvano.android.dcarshare.common.BusinessPersonNameType;
import com.ixvano.android.dcarshare.model.data.QuanorexCarInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ReservationCheckCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final HomeInfoResponse.ReservationInfo reservationInfo;

    public final ReservationViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ReservationCheckCoroutine reservationCheckCoroutine = (ReservationCheckCoroutine) (Object) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        reservationCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ReservationCheckCoroutine(continuation, this.viewModel, this.reservationInfo);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Polling stops on every path, before either branch is chosen.
        this.viewModel.cancelPolling();
        MutableLiveData carInfoLive = this.viewModel.carInfo;
        HomeInfoResponse.ReservationInfo reservationInfo = this.reservationInfo;
        if (reservationInfo != null && !Intrinsics.areEqual(reservationInfo.getBusinessPersonName(), BusinessPersonNameType.ToyotaShare.INSTANCE.getRawValue())) {
            String businessPersonName = reservationInfo.getBusinessPersonName();
            QuanorexCarInfo quanorexCarInfo = (QuanorexCarInfo) carInfoLive.getValue();
            // Example: car info for business A and a reservation for business B resets the codes,
            // while a matching name keeps them. An empty carInfo compares as null, so the codes
            // reset unless the name is null too.
            if (!Intrinsics.areEqual(businessPersonName, quanorexCarInfo != null ? quanorexCarInfo.getBusinessName() : null)) {
                ReservationViewModel.resetAllBusinessCodes(this.viewModel);
            }
            ReservationViewModel viewModel = this.viewModel;
            // The load runs as a separate coroutine, so this body returns Unit before the car info
            // arrives.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new LoadCarInfoCoroutine(viewModel, reservationInfo).run((Continuation) continuation));
        } else {
            ReservationViewModel.resetAllBusinessCodes(this.viewModel);
            // carInfo is cleared only on this branch; the other branch leaves the current value in
            // place.
            carInfoLive.setValue(null);
        }
        return Unit.INSTANCE;
    }

    public ReservationCheckCoroutine(Continuation continuation, ReservationViewModel reservationViewModel, HomeInfoResponse.ReservationInfo reservationInfo) {
        super(2, continuation);
        this.viewModel = reservationViewModel;
        this.reservationInfo = reservationInfo;
    }
}
