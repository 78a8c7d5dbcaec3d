package app.quanorex.viewmodel;

import app.skb.RegistrationRecord;

/**
 * Coroutine that starts member registration with the stored registration record and the requested
 * screen.
 */
public final class ImeiRequestLauncher extends O7.h_2 implements V7.c_2 {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;

    public ImeiRequestLauncher(UrlViewModel urlViewModel, String str, String str2, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((ImeiRequestLauncher) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new ImeiRequestLauncher(this.viewModel, this.screenId, this.argument, continuation);
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        UrlViewModel urlViewModel = this.viewModel;
        RegistrationRecord registrationRecord = urlViewModel.deviceSession.registration;
        // Without a registration record nothing is launched and the coroutine just returns.
        if (registrationRecord != null) {
            // Runs as its own job in the view model scope, so this coroutine returns without
            // waiting for it.
            m9.D_2.s(androidx.lifecycle.S_2.i(urlViewModel), null, new MemberRegistrationJob(urlViewModel, registrationRecord.imei, registrationRecord.idmValue, registrationRecord.idmCode, registrationRecord.cardState, new Integer(registrationRecord.isUpdate), this.screenId, this.argument, null), 3);
        }
        return I7.n_2.a;
    }
}
