/*
 * Abstract binding base that stores two included sub-bindings, a summary part and an action part,
 * and builds itself from a layout through inflate().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QuanoRexPartsBaseBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final QuanoRexSummaryBinding firstPart;
    public final QuanoRexActionBinding secondPart;

    public QuanoRexPartsBaseBinding(DataBindingComponent bindingComponent, View root,
        QuanoRexSummaryBinding firstPart, QuanoRexActionBinding secondPart) {
        // Two local fields, one per included binding, numbered 0 and 1 for a subclass's
        // onFieldChange.
        super(bindingComponent, root, 2);
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    /**
     * No parent is given, so the caller attaches the binding's root view itself.
     */
    public static QuanoRexPartsBaseBinding inflate(LayoutInflater inflater) {
        // fragment_dialog_date_picker
        return DataBindingUtil.inflate(inflater, 2131427384, null, false);
    }
}
