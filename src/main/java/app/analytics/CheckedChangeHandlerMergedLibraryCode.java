/*
 * Passes a Chip's checked-state change on to the listener stored in the chip's i field.
 */
package app.analytics;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Library code the minifier had merged into CheckedChangeHandler (Material's Chip forwarding a
 * change to its own listener), in its first-commit text. The library itself is on the class path;
 * kept here, not compiled.
 */
final class CheckedChangeHandlerMergedLibraryCode {
    /**
     * Every mode takes the default branch, so the value of mode does not change the behaviour.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checkedDoNotAskAgain) {
        switch (this.mode) {
            default: {
                final CompoundButton.OnCheckedChangeListener listener = ((Chip)this.target).i;
                // The Chip may have no listener set, so the call is guarded.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, checkedDoNotAskAgain);
                }
                return;
            }
        }
    }
}
