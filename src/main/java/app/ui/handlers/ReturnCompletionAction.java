/*
 * Button action of the return-completion dialog. It pops the dialog, then asks the session's
 * UrlRouterViewModel to post a return confirmation, using the business code of the current content
 * and the AfterReturn modal type.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.common.ModalType;
import com.ixvano.android.dcarshare.ui.fragment.ReturnCompletionDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.navigation.FragmentNavigator;

import app.quanorex.viewmodel.UrlRouterViewModel;

public final class ReturnCompletionAction extends Lambda implements Function0 {
    public final ReturnCompletionDialogFragment fragment;

    public ReturnCompletionAction(ReturnCompletionDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ReturnCompletionDialogFragment fragment = this.fragment;

        // Navigation back is requested first and the confirmation is posted after it, in that
        // order.
        FragmentNavigator.navigateBack(fragment);

        UrlRouterViewModel viewModel = fragment.getSession();
        String businessCode = fragment.getContentViewModel().content.getBusinessCode();
        String rawValue = ModalType.AfterReturn.INSTANCE.getRawValue();

        viewModel.postReturnConfirmation(businessCode, rawValue);

        return Unit.INSTANCE;
    }
}
