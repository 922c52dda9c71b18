/*
 * Runnable that applies a posted integer to a Material component, chosen by kind. Kind 0 sets a
 * MaterialButton's icon size to the value. Any other value passes the value to SideSheetBehavior.c
 * together with the sheet's view and false.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class DelayedActionRunner implements Runnable {

    public final byte kind;
    public final Object target;
    public final int value;

    public DelayedActionRunner(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int i = this.value;
        Object obj = this.target;
        View view = null;
        switch (kind) {
            case 0: {
                MaterialButton button = (MaterialButton) obj;
                button.setIconSize(i);
                break;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // The behavior reaches its view through the Reference p. When p is null, or its
                // referent has been cleared so get returns null, the task does nothing.
                Reference reference = sideSheetBehavior.p;
                if (reference != null) {
                    view = (View) reference.get();
                }
                if (view != null) {
                    sideSheetBehavior.c(view, i, false);
                    break;
                }
                break;
            }
        }
    }
}
