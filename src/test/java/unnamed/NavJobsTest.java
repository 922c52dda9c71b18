/*
 * Robolectric tests for the navigation, lifecycle, fragment, startup and insets helpers. Most
 * classes under test take a byte kind that selects one job. fn runs a SwitchFunction variant, and
 * supply runs a NavDeepLinkSupplier type. The link field has a path placeholder id, a fragment
 * placeholder num and an action, while bare has neither URI nor action, so many tests contrast the
 * two. Each test drives one or a few kinds and asserts the resulting state, return value or log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Predicate;
import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.fragment.app.strictmode.Violation;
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
import androidx.profileinstaller.ProfileInstaller;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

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
        // With one destination the g callback stays disabled. A second entry enables it, and
        // setting h to false disables it again, so both conditions are needed.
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
        // Kind 1 builds a new NavInflater on every invoke.
        assertNotSame(inflater, inflaters.invoke());
    }

    // N3 N7
    @Test
    public void deepLinkRegexesWithAndWithoutCase() {
        // Type 0 matches the URI without its fragment and ignores case in the scheme and host.
        assertTrue(((Regex) supply(link, 0)).matches("HTTP://EXAMPLE.COM/users/7"));
        Regex whole = (Regex) supply(link, 6);
        // Type 6 also covers the fragment and is case-sensitive, so the upper-case form fails.
        assertTrue(whole.matches("http://example.com/users/7#sec2"));
        assertFalse(whole.matches("HTTP://EXAMPLE.COM/users/7#sec2"));
        // Type 5 matches the action while ignoring case.
        assertTrue(((Regex) supply(link, 5)).matches("ANDROID.intent.action.view"));
        // A link with neither URI nor action gives null for each of the three regex types.
        assertNull(supply(bare, 0));
        assertNull(supply(bare, 6));
        assertNull(supply(bare, 5));
    }

    // N4
    @Test
    public void exactDeepLinkHasNoPlaceholder() {
        // Type 1 is true only for a URI without placeholders. A link with no URI also gives false.
        assertEquals(true, supply(new NavDeepLink("http://example.com/home", null), 1));
        assertEquals(false, supply(link, 1));
        assertEquals(false, supply(bare, 1));
    }

    // N5 N6
    @Test
    public void fragmentArgumentsAndRegex() {
        Pair pair = (Pair) supply(link, 2);
        // Type 2's pair starts with the fragment's argument names, here num alone.
        assertEquals(List.of("num"), pair.getFirst());
        assertEquals(List.of("num"), supply(link, 3));
        // Type 4 is a pattern string for the fragment with its placeholder left open, so sec12
        // matches.
        assertTrue(new Regex((String) supply(link, 4)).matches("sec12"));
        NavDeepLink noFragment = new NavDeepLink("http://example.com/users/{id}", null);
        // Without a fragment, types 2 and 4 give null, while type 3 gives an empty list.
        assertNull(supply(noFragment, 2));
        assertEquals(List.of(), supply(noFragment, 3));
        assertNull(supply(noFragment, 4));
    }

    // N8
    @Test
    public void destinationsAndGraphs() {
        NavDestination start = new NavDestination(1, "start");
        NavDestination other = new NavDestination(2, "other");
        // Graph 10 has destination 1 as its start and also holds other.
        NavGraph graph = new NavGraph(10, "graph", 1, start, other);
        // Variant 15 gives the destination's id, 2.
        assertEquals(2, fn(15, other));
        for (int variant : new int[] {16, 17}) {
            // Variants 16 and 17 return the parent graph only when the destination is that graph's
            // start, so other gets null.
            assertSame(graph, fn(variant, start));
            assertNull(fn(variant, other));
        }
        // A graph with no parent gives null for variant 17.
        assertNull(fn(17, graph));
        // Variant 21 returns the parent whether or not the destination is the start.
        assertSame(graph, fn(21, other));
        // Variant 22 gives a graph's start destination and null for a plain destination.
        assertSame(start, fn(22, graph));
        assertNull(fn(22, start));
        // Variant 23 gives the destination's route.
        assertEquals("other", fn(23, other));
    }

    // N9
    @Test
    public void viewParentAndTaggedController() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        // Variant 24 gives the parent view, and null for a view that has no parent.
        assertSame(parent, fn(24, child));
        assertNull(fn(24, parent));
        NavController controller = new NavController(context);
        child.setTag(R.id.nav_controller_view_tag, controller);
        assertSame(controller, fn(25, child));
        parent.setTag(R.id.nav_controller_view_tag, new WeakReference<>(controller));
        // Variant 25 finds the controller tag whether it is stored directly or wrapped in a
        // WeakReference.
        assertSame(controller, fn(25, parent));
    }

    // N10
    @Test
    public void baseContextAndActivity() {
        for (int variant : new int[] {0, 14, 19}) {
            // Variants 0, 14 and 19 each unwrap one ContextWrapper to its base context.
            assertSame(context, fn(variant, new ContextWrapper(context)));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(activity, fn(20, activity));
        // Variant 20 returns an Activity itself but does not unwrap a wrapper around one.
        assertNull(fn(20, new ContextWrapper(activity)));
    }

    // N11
    @Test
    public void viewModelsMadeEachCall() {
        CreationExtras extras = new CreationExtras();
        Object model = NavControllerViewModelKt.a.create(extras);
        assertTrue(model instanceof NavControllerViewModel);
        assertNotSame(model, NavControllerViewModelKt.a.create(extras));
        // Variant 7 makes the fragment navigator's view model from the extras.
        assertTrue(fn(7, extras) instanceof FragmentNavigator.ClearEntryStateViewModel);
    }

    // N12 N13: an up step holds the observer's state in h, a down step its target; a removed observer stops.
    @Test
    public void observerStepsOneEventAtATime() {
        LifecycleRegistry registry = new LifecycleRegistry(() -> null);
        List<String> events = new ArrayList<>();
        Lifecycle.Event[] removeAt = {Lifecycle.Event.ON_START};
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                events.add(event + " " + registry.h);
                if (event == removeAt[0]) {
                    registry.removeObserver(this);
                }
            }
        };
        // The registry is already RESUMED, so the first addObserver steps the observer up one
        // event at a time. Removing it at ON_START stops it before ON_RESUME.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        registry.addObserver(observer);
        removeAt[0] = Lifecycle.Event.ON_STOP;
        // The second add climbs through ON_RESUME and stays registered. Moving to DESTROYED then
        // sends ON_PAUSE and ON_STOP, and removal at ON_STOP means no ON_DESTROY follows.
        registry.addObserver(observer);
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(List.of("ON_CREATE [INITIALIZED]", "ON_START [CREATED]", "ON_CREATE [INITIALIZED]", "ON_START [CREATED]",
                "ON_RESUME [STARTED]", "ON_PAUSE [STARTED]", "ON_STOP [CREATED]"), events);
        // Once the observer is gone, nothing remains in h.
        assertTrue(registry.h.isEmpty());
        // No event leads up from DESTROYED or down from INITIALIZED.
        registry.addObserver(observer);
        assertEquals("no event up from DESTROYED", assertThrows(IllegalStateException.class,
                () -> registry.setCurrentState(Lifecycle.State.CREATED)).getMessage());
        LifecycleRegistry initialized = new LifecycleRegistry(() -> null);
        initialized.addObserver(observer);
        assertEquals("no event down from INITIALIZED", assertThrows(IllegalStateException.class,
                () -> initialized.setCurrentState(Lifecycle.State.DESTROYED)).getMessage());
    }

    // N14
    @Test
    public void liveDataTakesEachValue() {
        MediatorLiveData<Object> liveData = new MediatorLiveData<>();
        for (int type = 0; type < 3; type++) {
            // Each setter type stores the value it is invoked with as the live data's value.
            new LiveDataSetter(liveData, (byte) type).invoke(type);
            assertEquals(type, liveData.value);
        }
    }

    // N21
    @Test
    public void requestCodesAndFactories() {
        Function0 codes = new SupplierFunction((byte) 0);
        for (int draw = 0; draw < 1000; draw++) {
            // A thousand draws check that no type 0 code falls below 65536.
            assertTrue((Integer) codes.invoke() >= 65536);
        }
        Function0 factories = new SupplierFunction((byte) 1);
        // Type 1 makes a new factory on each call.
        assertNotSame(factories.invoke(), factories.invoke());
    }

    public static class MenuActivity extends ComponentActivity {
        int invalidated;

        @Override
        public void invalidateOptionsMenu() {
            // Counting without calling super lets the test see the call without the framework's
            // own menu handling.
            invalidated++;
        }
    }

    private static WindowInsets insets(int size) {
        // Using the same size on all four sides makes the insets easy to recognise after they are
        // passed on.
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(size, size, size, size)).build();
    }

    // N15
    @Test
    public void callbacksReachManagerOnlyWhileActive() {
        FragmentManager manager = new FragmentManager();
        Configuration configuration = new Configuration();
        // Types and values line up by index, so kind 1 runs twice, with 60 and then 80.
        byte[] types = {0, 1, 1, 2, 3};
        Object[] values = {configuration, 60, 80, new MultiWindowModeChangedInfo(true), new PictureInPictureModeChangedInfo(true)};
        for (boolean active : new boolean[] {false, true}) {
            manager.active = active;
            for (int i = 0; i < types.length; i++) {
                new FragmentManagerConfigListener(manager, types[i]).accept(values[i]);
            }
            // While inactive, nothing reaches the manager. Once active, the configuration is
            // stored, exactly one of the values 60 and 80 counts toward lowMemoryCount, and both
            // mode flags are set.
            assertEquals(List.of(active, active ? 1 : 0, active, active), List.of(manager.configuration == configuration, manager.lowMemoryCount,
                    manager.inMultiWindowMode, manager.inPictureInPictureMode));
        }
    }

    // N16
    @Test
    public void menuInvalidatedOrActivityBackedOut() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).create().get();
        // Kind 1 invalidates the options menu once, and kind 0 backs out of the activity, which
        // finishes it.
        new ComponentActivityTask(activity, (byte) 1).run();
        assertEquals(1, activity.invalidated);
        new ComponentActivityTask(activity, (byte) 0).run();
        assertTrue(activity.isFinishing());
    }

    // N17
    @Test
    public void backDispatcherGetsInvokerOnCreate() {
        var controller = Robolectric.buildActivity(ComponentActivity.class);
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
        new DeferredTaskRunner(controller.get(), dispatcher, (byte) 0).run();
        // Before create, the lifecycle has not yet reached ON_CREATE, and the dispatcher has no
        // invoker.
        assertNull(dispatcher.invoker);
        controller.create();
        // After create, the invoker is the activity's own OnBackInvokedDispatcher.
        assertSame(controller.get().getOnBackInvokedDispatcher(), dispatcher.invoker);
    }

    // N18
    @Test
    public void operationStateAppliedToView() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        new DeferredTaskRunner(new DefaultSpecialEffectsController(container), new Operation(Operation.State.INVISIBLE, view), (byte) 1).run();
        // Kind 1 puts the view into the container and applies the operation's INVISIBLE state.
        assertSame(container, view.getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    // N19
    @Test
    public void violationLoggedThenThrown() {
        Violation violation = new Violation("bad");
        // Kind 3 logs the violation and then rethrows that same instance.
        assertSame(violation, assertThrows(Violation.class, new DeferredTaskRunner("Home", violation, (byte) 3)::run));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
        // The log entry names the fragment string Home and carries the violation as its throwable.
        assertEquals("Policy violation with PENALTY_DEATH in Home", item.msg);
        assertSame(violation, item.throwable);
    }

    // N20
    @Test
    public void startupStepsAndProfileThreads() throws Exception {
        new AppStartupTask(context, (byte) 0).run();
        assertSame(context, AppCompatDelegate.startContext);
        // Clearing first drops threads recorded by earlier writes, so poll sees only this test's.
        ProfileInstaller.writingThreads.clear();
        new AppStartupTask(context, (byte) 2).run();
        // Kind 2 writes on the calling thread.
        assertSame(Thread.currentThread(), ProfileInstaller.writingThreads.poll());
        new AppStartupTask(context, (byte) 1).run();
        // Kind 1 writes on another thread, so the test waits up to five seconds for that thread to
        // record itself.
        Thread writer = ProfileInstaller.writingThreads.poll(5, TimeUnit.SECONDS);
        assertTrue(writer != null && writer != Thread.currentThread());
    }

    // N22
    @Test
    public void predicatesCombinedByAndOrOr() {
        Predicate isA = "a"::equals;
        // ThrowHelper's predicate is false for a, so kind 0 (and) with isA gives false and kind 1
        // (or) gives true.
        assertFalse(new CombinedPredicate(new ThrowHelper(), isA, (byte) 0).test("a"));
        assertTrue(new CombinedPredicate(new ThrowHelper(), isA, (byte) 1).test("a"));
    }

    // N23
    @Test
    public void resultKeptInHolder() {
        WindowInsets[] holder = new WindowInsets[1];
        WindowInsets delegated = insets(2);
        // The delegate's insets land in the holder, while the listener's own return value is
        // ViewGroupCompat.a.
        assertSame(ViewGroupCompat.a, new InsetsDelegatingListener(holder, (v, i) -> delegated).onApplyWindowInsets(new View(context), insets(1)));
        assertSame(delegated, holder[0]);
    }

    // N24
    @Test
    public void insetsPassedOnToChildren() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        WindowInsets[] received = new WindowInsets[1];
        // Even with a null delegate, the listener still records the insets it receives.
        child.setOnApplyWindowInsetsListener(new InsetsDelegatingListener(received, null));
        parent.addView(child);
        // The passthrough listener hands the parent's insets on to its children, so the child's
        // listener sees 3 on each side.
        assertSame(ViewGroupCompat.a, new InsetsPassthroughListener().onApplyWindowInsets(parent, insets(3)));
        assertEquals(Insets.of(3, 3, 3, 3), received[0].getSystemWindowInsets());
    }

    // N25
    @Test
    public void typefaceReachesCallback() {
        Typeface[] received = new Typeface[1];
        ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                received[0] = typeface;
            }
        };
        // Kind 8 passes the typeface to onFontRetrieved.
        new DeferredTaskRunner(callback, Typeface.MONOSPACE, (byte) 8).run();
        assertSame(Typeface.MONOSPACE, received[0]);
    }

    // N26
    @Test
    public void poolForgetsUri() {
        TrustedWebActivityServiceConnectionPool pool = new TrustedWebActivityServiceConnectionPool();
        Uri uri = Uri.parse("https://a.example");
        pool.b.put(uri, null);
        // Kind 10 removes the URI's entry from b.
        new DeferredTaskRunner(pool, uri, (byte) 10).run();
        assertTrue(pool.b.isEmpty());
    }

    // N27: a tag id of -1 is skipped, so a tag set under -1 stays.
    @Test
    public void viewsTaggedThenCleared() {
        ViewTransition transition = new ViewTransition();
        View first = new View(context), second = new View(context);
        View[] views = {first, second};
        second.setTag(-1, "old");
        transition.p = 0x7f000001;
        // Each view gets a Long tag under id p, and the tag under -1 is left alone.
        new DeferredTaskRunner(transition, views, (byte) 11).run();
        assertTrue(first.getTag(0x7f000001) instanceof Long && second.getTag(0x7f000001) instanceof Long);
        assertEquals("old", second.getTag(-1));
        transition.p = -1;
        transition.q = 0x7f000001;
        // With p at -1 nothing new is tagged, and the tag under q is removed.
        new DeferredTaskRunner(transition, views, (byte) 11).run();
        assertNull(second.getTag(0x7f000001));
        assertEquals("old", second.getTag(-1));
    }

    // N28
    @Test
    public void throwHelperTestsForNull() {
        // ThrowHelper's own test gives true for null.
        assertTrue(new ThrowHelper().test(null));
    }
}
