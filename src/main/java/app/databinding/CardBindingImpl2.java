/*
 * Concrete binding for a layout with three MaterialCardViews and no expressions. create() walks
 * the inflated tree into a 25-slot array, builds the binding from nine of those slots, tags the
 * root with the binding and invalidates it. The other fifteen looked-up views are cast into locals
 * and are not kept. A single dirty bit guarded by the binding's monitor is the only state:
 * invalidateAll() sets it, executeBindings() clears it and updates no view, and
 * hasPendingBindings() reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardBindingImpl2 extends CardBinding {

    /**
     * Ids map to slots 1 to 24. Together with the root in slot 0, this accounts for all 25 slots
     * passed to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231223, 1);
        sViewsWithIds.put(2131231216, 2);
        sViewsWithIds.put(2131230984, 3);
        sViewsWithIds.put(2131231848, 4);
        sViewsWithIds.put(2131231846, 5);
        sViewsWithIds.put(2131231847, 6);
        sViewsWithIds.put(2131231845, 7);
        sViewsWithIds.put(2131231148, 8);
        sViewsWithIds.put(2131231843, 9);
        sViewsWithIds.put(2131230982, 10);
        sViewsWithIds.put(2131231464, 11);
        sViewsWithIds.put(2131231461, 12);
        sViewsWithIds.put(2131231460, 13);
        sViewsWithIds.put(2131231462, 14);
        sViewsWithIds.put(2131231463, 15);
        sViewsWithIds.put(2131231459, 16);
        sViewsWithIds.put(2131231147, 17);
        sViewsWithIds.put(2131231842, 18);
        sViewsWithIds.put(2131230981, 19);
        sViewsWithIds.put(2131231071, 20);
        sViewsWithIds.put(2131231068, 21);
        sViewsWithIds.put(2131231066, 22);
        sViewsWithIds.put(2131231069, 23);
        sViewsWithIds.put(2131231065, 24);
    }

    public CardBindingImpl2(DataBindingComponent bindingComponent, View root, MaterialCardView bottomCard,
            MaterialButton bottomFirstButton, MaterialButton bottomSecondButton, Group bottomFirstGroup,
            Group bottomSecondGroup, MaterialButton fourthButton, TextView titleText, MaterialButton thirdButton,
            TextView titleSubText) {
        super(bindingComponent, root, bottomCard, bottomFirstButton, bottomSecondButton, bottomFirstGroup,
                bottomSecondGroup, fourthButton, titleText, thirdButton, titleSubText);
    }

    /**
     * Builds the binding of fragment_tutorial from its inflated views. DataBinderMapperImpl calls
     * it once the root tag has matched.
     */
    public static CardBindingImpl2 create(DataBindingComponent component, View view) {
        // Each cast below assumes the view found for that id has the named type. A mismatch throws
        // ClassCastException while the binding is being created.
        Object[] bindings = mapBindings(component, view, 25, null, CardBindingImpl2.sViewsWithIds);
        MaterialCardView lastCard = (MaterialCardView) bindings[19];
        MaterialCardView middleCard = (MaterialCardView) bindings[10];
        MaterialCardView firstCard = (MaterialCardView) bindings[3];
        MaterialButton lastButton = (MaterialButton) bindings[24];
        ImageView lastImage = (ImageView) bindings[22];
        TextView lastTitle = (TextView) bindings[21];
        TextView lastMessage = (TextView) bindings[23];
        TextView lastHeading = (TextView) bindings[20];
        MaterialButton middleNextButton = (MaterialButton) bindings[17];
        ImageView firstArrow = (ImageView) bindings[8];
        Group middleGroup = (Group) bindings[2];
        Group firstGroup = (Group) bindings[1];
        MaterialButton middleBackButton = (MaterialButton) bindings[16];
        ImageView middleImage = (ImageView) bindings[13];
        TextView middleTitle = (TextView) bindings[12];
        TextView middleMessage = (TextView) bindings[14];
        TextView middleNote = (TextView) bindings[15];
        TextView middleHeading = (TextView) bindings[11];
        ImageView middleArrow = (ImageView) bindings[18];
        ImageView firstIndicator = (ImageView) bindings[9];
        MaterialButton firstNextButton = (MaterialButton) bindings[7];
        ImageView firstImage = (ImageView) bindings[5];
        TextView firstMessage = (TextView) bindings[6];
        TextView firstTitle = (TextView) bindings[4];
        // Only nine of the 24 looked-up views are kept, as the base class's final fields. After
        // this method returns, the rest can be reached only through the view tree.
        CardBindingImpl2 binding = new CardBindingImpl2(null, view, firstCard, lastButton, middleNextButton, middleGroup, firstGroup, middleBackButton, middleNote, firstNextButton,
                firstMessage);
        // -1 marks every bit dirty for the moment between construction and invalidateAll(), which
        // narrows the value to 1.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so that later lookups on this view return it. This runs
        // before invalidateAll(), so the binding is fully set up when the rebind is requested.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag under the lock is the whole pass.
            // A later hasPendingBindings() returns false until the next invalidateAll().
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after create() the flag is 1, so this returns true; after
            // executeBindings() it is 0, and this returns false.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only bit. invalidateAll() always marks the binding dirty before requestRebind()
            // schedules work.
            mDirtyFlags = 1L;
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
