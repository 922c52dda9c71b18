package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavControllerViewModelKt;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.R;
import androidx.navigation.fragment.FragmentNavigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NavDeepLink link = new NavDeepLink("http://example.com/users/{id}#sec{num}", "android.intent.action.VIEW");
    private final NavDeepLink bare = new NavDeepLink(null, null);

    private static Object fn(int variant, Object arg) {
        return new SwitchFunction((byte) variant).invoke(arg);
    }

    private static Object supply(NavDeepLink link, int type) {
        return new NavDeepLinkSupplier(link, (byte) type).invoke();
    }

    // N1
    @Test
    public void backCallbackNeedsFlagAndTwoEntries() {
        NavController controller = new NavController(context);
        Function0 refresh = new NavControllerFunction(controller, (byte) 0);
        controller.backStack.add(new NavDestination(1, "a"));
        refresh.invoke();
        assertFalse(controller.g.isEnabled());
        controller.backStack.add(new NavDestination(2, "b"));
        refresh.invoke();
        assertTrue(controller.g.isEnabled());
        controller.h = false;
        refresh.invoke();
        assertFalse(controller.g.isEnabled());
    }

    // N2
    @Test
    public void inflaterIsNewEachCall() {
        NavController controller = new NavController(context);
        Function0 inflaters = new NavControllerFunction(controller, (byte) 1);
        NavInflater inflater = (NavInflater) inflaters.invoke();
        assertSame(controller.b_2.t, inflater.navigatorProvider);
        assertNotSame(inflater, inflaters.invoke());
    }

    // N3 N7
    @Test
    public void deepLinkRegexesWithAndWithoutCase() {
        assertTrue(((Regex) supply(link, 0)).matches("HTTP://EXAMPLE.COM/users/7"));
        Regex whole = (Regex) supply(link, 6);
        assertTrue(whole.matches("http://example.com/users/7#sec2"));
        assertFalse(whole.matches("HTTP://EXAMPLE.COM/users/7#sec2"));
        assertTrue(((Regex) supply(link, 5)).matches("ANDROID.intent.action.view"));
        assertNull(supply(bare, 0));
        assertNull(supply(bare, 6));
        assertNull(supply(bare, 5));
    }

    // N4
    @Test
    public void exactDeepLinkHasNoPlaceholder() {
        assertEquals(true, supply(new NavDeepLink("http://example.com/home", null), 1));
        assertEquals(false, supply(link, 1));
        assertEquals(false, supply(bare, 1));
    }

    // N5 N6
    @Test
    public void fragmentArgumentsAndRegex() {
        Pair pair = (Pair) supply(link, 2);
        assertEquals(List.of("num"), pair.getFirst());
        assertEquals(List.of("num"), supply(link, 3));
        assertTrue(new Regex((String) supply(link, 4)).matches("sec12"));
        NavDeepLink noFragment = new NavDeepLink("http://example.com/users/{id}", null);
        assertNull(supply(noFragment, 2));
        assertEquals(List.of(), supply(noFragment, 3));
        assertNull(supply(noFragment, 4));
    }

    // N8
    @Test
    public void destinationsAndGraphs() {
        NavDestination start = new NavDestination(1, "start");
        NavDestination other = new NavDestination(2, "other");
        NavGraph graph = new NavGraph(10, "graph", 1, start, other);
        assertEquals(2, fn(15, other));
        assertSame(graph, fn(16, start));
        assertNull(fn(16, other));
        assertNull(fn(17, graph));
        assertSame(graph, fn(21, other));
        assertSame(start, fn(22, graph));
        assertNull(fn(22, start));
        assertEquals("other", fn(23, other));
    }

    // N9
    @Test
    public void viewParentAndTaggedController() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        assertSame(parent, fn(24, child));
        assertNull(fn(24, parent));
        NavController controller = new NavController(context);
        child.setTag(R.id.nav_controller_view_tag, controller);
        assertSame(controller, fn(25, child));
        parent.setTag(R.id.nav_controller_view_tag, new WeakReference<>(controller));
        assertSame(controller, fn(25, parent));
        parent.setTag(R.id.nav_controller_view_tag, new WeakReference<>(null));
        assertNull(fn(25, parent));
    }

    // N10
    @Test
    public void baseContextAndActivity() {
        for (int variant : new int[] {0, 14, 19}) {
            assertSame(context, fn(variant, new ContextWrapper(context)));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(activity, fn(20, activity));
        assertNull(fn(20, new ContextWrapper(activity)));
    }

    // N11
    @Test
    public void viewModelsMadeEachCall() {
        CreationExtras extras = new CreationExtras();
        Object model = NavControllerViewModelKt.a.create(extras);
        assertTrue(model instanceof NavControllerViewModel);
        assertNotSame(model, NavControllerViewModelKt.a.create(extras));
        assertTrue(fn(7, extras) instanceof FragmentNavigator.ClearEntryStateViewModel);
    }

    // N12 N13
    @Test
    public void observerStepsOneEventAtATime() {
        LifecycleRegistry registry = new LifecycleRegistry(() -> null);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        List<Lifecycle.Event> events = new ArrayList<>();
        registry.addObserver((LifecycleEventObserver) (owner, event) -> events.add(event));
        List<Lifecycle.Event> removed = new ArrayList<>();
        registry.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                removed.add(event);
                if (event == Lifecycle.Event.ON_PAUSE) {
                    registry.removeObserver(this);
                }
            }
        });
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME), events);
        registry.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), events);
        assertTrue(registry.h.isEmpty());
        registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(4, removed.size());
    }

    // N14
    @Test
    public void liveDataTakesEachValue() {
        MediatorLiveData<Object> liveData = new MediatorLiveData<>();
        for (int type = 0; type < 3; type++) {
            new LiveDataSetter(liveData, (byte) type).invoke(type);
            assertEquals(type, liveData.value);
        }
    }

    // N21
    @Test
    public void requestCodesAndFactories() {
        Function0 codes = new SupplierFunction((byte) 0);
        for (int draw = 0; draw < 1000; draw++) {
            assertTrue((Integer) codes.invoke() >= 65536);
        }
        Function0 factories = new SupplierFunction((byte) 1);
        assertNotSame(factories.invoke(), factories.invoke());
    }
}
