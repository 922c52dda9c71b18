/*
 * A Function1 applied to one observer-map entry of a LifecycleRegistry; it moves that observer's
 * state one event at a time toward registry.i and dispatches each event with the stored owner.
 * Variant 0 walks the state down, and every other variant walks it up. Both loops stop early when
 * registry.g is true or when the observer's key is gone from registry.c. Each dispatch is
 * bracketed by pushing a state onto registry.h and then removing the last element of that list.
 */
package unnamed;

import androidx.lifecycle.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ObserverStateSyncer implements Function1 {
    /**
     * 0 selects the downward walk; every other value selects the upward walk.
     */
    public final byte variant;
    public final LifecycleRegistry registry;
    public final LifecycleOwner owner;

    public ObserverStateSyncer(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, byte variant) {
        this.variant = variant;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Steps the observer down until it reaches the registry's state.
                Map.Entry<LifecycleObserver, LifecycleRegistry.ObserverWithState> entry = (Map.Entry) obj;
                LifecycleObserver key = entry.getKey();
                LifecycleRegistry.ObserverWithState value = entry.getValue();
                // For example, going from RESUMED toward CREATED dispatches ON_PAUSE and then
                // ON_STOP, since each dispatched event leaves the observer in that event's target
                // state.
                while (value.a.compareTo(this.registry.i) > 0 && !this.registry.g) {
                    FastSafeIterableMap<LifecycleObserver, LifecycleRegistry.ObserverWithState> observerMap = this.registry.c;
                    // The key is checked again before each event, so an observer removed during an
                    // earlier dispatch gets no further events.
                    if (!observerMap.a.containsKey(key)) {
                        break;
                    }
                    Lifecycle.Event downEvent = Lifecycle.Event.Companion.downFrom(value.a);
                    if (downEvent == null) {
                        // downFrom yields null when no event leads down from the state; the helper
                        // then throws an IllegalStateException whose message is this prefix
                        // followed by the state.
                        ThrowHelper.throwIllegalStatePrefixed(value.a, "no event down from ");
                        return null;
                    }
                    // The target state is added to registry.h before dispatch, and its last entry
                    // is removed afterward.
                    this.registry.h.add(downEvent.getTargetState());
                    value.dispatchEvent(this.owner, downEvent);
                    CollectionsKt.removeLast(this.registry.h);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Steps the observer up until it reaches the registry's state.
                Map.Entry<LifecycleObserver, LifecycleRegistry.ObserverWithState> entry = (Map.Entry) obj;
                LifecycleObserver key = entry.getKey();
                LifecycleRegistry.ObserverWithState value = entry.getValue();
                while (value.a.compareTo(this.registry.i) < 0 && !this.registry.g) {
                    FastSafeIterableMap<LifecycleObserver, LifecycleRegistry.ObserverWithState> observerMap = this.registry.c;
                    if (!observerMap.a.containsKey(key)) {
                        break;
                    }
                    // Unlike the downward walk, the state pushed here is the observer's current
                    // state, and it is pushed before the up event is computed.
                    this.registry.h.add(value.a);
                    Lifecycle.Event upEvent = Lifecycle.Event.Companion.upFrom(value.a);
                    if (upEvent == null) {
                        ThrowHelper.throwIllegalStatePrefixed(value.a, "no event up from ");
                        return null;
                    }
                    value.dispatchEvent(this.owner, upEvent);
                    CollectionsKt.removeLast(this.registry.h);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
