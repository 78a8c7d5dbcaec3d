/*
 * Computes a scaled estimate from the distance between two coordinates and a stored search radius,
 * pushes it to the station view model, and records the multiplier there. invoke builds a fresh
 * copy through create and runs invokeSuspend at once.
 */
package app.quanorex.viewmodel;

import base.LazyValue;
import base.UnitValue;
import coroutines.Resumable;
import frames.SuspendBlock;
import functions.Fn2;
import helpers.ResultUtil;
import props.PropertyRef;
import app.skb.AppPreferences;
import suspension.SuspendMarker;
import tasks.TaskScope;

import com.bratetor.android.zms.maps.model.LatLng;

public final class EstimateDistanceCoroutine extends SuspendBlock implements Fn2 {

    public final double multiplier;
    public final LatLng origin;
    public final LatLng destination;
    public final Integer pricePerUnit;
    public final StationViewModel viewModel;

    /**
     * The first LatLng becomes origin and the second becomes destination; create passes them back
     * in that order, so copies keep the same pair.
     */
    public EstimateDistanceCoroutine(LatLng latLng, LatLng origin, StationViewModel viewModel, Integer pricePerUnit, double multiplier, Resumable continuation) {
        super(2, continuation);
        this.origin = latLng;
        this.destination = origin;
        this.viewModel = viewModel;
        this.pricePerUnit = pricePerUnit;
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        TaskScope coroutineScope = (TaskScope) scopeObject;
        EstimateDistanceCoroutine p = (EstimateDistanceCoroutine) create((Resumable) continuationObject, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        p.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object value) {
        return new EstimateDistanceCoroutine(this.origin, this.destination, this.viewModel, this.pricePerUnit, this.multiplier, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        // The radius is truncated to an int and the distance is a float. For price 100, radius 500
        // and distance 250, the estimate is 100 * 500 / 250 = 200.
        float distance = ResultUtil.distanceBetween(origin, destination);
        Object lazy = viewModel.nearbyStationState;
        Object value = ((LazyValue) lazy).getValue();
        AppPreferences p = (AppPreferences) value;
        PropertyRef prop = AppPreferences.propertyDelegates[14];
        Object radiusValue = p.nearbySearchCircleRadius.getValue(p, prop);
        double radius = ((Number) radiusValue).intValue();
        // A null pricePerUnit throws here on unboxing.
        int pVal = pricePerUnit.intValue();
        // Scale the value by the search radius relative to the distance between both points.
        double estimate = (pVal * radius) / distance;
        Integer v = new Integer((int) estimate);
        viewModel.loadingLiveData.i(v);
        // lastDistance receives the multiplier as given, independent of the estimate computed
        // above.
        viewModel.lastDistance = new Double(multiplier);
        return UnitValue.INSTANCE;
    }
}
