/*
 * A Function1 that holds many small, unrelated lookups; the variant chosen at construction picks
 * one and stays fixed for the object's life. The lookups unwrap a Context one level or narrow it
 * to an Activity, filter a coroutine context element by dispatcher type, and test single
 * characters. Others walk navigation destinations and views, fetch a NavController stored in a
 * view tag, create view models or a pooled trace packet array, and format a Cubic. Most cases cast
 * their argument to the type they expect, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.graphics.shapes.Cubic;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.R;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.tracing.Pool;
import androidx.tracing.PooledTracePacketArray;
import androidx.tracing.TraceEvent;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class SwitchFunction implements Function1 {
    /**
     * Chooses the case in invoke; values above 27 fall to the default, which ignores its String
     * argument and returns false.
     */
    public final byte variant;

    public SwitchFunction(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Context context = (Context) obj;
                Context baseContext = null;
                // Unwraps only one level, and cases 14 and 19 do the same: a Context that is not a
                // ContextWrapper yields null, and a wrapper returns its base even when that base
                // is itself a wrapper.
                if (context instanceof ContextWrapper) {
                    baseContext = ((ContextWrapper) context).getBaseContext();
                }
                return baseContext;
            }
            case 1: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 2: {
                String name = (String) obj;
                // The argument is still cast, so a non-String throws, but its value does not
                // affect the result, which is always false.
                return Boolean.FALSE;
            }
            case 3: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case 4: {
                Cubic cubic = (Cubic) obj;
                // Wraps the Cubic's toString in brackets; for example, a Cubic that prints as C
                // gives "[C]".
                return "[" + cubic + "]";
            }
            case 5:
                return obj;
            case 6: {
                Pair pair = (Pair) obj;
                // Throws ClassCastException if the first value is not a String; a null one is returned
                // as null.
                return (String) pair.getFirst();
            }
            case 7: {
                CreationExtras extras = (CreationExtras) obj;
                return new FragmentNavigator.ClearEntryStateViewModel();
            }
            case 8:
                // Cases 8 to 13 each test one boxed Character and return a Boolean; a null
                // argument throws NullPointerException on unboxing.
                return ((Character) obj).charValue() == '-';
            case 9:
                return ((Character) obj).charValue() == '-';
            case 10: {
                char c = ((Character) obj).charValue();
                return c == 'T' || c == 't';
            }
            case 11:
                return ((Character) obj).charValue() == ':';
            case 12:
                return ((Character) obj).charValue() == ':';
            case 13: {
                char c = ((Character) obj).charValue();
                // ':' is the character right after '9', so this accepts exactly '0' through '9'.
                return '0' <= c && c < ':';
            }
            case 14: {
                Context context = (Context) obj;
                Context baseContext = null;
                if (context instanceof ContextWrapper) {
                    baseContext = ((ContextWrapper) context).getBaseContext();
                }
                return baseContext;
            }
            case 15: {
                NavDestination destination = (NavDestination) obj;
                // The int id is boxed to an Integer.
                return destination.getId();
            }
            case 16: {
                NavDestination destination = (NavDestination) obj;
                NavGraph navGraph = destination.getParent();
                // Returns the parent graph only when this destination is that graph's start
                // destination. For example, a parent whose start id is 5 is returned for a
                // destination with id 5, but id 6 gives null; a destination with no parent also
                // gives null.
                if (navGraph != null && navGraph.getStartDestinationId() == destination.getId()) {
                    return destination.getParent();
                }
                return null;
            }
            case 17: {
                NavDestination destination = (NavDestination) obj;
                NavGraph navGraph = destination.getParent();
                if (navGraph != null && navGraph.getStartDestinationId() == destination.getId()) {
                    return destination.getParent();
                }
                return null;
            }
            case 18: {
                CreationExtras extras = (CreationExtras) obj;
                return new NavControllerViewModel();
            }
            case 19: {
                Context context = (Context) obj;
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                if (wrapper != null) {
                    return wrapper.getBaseContext();
                }
                return null;
            }
            case 20: {
                Context context = (Context) obj;
                return context instanceof Activity ? (Activity) context : null;
            }
            case 21: {
                NavDestination destination = (NavDestination) obj;
                return destination.getParent();
            }
            case 22: {
                NavDestination destination = (NavDestination) obj;
                NavDestination startDestination = null;
                if (destination instanceof NavGraph) {
                    NavGraph graph = (NavGraph) destination;
                    // Looks up the graph's start destination by id; any destination that is not a
                    // NavGraph gives null.
                    startDestination = graph.findNode(graph.getStartDestinationId());
                }
                return startDestination;
            }
            case 23: {
                NavDestination destination = (NavDestination) obj;
                return destination.getRoute();
            }
            case 24: {
                View view = (View) obj;
                ViewParent parent = view.getParent();
                // A parent that is not a View, or no parent at all, gives null.
                return parent instanceof View ? (View) parent : null;
            }
            case 25: {
                View view = (View) obj;
                NavController controller = null;
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or behind a WeakReference; a cleared
                // reference, a missing tag or any other tag type gives null.
                if (tag instanceof WeakReference) {
                    controller = (NavController) ((WeakReference) tag).get();
                } else if (tag instanceof NavController) {
                    controller = (NavController) tag;
                }
                return controller;
            }
            case 26: {
                Pool pool = (Pool) obj;
                TraceEvent[] traceEventArr = new TraceEvent[32];
                // Fills all 32 slots with new TraceEvent objects before handing the array,
                // together with pool, to the pooled packet.
                for (int index = 0; index < 32; index++) {
                    traceEventArr[index] = new TraceEvent();
                }
                return new PooledTracePacketArray(pool, traceEventArr);
            }
            case 27:
                // Returns boxed true only for a null argument.
                return obj == null;
            default: {
                String name = (String) obj;
                return Boolean.FALSE;
            }
        }
    }
}
