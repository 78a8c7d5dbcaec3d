package app.quanorex.viewmodel;

/**
 * Coroutine that posts the page URL for a screen unchanged, without any suffix.
 */
public final class ScreenUrlResolver extends O7.h_2 implements V7.c_2 {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;

    public ScreenUrlResolver(UrlViewModel urlViewModel, String str, String str2, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((ScreenUrlResolver) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new ScreenUrlResolver(this.viewModel, this.screenId, this.argument, continuation);
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        UrlViewModel urlViewModel = this.viewModel;
        // The event gets whatever getPageUrl returns, with no slash or suffix handling.
        urlViewModel.urlEvent.i(urlViewModel.urlBuilder.getPageUrl(this.screenId, this.argument));
        return I7.n_2.a;
    }
}
