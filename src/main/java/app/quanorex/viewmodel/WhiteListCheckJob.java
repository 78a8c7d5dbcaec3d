package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.WebViewType;
import com.ixvano.android.dcarshare.common.WhiteListType;

/**
 * Coroutine that decides which view type opens a URL, based on its white list type.
 */
public final class WhiteListCheckJob extends O7.h_2 implements V7.c_2 {
    public Object scope;
    public final UrlRouterViewModel viewModel;
    public final String screenId;

    public WhiteListCheckJob(UrlRouterViewModel urlRouterViewModel, String str, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlRouterViewModel;
        this.screenId = str;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((WhiteListCheckJob) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        WhiteListCheckJob whiteListCheckJob = new WhiteListCheckJob(this.viewModel, this.screenId, continuation);
        whiteListCheckJob.scope = obj;
        return whiteListCheckJob;
    }

    @Override
    public final Object r(Object obj) {
        String str = this.screenId;
        UrlRouterViewModel urlRouterViewModel = this.viewModel;
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        m9.B_2 coroutineScope = (m9.B_2) this.scope;
        // A lookup failure is caught and wrapped rather than thrown.
        try {
            obj = urlRouterViewModel.getWhiteListManager().getWhiteListType(str);
        } catch (Throwable th) {
            obj = d1.s.t(th);
        }
        if (C6.c_2.a(obj) == null) {
            WhiteListType whiteListType = (WhiteListType) obj;
            // Browser and modal types open in the multiple view, all others in the web view.
            if (W7.j_2.a(whiteListType, WhiteListType.Browser.INSTANCE) || W7.j_2.a(whiteListType, WhiteListType.Modal.INSTANCE) || W7.j_2.a(whiteListType, WhiteListType.ModalWithHeader.INSTANCE)) {
                // The URL is posted to the base URL event only when handleUrlLoad returns false.
                if (!urlRouterViewModel.handleUrlLoad(str, WebViewType.Multiple.INSTANCE)) {
                    urlRouterViewModel.baseUrlEvent.i(str);
                    // Marks that the URL went out through the base event, so later code can tell a
                    // browser was started.
                    urlRouterViewModel.browserStarted = true;
                }
            } else if (!urlRouterViewModel.handleUrlLoad(str, WebViewType.WebView.INSTANCE)) {
                urlRouterViewModel.baseUrlEvent.i(str);
                urlRouterViewModel.browserStarted = true;
            }
        } else {
            // When the type lookup fails, no URL is loaded.
            X2.B_2.m();
        }
        return I7.n_2.a;
    }
}
