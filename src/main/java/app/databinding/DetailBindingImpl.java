/*
 * Builds the binding for layout_drawer by mapping its inflated views into 53 slots and handing
 * views to the AbstractDetailBinding constructor by position. No variables or observables exist,
 * so the only state is dirtyFlags, guarded by the instance lock: invalidateAll sets it to 1 and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it. create must be
 * given the inflated root of the layout, because it reads slot 0 as a ConstraintLayout and clears
 * its tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class DetailBindingImpl extends AbstractDetailBinding {
    /**
     * Defaults to 0, unlike the classes that start at -1, so hasPendingBindings() reports nothing pending until invalidateAll()
     * is called.
     */
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array
    public static final SparseIntArray idToIndex;

    static {
        // Each of the 52 view ids gets its own slot from 1 to 52 with no gaps; slot 0 is left for
        // the root, and the size 53 passed to mapBindings must stay one larger than the highest
        // slot.
        idToIndex = new SparseIntArray();
        idToIndex.put(2131231114, 1);
        idToIndex.put(2131231109, 2);
        idToIndex.put(2131230777, 3);
        idToIndex.put(2131230776, 4);
        idToIndex.put(2131230774, 5);
        idToIndex.put(2131230775, 6);
        idToIndex.put(2131231132, 7);
        idToIndex.put(2131231089, 8);
        idToIndex.put(2131231145, 9);
        idToIndex.put(2131231125, 10);
        idToIndex.put(2131231119, 11);
        idToIndex.put(2131231229, 12);
        idToIndex.put(2131231233, 13);
        idToIndex.put(2131231122, 14);
        idToIndex.put(2131231120, 15);
        idToIndex.put(2131231121, 16);
        idToIndex.put(2131231124, 17);
        idToIndex.put(2131231123, 18);
        idToIndex.put(2131231133, 19);
        idToIndex.put(2131231533, 20);
        idToIndex.put(2131231534, 21);
        idToIndex.put(2131231136, 22);
        idToIndex.put(2131231134, 23);
        idToIndex.put(2131231135, 24);
        idToIndex.put(2131231138, 25);
        idToIndex.put(2131231137, 26);
        idToIndex.put(2131231126, 27);
        idToIndex.put(2131231298, 28);
        idToIndex.put(2131231299, 29);
        idToIndex.put(2131231129, 30);
        idToIndex.put(2131231127, 31);
        idToIndex.put(2131231128, 32);
        idToIndex.put(2131231131, 33);
        idToIndex.put(2131231130, 34);
        idToIndex.put(2131231139, 35);
        idToIndex.put(2131231577, 36);
        idToIndex.put(2131231578, 37);
        idToIndex.put(2131231142, 38);
        idToIndex.put(2131231140, 39);
        idToIndex.put(2131231141, 40);
        idToIndex.put(2131231144, 41);
        idToIndex.put(2131231143, 42);
        idToIndex.put(2131231117, 43);
        idToIndex.put(2131231115, 44);
        idToIndex.put(2131231084, 45);
        idToIndex.put(2131231116, 46);
        idToIndex.put(2131231118, 47);
        idToIndex.put(2131231088, 48);
        idToIndex.put(2131231228, 49);
        idToIndex.put(2131231110, 50);
        idToIndex.put(2131231112, 51);
        idToIndex.put(2131231111, 52);
    }

    /**
     * Only forwards to the base constructor and never touches dirtyFlags, so an instance built
     * directly, not through create, starts with the flag at 0.
     */
    public DetailBindingImpl(DataBindingComponent binder, View root, View rootDivider, TextView titleText, ConstraintLayout container, View leftIcon, View rightIcon, View badge, ImageView statusIcon, View separator, MaterialButton keyButton1, MaterialButton keyButton2, MaterialButton keyButton3, MaterialButton keyButton4, MaterialButton keyButton5, MaterialButton keyButton6, MaterialButton keyButton7, MaterialButton keyButton8, MaterialButton keyButton9, MaterialButton keyButton10, MaterialButton keyButton11, MaterialButton keyButton12, MaterialButton keyButton13, MaterialButton keyButton14, MaterialButton keyButton15, MaterialButton keyButton16, MaterialButton keyButton17, MaterialButton keyButton18, MaterialButton keyButton19, MaterialButton keyButton20, MaterialButton keyButton21, MaterialButton keyButton22, MaterialButton keyButton23, MaterialButton keyButton24, MaterialButton keyButton25, MaterialButton keyButton26, MaterialButton keyButton27, MaterialButton keyButton28, MaterialButton keyButton29, MaterialButton keyButton30, MaterialButton keyButton31, Group contentGroup, ImageView leadingIcon, LinearLayout leadingPanel, ImageView secondaryIcon, LinearLayout secondaryPanel, ImageView tertiaryIcon, LinearLayout tertiaryPanel, ImageView quaternaryIcon, LinearLayout quaternaryPanel) {
        super(binder, root,
                rootDivider, titleText, container, leftIcon, rightIcon, badge, statusIcon, separator, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, keyButton12, keyButton13, keyButton14, keyButton15, keyButton16, keyButton17, keyButton18, keyButton19, keyButton20, keyButton21, keyButton22, keyButton23, keyButton24, keyButton25, keyButton26, keyButton27, keyButton28, keyButton29, keyButton30, keyButton31, contentGroup, leadingIcon, leadingPanel, secondaryIcon, secondaryPanel, tertiaryIcon, tertiaryPanel, quaternaryIcon, quaternaryPanel);
    }

    /**
     * Builds the binding of layout_drawer from its inflated views. DataBinderMapperImpl calls it
     * once the root tag has matched.
     */
    public static DetailBindingImpl create(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once, putting the root in slot 0 and each view whose id
        // is in idToIndex at its mapped slot; the null argument means no included layouts are
        // tracked.
        Object[] bindings = mapBindings(component, view, 53, null, DetailBindingImpl.idToIndex);
        // Each cast must match the class the layout declares for that id, otherwise
        // ClassCastException is thrown before the binding exists; a slot whose id is missing from
        // the tree stays null and passes the cast as null.
        View userDivider = (View) bindings[5];
        TextView userName = (TextView) bindings[6];
        ImageView userArrow = (ImageView) bindings[4];
        ConstraintLayout userLayout = (ConstraintLayout) bindings[3];
        View footerDivider = (View) bindings[45];
        View footerBottomDivider = (View) bindings[48];
        View menuDivider = (View) bindings[8];
        ImageView userIcon = (ImageView) bindings[2];
        View versionDivider = (View) bindings[50];
        ImageView versionIcon = (ImageView) bindings[52];
        TextView versionText = (TextView) bindings[51];
        ImageView closeIcon = (ImageView) bindings[1];
        MaterialButton footerSecondButton = (MaterialButton) bindings[44];
        MaterialButton footerThirdButton = (MaterialButton) bindings[46];
        // Locals are declared in no slot order; only their position in the constructor call below
        // decides the field, so slot 7 lands in keyButton18 and slot 9 in keyButton31.
        MaterialButton footerFirstButton = (MaterialButton) bindings[43];
        MaterialButton footerFourthButton = (MaterialButton) bindings[47];
        MaterialButton sectionOneButton = (MaterialButton) bindings[11];
        MaterialButton sectionOneSecondItem = (MaterialButton) bindings[15];
        MaterialButton sectionOneThirdItem = (MaterialButton) bindings[16];
        MaterialButton sectionOneFirstItem = (MaterialButton) bindings[14];
        MaterialButton sectionOneFifthItem = (MaterialButton) bindings[18];
        MaterialButton sectionOneFourthItem = (MaterialButton) bindings[17];
        MaterialButton secondMenuButton = (MaterialButton) bindings[10];
        MaterialButton sectionThreeButton = (MaterialButton) bindings[27];
        MaterialButton sectionThreeSecondItem = (MaterialButton) bindings[31];
        MaterialButton sectionThreeThirdItem = (MaterialButton) bindings[32];
        MaterialButton sectionThreeFirstItem = (MaterialButton) bindings[30];
        MaterialButton sectionThreeFifthItem = (MaterialButton) bindings[34];
        MaterialButton sectionThreeFourthItem = (MaterialButton) bindings[33];
        MaterialButton loginButton = (MaterialButton) bindings[7];
        MaterialButton sectionTwoButton = (MaterialButton) bindings[19];
        MaterialButton sectionTwoSecondItem = (MaterialButton) bindings[23];
        MaterialButton sectionTwoThirdItem = (MaterialButton) bindings[24];
        MaterialButton sectionTwoFirstItem = (MaterialButton) bindings[22];
        MaterialButton sectionTwoFifthItem = (MaterialButton) bindings[26];
        MaterialButton sectionTwoFourthItem = (MaterialButton) bindings[25];
        MaterialButton sectionFourButton = (MaterialButton) bindings[35];
        MaterialButton sectionFourSecondItem = (MaterialButton) bindings[39];
        MaterialButton sectionFourThirdItem = (MaterialButton) bindings[40];
        MaterialButton sectionFourFirstItem = (MaterialButton) bindings[38];
        MaterialButton sectionFourFifthItem = (MaterialButton) bindings[42];
        MaterialButton sectionFourFourthItem = (MaterialButton) bindings[41];
        MaterialButton firstMenuButton = (MaterialButton) bindings[9];
        // The Group from slot 49 becomes contentGroup in the constructor.
        Group extraGroup = (Group) bindings[49];
        // Each arrow goes to the constructor just before its item list: slots 12 and 13 become
        // leadingIcon and leadingPanel, 28 and 29 the secondary pair, 20 and 21 the tertiary pair,
        // 36 and 37 the quaternary pair.
        ImageView sectionOneArrow = (ImageView) bindings[12];
        LinearLayout sectionOneItems = (LinearLayout) bindings[13];
        ImageView sectionThreeArrow = (ImageView) bindings[28];
        LinearLayout sectionThreeItems = (LinearLayout) bindings[29];
        ImageView sectionTwoArrow = (ImageView) bindings[20];
        LinearLayout sectionTwoItems = (LinearLayout) bindings[21];
        ImageView sectionFourArrow = (ImageView) bindings[36];
        LinearLayout sectionFourItems = (LinearLayout) bindings[37];
        // Arguments bind by position, not by local name: slot 5 becomes rootDivider, slot 6
        // titleText, slot 3 container, slot 45 leftIcon and slot 44 keyButton1. The component
        // argument is null, so the binding does not hold the component given to create.
        DetailBindingImpl binding = new DetailBindingImpl(null, view, userDivider, userName, userLayout, footerDivider, footerBottomDivider, menuDivider, userIcon, versionDivider, footerSecondButton,
                footerThirdButton, footerFirstButton, footerFourthButton, sectionOneButton, sectionOneSecondItem, sectionOneThirdItem, sectionOneFirstItem, sectionOneFifthItem, sectionOneFourthItem, secondMenuButton,
                sectionThreeButton, sectionThreeSecondItem, sectionThreeThirdItem, sectionThreeFirstItem, sectionThreeFifthItem, sectionThreeFourthItem, loginButton, sectionTwoButton, sectionTwoSecondItem,
                sectionTwoThirdItem, sectionTwoFirstItem, sectionTwoFifthItem, sectionTwoFourthItem, sectionFourButton, sectionFourSecondItem, sectionFourThirdItem, sectionFourFirstItem, sectionFourFifthItem,
                sectionFourFourthItem, firstMenuButton, extraGroup, sectionOneArrow, sectionOneItems, sectionThreeArrow, sectionThreeItems, sectionTwoArrow, sectionTwoItems, sectionFourArrow,
                sectionFourItems);
        // Holds -1 only briefly: invalidateAll below overwrites it with 1, so a caller of create
        // sees hasPendingBindings return true either way.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so the library can look it up from that view later;
        // it runs after the tag on slot 0 has been cleared.
        binding.setRootTag(view);
        // Schedules the first executeBindings through requestRebind; that call is deferred, so
        // create returns before it runs.
        binding.invalidateAll();
        // The returned binding has its flag at 1 and a rebind pending until executeBindings clears
        // it.
        return binding;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag and writes nothing else, since no variable or observable feeds any of
        // the views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only 0 means clean. Both 1, set by invalidateAll(), and any other value count as
            // pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // The lock covers only the write. requestRebind() runs outside it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered on this binding.
        return false;
    }
}
