package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.ScreenId;

/**
 * Coroutine that builds a screen URL with a fixed path suffix and posts it to the URL event.
 */
public final class ScreenUrlBuilder extends O7.h_2 implements V7.c_2 {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;

    public ScreenUrlBuilder(UrlViewModel urlViewModel, String str, String str2, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((ScreenUrlBuilder) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new ScreenUrlBuilder(this.viewModel, this.screenId, this.argument, continuation);
    }

    @Override
    public final Object r(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        d1.s.X(obj);
        UrlViewModel urlViewModel = this.viewModel;
        String pageUrl = urlViewModel.urlBuilder.getPageUrl(this.screenId, this.argument);
        String str = this.screenId;
        StringBuilder create = z.e_2.c(pageUrl);
        // The compression agreement screen gets no path suffix.
        if (!str.equals(ScreenId.AgreementCompression.INSTANCE.getRawValue())) {
            // A slash is added only when the page URL does not already end with one, so the result
            // never has a doubled slash.
            if (!k9.m_2.U(pageUrl, "/", false)) {
                create.append("/");
            }
            // Unlike the suffix builder, this suffix is fixed rather than passed in.
            create.append("102");
        }
        urlViewModel.urlEvent.i(create.toString());
        return I7.n_2.a;
    }
}
