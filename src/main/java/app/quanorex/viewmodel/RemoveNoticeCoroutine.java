package app.quanorex.viewmodel;

import base.LazyValue;
import base.UnitValue;
import collections.CollectionUtilsKt;
import coroutines.Resumable;
import frames.SuspendBlock;
import functions.Fn2;
import helpers.ResultUtil;
import app.skb.AppPreferences;
import app.skb.CommaSeparatedSettings;
import suspension.SuspendMarker;
import tasks.TaskScope;

import com.ixvano.android.dcarshare.api.response.Notices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Marks a notice as closed in preferences and removes it from the cached list.
 */
public final class RemoveNoticeCoroutine extends SuspendBlock implements Fn2 {

    public final StationViewModel owner;
    public final Notices.Notice notice;

    public RemoveNoticeCoroutine(StationViewModel owner, Notices.Notice notice, Resumable continuation) {
        super(2, continuation);
        this.owner = owner;
        this.notice = notice;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        TaskScope coroutineScope = (TaskScope) scopeObject;
        RemoveNoticeCoroutine w = (RemoveNoticeCoroutine) create((Resumable) continuationObject, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        w.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object value) {
        return new RemoveNoticeCoroutine(this.owner, this.notice, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        CommaSeparatedSettings notice = (CommaSeparatedSettings) ((LazyValue) owner.cameraState).getValue();
        notice.getClass();
        Notices.Notice n = this.notice;
        List currentNotices = (List) notice.cache.getValue();
        // When the cache has no list yet, nothing is recorded, not even the closed marker.
        if (currentNotices != null) {
            ArrayList updated = CollectionUtilsKt.toArrayList((Collection) currentNotices);
            // Closed notices are stored as "id-revision" entries.
            ArrayList ids = CollectionUtilsKt.toArrayList((Collection) notice.getCommaSeparatedList());
            // Duplicates are not filtered, so closing the same notice twice appends it twice.
            ids.add(n.getId() + "-" + n.getRevision());
            String commaSeparatedString = CollectionUtilsKt.joinToString(ids, ",", null, null, null, 62);
            AppPreferences settings = notice.settings;
            settings.closedNotice.setValue(settings, AppPreferences.propertyDelegates[27], commaSeparatedString);
            // A copy of the list is posted, so observers get a new instance instead of an in-place
            // change.
            updated.remove(n);
            notice.cache.i(updated);
        }
        return UnitValue.INSTANCE;
    }
}
