// Stand-in for androidx.activity's OnBackPressedDispatcher: keeps the platform back dispatcher it is handed.
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

public final class OnBackPressedDispatcher {
    public OnBackInvokedDispatcher invoker;

    public final void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invoker = invoker;
    }
}
