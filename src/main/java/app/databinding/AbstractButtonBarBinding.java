package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds five option buttons and four caption labels, all final and set in the constructor.
 */
public abstract class AbstractButtonBarBinding extends ViewDataBinding {
    /**
     * Assigned in a static block, so it is not inlined as a compile-time constant; callers read
     * the field at run time.
     */
    public static final int DEFAULT_VALUE;
    public final MaterialButton buttonExpiredLicense;
    public final MaterialButton buttonInProgress;
    public final MaterialButton buttonNg;
    public final MaterialButton buttonNgEkyc;
    public final MaterialButton buttonOk;
    public final TextView statusExpiredLicense;
    public final TextView statusInProgress;
    public final TextView statusNg;
    public final TextView statusOk;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order is the five buttons followed by the four status captions. Since the buttons share one
     * type and the captions share another, a swap within either group would still compile.
     */
    public AbstractButtonBarBinding(DataBindingComponent bc, View root, MaterialButton buttonExpiredLicense,
                                    MaterialButton buttonInProgress, MaterialButton buttonNg, MaterialButton buttonNgEkyc,
                                    MaterialButton buttonOk, TextView statusExpiredLicense, TextView statusInProgress,
                                    TextView statusNg, TextView statusOk) {
        super(bc, root, 0);
        this.buttonExpiredLicense = buttonExpiredLicense;
        this.buttonInProgress = buttonInProgress;
        this.buttonNg = buttonNg;
        this.buttonNgEkyc = buttonNgEkyc;
        this.buttonOk = buttonOk;
        this.statusExpiredLicense = statusExpiredLicense;
        this.statusInProgress = statusInProgress;
        this.statusNg = statusNg;
        this.statusOk = statusOk;
    }

    public static AbstractButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // layout_examination_status
        return DataBindingUtil.inflate(inflater, 2131427429, parent, attachToParent);
    }
}
