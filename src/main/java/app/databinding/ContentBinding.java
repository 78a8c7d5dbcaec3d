/*
 * Stores the share-operation layout's buttons, groups, texts and included bindings as final
 * fields. How callback reaches the views is left to the concrete subclass through setCallback.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

/**
 * Base of the share-operation layout (layout_toyota_share_operation), included by
 * ButtonShareBinding and the in-use panel. Holds the two operation buttons its callers enable and
 * disable together, the car label, use condition, return time and key and lock groups that
 * app.ui.util.PanelAnimationUtil fills, and the key, extend and help buttons and help row it
 * wires. The layout's variable callback (BR id 1) is what its return (use-end) button runs.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final TwoIconOneTextBinding carLabel;
    public final MaterialButton firstButton;
    /**
     * The key and lock groups each toggle the visibility of all the views they reference together.
     */
    public final Group keyGroup;
    public final Group lockGroup;
    public final TextView returnTime;
    public final MaterialButton secondButton;
    /**
     * A slider card that is its own binding, one of the four local fields the base is told about.
     */
    public final SliderCardBaseBinding useCondition;
    public final MaterialButton keyButton;
    public final MaterialButton extendButton;
    public final MaterialButton helpButton;
    public final SingleTextBinding help;
    /** The layout's variable: run by a tap on the return (use-end) button. */
    public Function0<?> callback;

    /**
     * Arguments are stored as given; none is checked for null.
     */
    public ContentBinding(DataBindingComponent bindingComponent, View root,
            TwoIconOneTextBinding carLabel, MaterialButton firstButton, Group keyGroup,
            Group lockGroup, TextView returnTime, MaterialButton secondButton,
            SliderCardBaseBinding useCondition, MaterialButton keyButton,
            MaterialButton extendButton, MaterialButton helpButton, SingleTextBinding help) {
        // Four local fields, one for each included binding of the layout (car label, use
        // condition and two help rows).
        super(bindingComponent, root, 4);
        this.carLabel = carLabel;
        this.firstButton = firstButton;
        this.keyGroup = keyGroup;
        this.lockGroup = lockGroup;
        this.returnTime = returnTime;
        this.secondButton = secondButton;
        this.useCondition = useCondition;
        this.keyButton = keyButton;
        this.extendButton = extendButton;
        this.helpButton = helpButton;
        this.help = help;
    }

    /**
     * The concrete subclass implements this setter for the layout variable; the base only declares
     * it.
     */
    public abstract void setCallback(Function0<?> callback);
}
