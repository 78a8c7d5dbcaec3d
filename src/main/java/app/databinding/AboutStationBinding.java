/*
 * Holds the views and included bindings of a reservation status screen as final fields, which a
 * concrete subclass fills through this constructor, plus a viewModel field that callers assign
 * afterwards. The ViewDataBinding base handles rebinding; this class only stores references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.handlers.OcspRequestData;

/**
 * Abstract binding for the car share status layout (layout_reservation_orix), built from seven
 * included child bindings plus its own views; viewModel is a mutable field that stays outside the
 * constructor.
 */
public abstract class AboutStationBinding extends ViewDataBinding {

    /**
     * The three help rows use the same SingleTextBinding type, so a swap of their slots would not
     * fail to compile.
     */
    public final SingleTextBinding aboutKeyRegistration;

    public final SingleTextBinding aboutKeyAndRefueling;

    public final SingleTextBinding aboutAccident;

    /**
     * A button row that is its own binding; its buttons are reached through it, not through fields
     * here.
     */
    public final TripleButtonBinding buttonGroup;

    /**
     * Typed as the abstract base, so any GroupedTextsBindingBase subclass can fill the slot.
     */
    public final GroupedTextsBindingBase helpBinding;

    public final TwoIconOneTextBinding carLabel;

    /**
     * Setting a ConstraintLayout Group's visibility sets that of every view it references at once.
     */
    public final Group groupNote;

    public final View reservationBottomSpace;

    public final ConstraintLayout reservationContainer;

    public final MaterialButton howToUnlockButton;

    public final TwoTextBinding stateLabel;

    public final ImageView vehicleImage;

    /**
     * Not set in the constructor, so it is null until assigned.
     */
    public OcspRequestData viewModel;

    /**
     * Each argument is stored as given and none is checked for null, so a missing view stays null
     * in its field.
     */
    public AboutStationBinding(DataBindingComponent _bindingComponent, View _root,
        SingleTextBinding aboutKeyRegistration, SingleTextBinding aboutKeyAndRefueling,
        SingleTextBinding aboutAccident, TripleButtonBinding buttonGroup,
        GroupedTextsBindingBase helpBinding, TwoIconOneTextBinding carLabel, Group groupNote,
        View reservationBottomSpace, ConstraintLayout reservationContainer,
        MaterialButton howToUnlockButton, TwoTextBinding stateLabel, ImageView vehicleImage) {
        // The last argument 7 is the count of local fields, one for each included child binding.
        super(_bindingComponent, _root, 7);
        this.aboutKeyRegistration = aboutKeyRegistration;
        this.aboutKeyAndRefueling = aboutKeyAndRefueling;
        this.aboutAccident = aboutAccident;
        this.buttonGroup = buttonGroup;
        this.helpBinding = helpBinding;
        this.carLabel = carLabel;
        this.groupNote = groupNote;
        this.reservationBottomSpace = reservationBottomSpace;
        this.reservationContainer = reservationContainer;
        this.howToUnlockButton = howToUnlockButton;
        this.stateLabel = stateLabel;
        this.vehicleImage = vehicleImage;
    }

}
