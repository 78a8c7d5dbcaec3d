package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.SkbEntryType;
import com.ixvano.android.dcarshare.common.SkbLogFormat;

import app.skb.AppPreferences;
import app.skb.SkbKeySessionManager;

/**
 * Coroutine body that logs the start of a share use and opens a key entry for the stored reserve
 * id; it never suspends, so each run finishes in one call.
 */
public final class UseStartLogger extends O7.h_2 implements V7.c_2 {
    public final boolean appUseStart;
    public final QuanoRexViewModel viewModel;

    public UseStartLogger(M7.d_2 continuation, QuanoRexViewModel quanoRexViewModel, boolean z) {
        super(2, continuation);
        this.appUseStart = z;
        this.viewModel = quanoRexViewModel;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((UseStartLogger) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new UseStartLogger(continuation, this.viewModel, this.appUseStart);
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        X2.B_2.k(new Object[0]);
        boolean z = this.appUseStart;
        QuanoRexViewModel quanoRexViewModel = this.viewModel;
        // The app-use-start log is written only when the caller asked for it; the share log steps
        // below always run.
        if (z) {
            quanoRexViewModel.uiState.logOperation(SkbLogFormat.AppUseStart);
        }
        AppPreferences appPreferences = quanoRexViewModel.quanoRexStore;
        // The reserve id is copied into the log slot before logging so later log records carry the
        // same id.
        appPreferences.setSkbLogReserveId(appPreferences.getToyotaShareReserveId());
        SkbKeySessionManager skbKeySessionManager = quanoRexViewModel.uiState;
        skbKeySessionManager.logOperation(SkbLogFormat.TOYOTAShareLinkUseStart);
        // The end time and car info are read from the stored share data, not passed in, so they
        // reflect whatever was last saved.
        skbKeySessionManager.logOperation(SkbLogFormat.UseStartProcessStart, appPreferences.getToyotaShareReserveId(), (String) appPreferences.toyotaShareUseEnd.r(appPreferences, AppPreferences.propertyDelegates[41]), (String) appPreferences.toyotaShareCarInfo.r(appPreferences, AppPreferences.propertyDelegates[45]));
        // Blocks this coroutine until the entry call returns, so the end log is written only after
        // it.
        skbKeySessionManager.startEntryBlocking(appPreferences.getToyotaShareReserveId(), SkbEntryType.Get.INSTANCE);
        skbKeySessionManager.logOperation(SkbLogFormat.UseStartProcessEnd);
        return I7.n_2.a;
    }
}
