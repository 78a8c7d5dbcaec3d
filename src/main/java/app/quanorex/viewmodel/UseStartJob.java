package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import app.skb.AppPreferences;
import app.skb.SkbKeySessionManager;

/**
 * Coroutine that stores the share data from a link and starts use only when a share is in use.
 */
public final class UseStartJob extends O7.h_2 implements V7.c_2 {
    public final UrlRouterViewModel viewModel;
    public final String carId;
    public final String userId;
    public final String shareKey;

    public UseStartJob(UrlRouterViewModel urlRouterViewModel, String str, String str2, String str3, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlRouterViewModel;
        this.carId = str;
        this.userId = str2;
        this.shareKey = str3;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((UseStartJob) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new UseStartJob(this.viewModel, this.carId, this.userId, this.shareKey, continuation);
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        UrlRouterViewModel urlRouterViewModel = this.viewModel;
        // The reserve id is saved before the in-use check, so it is stored even when use does not
        // start.
        urlRouterViewModel.getPreferences().setToyotaShareReserveId(this.carId);
        AppPreferences preferences = urlRouterViewModel.getPreferences();
        String str = this.userId;
        // Null values are stored as empty strings, so the preferences never receive null.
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
        SkbKeySessionManager deviceInfo = urlRouterViewModel.getDeviceInfo();
        SkbLogFormat skbLogFormat = SkbLogFormat.TOYOTAShareLinkUseStart;
        String str3 = this.carId;
        deviceInfo.logOperation(skbLogFormat, str3);
        // When no share is in use, only the not-in-use event is posted and no key entry is opened.
        if (!urlRouterViewModel.getPreferences().getToyotaShareInUse()) {
            urlRouterViewModel.shareNotInUseEvent.i(I7.n_2.a);
        } else {
            SkbKeySessionManager deviceInfo2 = urlRouterViewModel.getDeviceInfo();
            SkbLogFormat skbLogFormat2 = SkbLogFormat.UseStartProcessStart;
            String str4 = this.shareKey;
            String str5 = this.userId;
            // The raw share key and user id are logged, so a null value shows up in the log as
            // null, not as an empty string.
            deviceInfo2.logOperation(skbLogFormat2, str3, str4, str5);
            // Blocks until the entry returns, so the end log follows it.
            urlRouterViewModel.getDeviceInfo().startEntryBlocking(str3, SkbEntryType.Get.INSTANCE);
            urlRouterViewModel.getDeviceInfo().logOperation(SkbLogFormat.UseStartProcessEnd);
        }
        return I7.n_2.a;
    }
}
