/*
 * Runnable that sets a stored drawable as a MaterialButton's icon when it runs, so the change can
 * be posted for later. Every kind value ends in the same setIcon call with the same drawable on
 * the same button.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonIconSetter implements Runnable {

    public final byte kind;
    public final MaterialButton button;
    public final Drawable icon;

    public MaterialButtonIconSetter(MaterialButton materialButton, Drawable drawable, byte kind) {
        this.kind = kind;
        this.button = materialButton;
        this.icon = drawable;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Drawable drawable = this.icon;
        MaterialButton materialButton = this.button;
        switch (kind) {
            case 0: {
                materialButton.setIcon(drawable);
                return;
            }
            default: {
                materialButton.setIcon(drawable);
                return;
            }
        }
    }
}
