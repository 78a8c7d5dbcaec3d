package app.databinding;

import android.view.View;

/**
 * Base that holds two included child bindings.
 */
public abstract class QuanoRexPartsBaseBinding extends f0.f_2 {

    @SuppressWarnings("unused")
    public static final int sIdNone = 0;

    public final QuanoRexSummaryBinding firstPart;
    public final QuanoRexActionBinding secondPart;

    public QuanoRexPartsBaseBinding(f0.b_2 bindingComponent, View root,
        QuanoRexSummaryBinding firstPart, QuanoRexActionBinding secondPart) {
        // The 2 is the count of local fields, one for each child binding.
        super(bindingComponent, root, 2);
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

}
