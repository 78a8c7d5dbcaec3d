/*
 * Declares typed fields for a layout of five MaterialButtons and four TextViews, which a subclass
 * fills once through the constructor. inflate is the entry point: it asks DataBindingUtil to
 * inflate the layout resource and returns the binding its mapper produces, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractButtonBarBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so Java does not treat it as a compile-time
     * constant and other classes read the field at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public final MaterialButton optionButton1;
    public final MaterialButton optionButton2;
    public final MaterialButton optionButton3;
    public final MaterialButton optionButton4;
    public final MaterialButton optionButton5;
    public final TextView captionLabel1;
    public final TextView captionLabel2;
    public final TextView captionLabel3;
    public final TextView captionLabel4;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractButtonBarBinding(DataBindingComponent bc, View root, MaterialButton optionButton1,
                                    MaterialButton optionButton2, MaterialButton optionButton3, MaterialButton optionButton4,
                                    MaterialButton optionButton5, TextView captionLabel1, TextView captionLabel2,
                                    TextView captionLabel3, TextView captionLabel4) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bc, root, 0);
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.captionLabel1 = captionLabel1;
        this.captionLabel2 = captionLabel2;
        this.captionLabel3 = captionLabel3;
        this.captionLabel4 = captionLabel4;
    }

    /**
     * The generic result is cast to this type on return, so a mapper that produced another binding
     * class for this resource would throw ClassCastException here.
     */
    public static AbstractButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // layout_examination_status
        return DataBindingUtil.inflate(inflater, 2131427429, parent, attachToParent);
    }
}
