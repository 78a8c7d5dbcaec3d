/*
 * Coroutine body that takes the page URL the white list gives for a screen id and argument, adds
 * the fixed path segment 102 after a slash, and posts the result to the view model's urlEvent.
 */
package app.quanorex.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.ixvano.android.dcarshare.common.ScreenId;

public final class ScreenUrlBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlViewModel viewModel;
    public final String screenId;
    public final String argument;

    public ScreenUrlBuilder(UrlViewModel urlViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = urlViewModel;
        this.screenId = str;
        this.argument = str2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScreenUrlBuilder) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invoke runs a new instance made here with the same view model, screen id and
        // argument.
        return new ScreenUrlBuilder(this.viewModel, this.screenId, this.argument, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UrlViewModel urlViewModel = this.viewModel;
        String pageUrl = urlViewModel.urlBuilder.getPageUrl(this.screenId, this.argument);
        String str = this.screenId;
        StringBuilder create = new StringBuilder(pageUrl);
        // The compression agreement screen gets no path suffix.
        if (!str.equals(ScreenId.AgreementCompression.INSTANCE.getRawValue())) {
            // A slash is added only when it is missing, so a/b and a/b/ both become a/b/102, with
            // no double slash.
            if (!StringsKt.endsWith(pageUrl, "/", false)) {
                create.append("/");
            }
            create.append("102");
        }
        // LiveData.setValue must be called on the main thread, so this body has to be launched
        // there.
        urlViewModel.urlEvent.setValue(create.toString());
        return Unit.INSTANCE;
    }
}
