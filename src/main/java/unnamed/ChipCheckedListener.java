/*
 * Forwards a checked-state change on the button to the chip's two optional listeners, the
 * MaterialCheckable one first and then the CompoundButton one, and skips either one when it is
 * null.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        // This listener receives the chip itself, while the one below receives the compoundButton
        // that fired the change.
        MaterialCheckable.OnCheckedChangeListener checkableListener = chip.j;
        if (checkableListener != null) {
            checkableListener.onCheckedChanged(chip, isChecked);
        }
        CompoundButton.OnCheckedChangeListener buttonListener = chip.i;
        if (buttonListener != null) {
            buttonListener.onCheckedChanged(compoundButton, isChecked);
        }
    }

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }
}
