package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties the back dispatcher to the activity's lifecycle: once the activity is created, the
 * dispatcher gets the activity's platform back dispatcher.
 */
public final class DispatcherLifecycleObserver implements LifecycleEventObserver {
    public final byte kind;
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public DispatcherLifecycleObserver(OnBackPressedDispatcher dispatcher, ComponentActivity activity, byte kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other events leave the dispatcher as it is.
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
