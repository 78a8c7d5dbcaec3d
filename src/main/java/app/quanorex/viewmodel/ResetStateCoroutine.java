/*
 * Sets the examinationOkLaunch preference to true, then clears the examination status held by the
 * object that the station view model's getStationMarkState returns. invoke builds a new instance
 * with create and runs invokeSuspend at once, returning Unit.
 */
package app.quanorex.viewmodel;

import app.skb.AppPreferences;
import app.skb.ExaminationDefaults;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StationViewModel owner;

    public ResetStateCoroutine(StationViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create(scope, (Continuation) continuationObject);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ExaminationDefaults examination = owner.getStationMarkState();
        AppPreferences preferences = examination.preferences;
        // The preference is written before the status is cleared, so code that reacts to the null
        // status can already read examinationOkLaunch as true.
        preferences.examinationOkLaunch.setValue(preferences, AppPreferences.propertyDelegates[26], Boolean.TRUE);
        // Null replaces whatever status was stored, whether or not one was set.
        examination.examinationStatus.setValue(null);
        return Unit.INSTANCE;
    }
}
