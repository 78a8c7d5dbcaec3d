/*
 * Marks one notice as closed: it appends the notice's id and revision to the comma-separated
 * closed list in AppPreferences and drops the notice from the cached list. invoke makes a fresh
 * instance through create and runs invokeSuspend directly, so both updates happen within that
 * call.
 */
package app.quanorex.viewmodel;

import app.skb.AppPreferences;
import app.skb.CommaSeparatedSettings;

import com.ixvano.android.dcarshare.api.response.Notices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StationViewModel owner;
    public final Notices.Notice notice;

    public RemoveNoticeCoroutine(StationViewModel owner, Notices.Notice notice, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.notice = notice;
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObject;
        RemoveNoticeCoroutine w = (RemoveNoticeCoroutine) create(coroutineScope, (Continuation) continuationObject);
        Unit unit = Unit.INSTANCE;
        w.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoveNoticeCoroutine(this.owner, this.notice, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CommaSeparatedSettings notice = (CommaSeparatedSettings) owner.getCameraState();
        notice.getClass();
        Notices.Notice n = this.notice;
        List currentNotices = (List) notice.cache.getValue();
        // If the cache holds no list yet, nothing is stored, not even the closed entry.
        if (currentNotices != null) {
            // The list is copied, so the removal below acts on a new list, which then replaces the
            // cached one as a whole.
            ArrayList updated = new ArrayList((Collection) currentNotices);
            // Closed notices are stored as "id-revision" entries.
            ArrayList ids = new ArrayList((Collection) notice.getCommaSeparatedList());
            ids.add(n.getId() + "-" + n.getRevision());
            // Example: a stored list "3-1" and a notice with id 5 and revision 2 give "3-1,5-2",
            // and a limit of -1 means no entries are cut. Closing the same notice twice appends
            // its entry again.
            String commaSeparatedString = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
            AppPreferences settings = notice.settings;
            settings.closedNotice.setValue(settings, AppPreferences.propertyDelegates[27], commaSeparatedString);
            // remove(Object) drops only the first element equal to the notice, as judged by
            // Notice.equals.
            updated.remove(n);
            notice.cache.setValue(updated);
        }
        return Unit.INSTANCE;
    }
}
