/*
 * A Kotlin no-argument function over a NavController whose kind picks the action: kind 0 sets the
 * enabled state of the controller's back-pressed callback from h and a() and returns Unit, and any
 * other kind builds a new NavInflater from the controller's a field and b_2.t.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavControllerFunction implements Function0 {
    public final byte kind;
    public final NavController controller;

    public NavControllerFunction(NavController navController, byte kind) {
        this.kind = kind;
        this.controller = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        NavController navController = this.controller;
        switch (kind) {
            case 0: {
                OnBackPressedCallback callback = navController.g;
                // Back handling is enabled only when more than one entry is on the stack.
                boolean enabled;
                // With h set, a() returning 2 enables the callback while 1 or 0 disables it; with
                // h clear it is disabled whatever a() returns.
                if (navController.h) {
                    int count = navController.a();
                    enabled = true;
                    if (count <= 1) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                callback.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            default: {
                // A new inflater is built on every call; none is kept.
                return new NavInflater(navController.a, navController.b_2.t);
            }
        }
    }
}
