package app.quanorex.viewmodel;

import base.UnitValue;
import coroutines.Resumable;
import frames.SuspendBlock;
import functions.Fn2;
import helpers.ResultUtil;
import app.skb.AppPreferences;
import app.skb.ExaminationDefaults;
import suspension.SuspendMarker;
import tasks.TaskScope;

/**
 * Sets the examination-attention flag and clears the launch state.
 */
public final class ResetStateCoroutine extends SuspendBlock implements Fn2 {

    public final StationViewModel owner;

    public ResetStateCoroutine(StationViewModel owner, Resumable continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        TaskScope scope = (TaskScope) scopeObject;
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((Resumable) continuationObject, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object value) {
        return new ResetStateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        ExaminationDefaults examination = owner.getStationMarkState();
        AppPreferences preferences = examination.preferences;
        // The flag is written before launchState is cleared, so observers of the launch state see
        // the preference already set.
        preferences.examinationAttentionRequired.setValue(preferences, AppPreferences.propertyDelegates[26], Boolean.TRUE);
        examination.launchState.i(null);
        return UnitValue.INSTANCE;
    }
}
