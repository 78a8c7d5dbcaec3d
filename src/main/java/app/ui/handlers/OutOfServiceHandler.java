/*
 * Six one-argument observers for the out-of-service screen, one per kind, each pushing an observed
 * value into the fragment or its share-operation panel. Kind 0 forwards errors to a toast view
 * model, 1 applies a (state, car info) pair, 2 binds a use condition, 3 binds a boolean state, and
 * 4 resets or notifies the parent activity. The default enables or disables both panel buttons.
 * Panel updates go through fragment.binding.shareOperation and are skipped while that binding is
 * null, so values that arrive after the view is gone leave the panel untouched.
 */
package app.ui.handlers;

import app.quanorex.viewmodel.ToastErrorViewModel;
import app.databinding.ButtonShareBinding;
import app.databinding.ContentBinding;
import app.ui.util.PanelAnimationUtil;
import com.ixvano.android.dcarshare.common.ErrorType;
import com.ixvano.android.dcarshare.common.ToyotaShareState;
import com.ixvano.android.dcarshare.model.data.SkbUseCondition;
import com.ixvano.android.dcarshare.model.data.ToyotaShareCarInfo;
import com.ixvano.android.dcarshare.ui.fragment.OutOfServiceFragment;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import app.core.Logger;

public final class OutOfServiceHandler extends Lambda implements Function1 {
    public final int kind;
    public final OutOfServiceFragment fragment;

    public OutOfServiceHandler(OutOfServiceFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind above 4 lands in the default button-enabling branch.
        switch (this.kind) {
            case 0: {
                // stateLazy is unwrapped to the ToastErrorViewModel on each call, and the error is
                // posted there rather than shown here.
                ErrorType errorType = (ErrorType) obj;
                ((ToastErrorViewModel) ((Lazy) this.fragment.stateLazy).getValue()).postError(errorType);
                return Unit.INSTANCE;
            }
            case 1: {
                Pair pair = (Pair) obj;
                ToyotaShareState toyotaShareState = (ToyotaShareState) pair.getFirst();
                ToyotaShareCarInfo toyotaShareCarInfo = (ToyotaShareCarInfo) pair.getSecond();
                Objects.toString(toyotaShareState);
                Objects.toString(toyotaShareCarInfo);
                Object[] logArgs = new Object[0];
                Logger.log(logArgs);
                OutOfServiceFragment outOfServiceFragment = this.fragment;
                ButtonShareBinding buttonShareBinding;
                ContentBinding contentBinding;
                // Car info is bound only when it and both bindings are present; the share state
                // below is applied in every case, even when the car info is null.
                if (!(toyotaShareCarInfo == null || (buttonShareBinding = outOfServiceFragment.binding) == null || (contentBinding = buttonShareBinding.shareOperation) == null)) {
                    PanelAnimationUtil.bindCarInfo(contentBinding, toyotaShareCarInfo);
                }
                outOfServiceFragment.onShareState(toyotaShareState);
                return Unit.INSTANCE;
            }
            case 2: {
                SkbUseCondition skbUseCondition = (SkbUseCondition) obj;
                ButtonShareBinding buttonShareBinding;
                ContentBinding contentBinding;
                // A null condition leaves the panel as it was rather than clearing it.
                if (!(skbUseCondition == null || (buttonShareBinding = this.fragment.binding) == null || (contentBinding = buttonShareBinding.shareOperation) == null)) {
                    PanelAnimationUtil.bindUseCondition(contentBinding, skbUseCondition);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The Boolean is unboxed before the binding check, so a null value throws even
                // when the view is gone.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ButtonShareBinding buttonShareBinding = this.fragment.binding;
                ContentBinding contentBinding;
                if (!(buttonShareBinding == null || (contentBinding = buttonShareBinding.shareOperation) == null)) {
                    PanelAnimationUtil.bindBooleanState(contentBinding, booleanValue);
                }
                return Unit.INSTANCE;
            }
            case 4:
                // true resets the parent activity and false notifies it; neither value is a no-op.
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.resetParentActivity();
                } else {
                    this.fragment.notifyParentActivity();
                }
                return Unit.INSTANCE;
            default: {
                // Both buttons always take the same enabled state.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ButtonShareBinding buttonShareBinding = this.fragment.binding;
                ContentBinding contentBinding;
                if (!(buttonShareBinding == null || (contentBinding = buttonShareBinding.shareOperation) == null)) {
                    contentBinding.firstButton.setEnabled(booleanValue);
                    contentBinding.secondButton.setEnabled(booleanValue);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
