// Stand-in for androidx.lifecycle's LifecycleRegistry: a Lifecycle whose observers follow its state, one event a step.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import unnamed.ObserverStateSyncer;

public class LifecycleRegistry extends Lifecycle {
    public final LifecycleOwner owner;
    public final FastSafeIterableMap<LifecycleObserver, ObserverWithState> c = new FastSafeIterableMap<>();
    // Set when the state changes or an observer is added while observers are being synced.
    public boolean g;
    // The states of the observers whose callbacks are running.
    public final ArrayList<Lifecycle.State> h = new ArrayList<>();
    public Lifecycle.State i = Lifecycle.State.INITIALIZED;
    private boolean syncing;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        Lifecycle.State initialState = i == Lifecycle.State.DESTROYED ? Lifecycle.State.DESTROYED : Lifecycle.State.INITIALIZED;
        if (c.a.putIfAbsent(observer, new ObserverWithState(observer, initialState)) == null) {
            sync();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        c.a.remove(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return i;
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(Lifecycle.State state) {
        if (i != state) {
            i = state;
            sync();
        }
    }

    private void sync() {
        // A change made from an observer's callback ends the running pass; the outer loop starts again.
        if (syncing) {
            g = true;
            return;
        }
        syncing = true;
        do {
            g = false;
            ArrayList<Map.Entry<LifecycleObserver, ObserverWithState>> entries = new ArrayList<>(c.a.entrySet());
            // Observers are stepped down newest first, then up oldest first.
            Collections.reverse(entries);
            ObserverStateSyncer backward = new ObserverStateSyncer(this, owner, (byte) 0);
            for (int index = 0; index < entries.size() && !g; index++) {
                backward.invoke(entries.get(index));
            }
            Collections.reverse(entries);
            ObserverStateSyncer forward = new ObserverStateSyncer(this, owner, (byte) 1);
            for (int index = 0; index < entries.size() && !g; index++) {
                forward.invoke(entries.get(index));
            }
        } while (g);
        syncing = false;
    }

    public static class ObserverWithState {
        public Lifecycle.State a;
        public final LifecycleEventObserver observer;

        public ObserverWithState(LifecycleObserver observer, Lifecycle.State initialState) {
            this.a = initialState;
            this.observer = Lifecycling.lifecycleEventObserver(observer);
        }

        public final void dispatchEvent(LifecycleOwner owner, Lifecycle.Event event) {
            Lifecycle.State targetState = event.getTargetState();
            observer.onStateChanged(owner, event);
            a = targetState;
        }
    }
}
