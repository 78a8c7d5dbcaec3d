/*
 * Coroutine body that works like ScreenUrlBuilder but appends a suffix given by the caller instead
 * of a fixed segment. It takes the white list's page URL for the screen id and argument, adds a
 * slash when one is missing, appends the suffix, and posts the result to urlEvent.
 */
package app.quanorex.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.ixvano.android.dcarshare.common.ScreenId;

public final class ScreenUrlSuffixBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;
    public final String suffix;

    public ScreenUrlSuffixBuilder(UrlViewModel urlViewModel, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
        this.suffix = str3;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScreenUrlSuffixBuilder) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenUrlSuffixBuilder(this.viewModel, this.screenId, this.argument, this.suffix, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UrlViewModel urlViewModel = this.viewModel;
        String pageUrl = urlViewModel.urlBuilder.getPageUrl(this.screenId, this.argument);
        String str = this.screenId;
        StringBuilder create = new StringBuilder(pageUrl);
        // The compression agreement screen gets no path suffix.
        if (!str.equals(ScreenId.AgreementCompression.INSTANCE.getRawValue())) {
            // Example: page URL a/b with suffix x gives a/b/x; a/b/ with x also gives a/b/x.
            if (!StringsKt.endsWith(pageUrl, "/", false)) {
                create.append("/");
            }
            // An empty suffix still leaves the added slash, and StringBuilder.append writes a null
            // suffix as the text null.
            create.append(this.suffix);
        }
        // setValue must run on the main thread, so this body has to be launched there.
        urlViewModel.urlEvent.setValue(create.toString());
        return Unit.INSTANCE;
    }
}
