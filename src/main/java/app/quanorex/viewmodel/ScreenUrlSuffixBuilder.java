package app.quanorex.viewmodel;

import com.ixvano.android.dcarshare.common.ScreenId;

/**
 * Coroutine like the fixed-suffix builder, but the suffix is given by the caller.
 */
public final class ScreenUrlSuffixBuilder extends O7.h_2 implements V7.c_2 {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;
    public final String suffix;

    public ScreenUrlSuffixBuilder(UrlViewModel urlViewModel, String str, String str2, String str3, M7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
        this.suffix = str3;
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((ScreenUrlSuffixBuilder) n((M7.d_2) continuation, coroutineScope)).r(I7.n_2.a);
    }

    @Override
    public final M7.d_2 n(M7.d_2 continuation, Object obj) {
        return new ScreenUrlSuffixBuilder(this.viewModel, this.screenId, this.argument, this.suffix, continuation);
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
            if (!k9.m_2.U(pageUrl, "/", false)) {
                create.append("/");
            }
            // An empty suffix leaves only the added slash.
            create.append(this.suffix);
        }
        urlViewModel.urlEvent.i(create.toString());
        return I7.n_2.a;
    }
}
