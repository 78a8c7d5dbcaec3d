package app.quanorex.viewmodel;

/**
 * Coroutine that looks up the page URL for a screen and, on success, starts the white list check
 * for it.
 */
public final class UrlFetchJob extends O7.h_2 implements V7.c_2 {
    public Object scope;
    public final UrlRouterViewModel viewModel;
    public final String screenId;
    public final String argument;

    public UrlFetchJob(UrlRouterViewModel urlRouterViewModel, String str, String str2, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlRouterViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((UrlFetchJob) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        UrlFetchJob urlFetchJob = new UrlFetchJob(this.viewModel, this.screenId, this.argument, continuation);
        urlFetchJob.scope = obj;
        return urlFetchJob;
    }

    @Override
    public final Object r(Object obj) {
        UrlRouterViewModel urlRouterViewModel = this.viewModel;
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        m9.B_2 coroutineScope = (m9.B_2) this.scope;
        String str = this.screenId;
        String str2 = this.argument;
        // Any throwable from the lookup is caught and wrapped, so a failure never escapes this
        // coroutine.
        try {
            obj = urlRouterViewModel.getWhiteListManager().getPageUrl(str, str2);
        } catch (Throwable th) {
            obj = d1.s.t(th);
        }
        // A null failure means the lookup succeeded and the value is the URL string.
        if (C6.c_2.a(obj) == null) {
            m9.D_2.s(androidx.lifecycle.S_2.i(urlRouterViewModel), null, new WhiteListCheckJob(urlRouterViewModel, (String) obj, null), 3);
        } else {
            // On failure no URL event is sent.
            X2.B_2.m();
        }
        return I7.n_2.a;
    }
}
