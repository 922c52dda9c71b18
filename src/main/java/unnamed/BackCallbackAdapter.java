/*
 * Adapts the platform OnBackInvokedCallback to one of three back handlers chosen by the kind byte.
 * Kind 0 forwards to a MaterialBackHandler, kind 1 completes a navigation-event back input, and
 * any other value runs the target as a Runnable, so the target must match the kind or the cast
 * fails.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final byte kind;
    public final Object target;

    public BackCallbackAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        byte kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((MaterialBackHandler) obj).handleBackInvoked();
                return;
            case 1:
                ((OnBackInvokedInput) obj).dispatchOnBackCompleted();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
