/*
 * Coroutine body that starts use of a share from values handed in by the caller. carId is saved as
 * the reserve id, userId as the car info and shareKey as the use end, and then the link use start
 * is logged. When the stored in-use flag is set, it logs the process start, runs a Get key entry
 * for carId through startEntryBlocking, and logs the process end; otherwise it posts unusedEvent4.
 * UseStartLogger runs the same key entry from stored values instead.
 */
package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import app.skb.AppPreferences;
import app.skb.SkbKeySessionManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UseStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlRouterViewModel viewModel;
    public final String carId;
    public final String userId;
    public final String shareKey;

    public UseStartJob(UrlRouterViewModel urlRouterViewModel, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlRouterViewModel;
        this.carId = str;
        this.userId = str2;
        this.shareKey = str3;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UseStartJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UseStartJob(this.viewModel, this.carId, this.userId, this.shareKey, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UrlRouterViewModel urlRouterViewModel = this.viewModel;
        // carId is saved as given, while userId and shareKey fall back to an empty string when
        // null.
        urlRouterViewModel.getPreferences().setToyotaShareReserveId(this.carId);
        AppPreferences preferences = urlRouterViewModel.getPreferences();
        String str = this.userId;
        if (str == null) {
            str = "";
        }
        preferences.setToyotaShareCarInfo(str);
        AppPreferences preferences2 = urlRouterViewModel.getPreferences();
        String str2 = this.shareKey;
        if (str2 == null) {
            str2 = "";
        }
        preferences2.setToyotaShareUseEnd(str2);
        // The preferences are written before the in-use check, so they hold the new values
        // whichever branch runs.
        SkbKeySessionManager deviceInfo = urlRouterViewModel.getDeviceInfo();
        SkbLogFormat skbLogFormat = SkbLogFormat.TOYOTAShareLinkUseStart;
        String str3 = this.carId;
        deviceInfo.logOperation(skbLogFormat, str3);
        // When no share is in use, only the not-in-use event is posted and no key entry is opened.
        // The web screen opens the use start dialog for it; this job runs on Dispatchers.Default,
        // so the event is posted to the main thread.
        if (!urlRouterViewModel.getPreferences().getToyotaShareInUse()) {
            urlRouterViewModel.getUnusedEvent4().postValue(Unit.INSTANCE);
        } else {
            SkbKeySessionManager deviceInfo2 = urlRouterViewModel.getDeviceInfo();
            SkbLogFormat skbLogFormat2 = SkbLogFormat.UseStartProcessStart;
            String str4 = this.shareKey;
            String str5 = this.userId;
            // Arguments go as reserve id, use end, then car info, the same order UseStartLogger
            // uses.
            deviceInfo2.logOperation(skbLogFormat2, str3, str4, str5);
            urlRouterViewModel.getDeviceInfo().startEntryBlocking(str3, SkbEntryType.Get.INSTANCE);
            // The end log is written only after startEntryBlocking returns, so it follows the
            // entry in the log.
            urlRouterViewModel.getDeviceInfo().logOperation(SkbLogFormat.UseStartProcessEnd);
        }
        return Unit.INSTANCE;
    }
}
