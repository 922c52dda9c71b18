/*
 * Runnable that performs one ComponentActivity action chosen by kind. Kind 0 passes the activity
 * to the static ComponentActivity.e, and any other value calls invalidateMenu on the activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ComponentActivityTask implements Runnable {
    public final byte kind;
    public final ComponentActivity activity;

    public ComponentActivityTask(ComponentActivity componentActivity, byte kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                ComponentActivity.e(activity);
                return;
            default: {
                activity.invalidateMenu();
                return;
            }
        }
    }
}
