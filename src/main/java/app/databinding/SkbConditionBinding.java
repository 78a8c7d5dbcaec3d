package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import f0.b_2;
import l1.m_2;

/**
 * Two-button binding whose pending state also covers the included slider card.
 */
public final class SkbConditionBinding extends ButtonPairBinding {

    /**
     * The included layout is at index 0 with slot 2; the other entries fill slots 1 and 3 to 7, so
     * the table holds 8.
     */
    public static final m_2 INCLUDED_LAYOUTS = new m_2(8);
    public static final SparseIntArray VIEW_IDS;

    static {
        //@formatter:off
        INCLUDED_LAYOUTS.H(0,
                new int[] {2},
                new int[] {2131427541},
                new String[] {"partial_skb_use_condition"});
        //@formatter:on
        VIEW_IDS = new SparseIntArray();
        // Slot 2 is skipped here because the included layout takes it.
        VIEW_IDS.put(2131231563, 1);
        VIEW_IDS.put(2131231805, 3);
        VIEW_IDS.put(2131231391, 4);
        VIEW_IDS.put(2131231023, 5);
        VIEW_IDS.put(2131230899, 6);
        VIEW_IDS.put(2131231695, 7);
    }

    public long pendingFlags;


    public SkbConditionBinding(b_2 binderComp, View root, MaterialButton acceptButton, SliderCardBaseBinding buttonBase, TextView itemInfo, View itemDetail, MaterialButton declineButton) {
        super(binderComp, root, acceptButton, buttonBase, itemInfo, itemDetail, declineButton);
    }

    /**
     * Clears the pending flag, then calls into the included binding.
     */
    @Override
    public final void N() {
        // The included binding is reset outside this lock so the two bindings' locks are never
        // nested.
        synchronized (this) {
            pendingFlags = 0L;
        }
        buttonBase.O();
    }

    /**
     * Whether this binding or the included one still has a pending change.
     */
    @Override
    public final boolean Q() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        // Pending if either this binding or the slider card has an unapplied change.
        if (buttonBase.Q()) return true;
        return false;
    }

    /**
     * Marks a change as pending here and in the included binding.
     */
    @Override
    public final void S() {
        synchronized (this) {
            // Bit 2 marks this binding; the included one is marked separately below.
            pendingFlags = 2L;
        }
        buttonBase.S();
        V();
    }
}
