/*
 * A one-argument callback for SkbUseStartDialogFragment whose caseId picks what the incoming value
 * means. Case 0 takes a dismiss flag and case 1 a visibility flag. Case 2 takes a SkbUseCondition
 * to bind into the view. Any other case takes a URL to open. Cases 1 and 2 touch the view only
 * while the fragment's binding is non-null.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.ConditionBinder;
import app.databinding.ButtonPairBinding;
import app.databinding.SliderCardBaseBinding;

import com.ixvano.android.dcarshare.model.data.SkbUseCondition;
import com.ixvano.android.dcarshare.ui.MainActivity;
import com.ixvano.android.dcarshare.ui.fragment.SkbUseStartDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkbUseStartHandler extends Lambda implements Function1 {
    public final int caseId;
    public final SkbUseStartDialogFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0:
                // False is ignored. True clears the callback first and only then dismisses the
                // dialog.
                if (((Boolean) value).booleanValue()) {
                    SkbUseStartDialogFragment skbUseStartDialogFragment = this.fragment;
                    skbUseStartDialogFragment.clearCallback();
                    skbUseStartDialogFragment.dismissSkb();
                }
                return Unit.INSTANCE;
            case 1:
                boolean isVisible = ((Boolean) value).booleanValue();
                ButtonPairBinding buttonPairBinding = this.fragment.binding;
                // A null binding leaves view null, so the update is skipped instead of throwing.
                View view = buttonPairBinding != null ? buttonPairBinding.itemDetail : null;
                if (view != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden detail item takes up no
                    // space.
                    view.setVisibility(isVisible ? 0 : 8);
                }
                return Unit.INSTANCE;
            case 2:
                SkbUseCondition skbUseCondition = (SkbUseCondition) value;
                // A null condition changes nothing, so the previously bound values stay on screen.
                if (skbUseCondition != null) {
                    ButtonPairBinding buttonPairBinding2 = this.fragment.binding;
                    if (buttonPairBinding2 != null) {
                        SliderCardBaseBinding sliderCardBaseBinding = buttonPairBinding2.buttonBase;
                        Intrinsics.checkNotNullExpressionValue(sliderCardBaseBinding, "condition");
                        ConditionBinder.bind(sliderCardBaseBinding, skbUseCondition);
                        boolean isValid = skbUseCondition.isValid();
                        // The accept button and the info view move in opposite directions. A valid
                        // condition enables the button and hides itemInfo, and an invalid one
                        // disables the button and shows itemInfo.
                        buttonPairBinding2.acceptButton.setEnabled(isValid);
                        View labelView = buttonPairBinding2.itemInfo;
                        Intrinsics.checkNotNullExpressionValue(labelView, "connectionHelp");
                        labelView.setVisibility(isValid ? 8 : 0);
                    }
                }
                return Unit.INSTANCE;
            default:
                String url = (String) value;
                FragmentActivity activity = this.fragment.getActivity();
                // Any other activity type, or no activity at all, makes this a no-op.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    // A null URL throws here, but only when a MainActivity is present.
                    Intrinsics.checkNotNull(url);
                    mainActivity.navigateToUrl(url);
                }
                return Unit.INSTANCE;
        }
    }

    public SkbUseStartHandler(SkbUseStartDialogFragment skbUseStartDialogFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = skbUseStartDialogFragment;
    }
}
