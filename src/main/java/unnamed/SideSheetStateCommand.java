/*
 * An accessibility action that moves a SideSheetBehavior to a state fixed at construction and
 * always reports the action as handled.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateCommand implements AccessibilityViewCommand {
    public final SideSheetBehavior sheet;
    public final byte state;

    public SideSheetStateCommand(SideSheetBehavior sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        // The int is narrowed to a byte, so values outside -128 to 127 wrap before reaching
        // setState.
        this.state = (byte) state;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        this.sheet.setState(this.state);
        return true;
    }
}
