package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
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
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    final Context context = RuntimeEnvironment.getApplication();

    public static class MenuActivity extends ComponentActivity {
        int invalidated;

        @Override
        public void invalidateOptionsMenu() {
            invalidated++;
        }
    }

    static WindowInsets insets(int n) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(n, n, n, n)).build();
    }

    // N15
    @Test
    public void callbacksReachManagerOnlyWhileActive() {
        FragmentManager manager = new FragmentManager();
        Configuration configuration = new Configuration();
        byte[] types = {0, 1, 1, 2, 3};
        Object[] values = {configuration, 60, 80, new MultiWindowModeChangedInfo(true), new PictureInPictureModeChangedInfo(true)};
        for (boolean active : new boolean[] {false, true}) {
            manager.active = active;
            for (int i = 0; i < types.length; i++) {
                new FragmentManagerConfigListener(manager, types[i]).accept(values[i]);
            }
            assertEquals(active, manager.configuration == configuration);
            assertEquals(active ? 1 : 0, manager.lowMemoryCount);
            assertEquals(active, manager.inMultiWindowMode);
            assertEquals(active, manager.inPictureInPictureMode);
        }
    }

    // N16
    @Test
    public void menuInvalidatedOrActivityBackedOut() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).create().get();
        new ComponentActivityTask(activity, (byte) 1).run();
        assertEquals(1, activity.invalidated);
        assertFalse(activity.isFinishing());
        new ComponentActivityTask(activity, (byte) 0).run();
        assertTrue(activity.isFinishing());
    }

    // N17
    @Test
    public void backDispatcherGetsInvokerOnCreate() {
        var controller = Robolectric.buildActivity(ComponentActivity.class);
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
        new DeferredTaskRunner(controller.get(), dispatcher, (byte) 0).run();
        assertNull(dispatcher.invoker);
        controller.create();
        assertSame(controller.get().getOnBackInvokedDispatcher(), dispatcher.invoker);
    }

    // N18
    @Test
    public void operationStateAppliedToView() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        new DeferredTaskRunner(new DefaultSpecialEffectsController(container), new Operation(Operation.State.INVISIBLE, view), (byte) 1).run();
        assertSame(container, view.getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    // N19
    @Test
    public void violationLoggedThenThrown() {
        Violation violation = new Violation("bad");
        assertSame(violation, assertThrows(Violation.class, new DeferredTaskRunner("Home", violation, (byte) 3)::run));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FragmentStrictMode").get(0);
        assertEquals("Policy violation with PENALTY_DEATH in Home", item.msg);
        assertSame(violation, item.throwable);
    }

    // N20
    @Test
    public void startupStepsAndProfileThreads() throws Exception {
        new AppStartupTask(context, (byte) 0).run();
        assertSame(context, AppCompatDelegate.startContext);
        ProfileInstaller.writingThreads.clear();
        new AppStartupTask(context, (byte) 2).run();
        assertSame(Thread.currentThread(), ProfileInstaller.writingThreads.poll());
        new AppStartupTask(context, (byte) 1).run();
        Thread writer = ProfileInstaller.writingThreads.poll(5, TimeUnit.SECONDS);
        assertTrue(writer != null && writer != Thread.currentThread());
    }

    // N22
    @Test
    public void predicatesCombinedByAndOrOr() {
        Predicate isA = "a"::equals;
        assertFalse(new CombinedPredicate(new ThrowHelper(), isA, (byte) 0).test("a"));
        assertTrue(new CombinedPredicate(new ThrowHelper(), isA, (byte) 1).test("a"));
    }

    // N23
    @Test
    public void resultKeptInHolder() {
        WindowInsets[] holder = new WindowInsets[1];
        WindowInsets delegated = insets(2);
        assertSame(ViewGroupCompat.a, new InsetsDelegatingListener(holder, (v, i) -> delegated).onApplyWindowInsets(new View(context), insets(1)));
        assertSame(delegated, holder[0]);
    }

    // N24
    @Test
    public void insetsPassedOnToChildren() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        WindowInsets[] received = new WindowInsets[1];
        child.setOnApplyWindowInsetsListener(new InsetsDelegatingListener(received, null));
        parent.addView(child);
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
        new DeferredTaskRunner(callback, Typeface.MONOSPACE, (byte) 8).run();
        assertSame(Typeface.MONOSPACE, received[0]);
    }

    // N26
    @Test
    public void poolForgetsUri() {
        TrustedWebActivityServiceConnectionPool pool = new TrustedWebActivityServiceConnectionPool();
        Uri uri = Uri.parse("https://a.example");
        pool.b.put(uri, null);
        new DeferredTaskRunner(pool, uri, (byte) 10).run();
        assertTrue(pool.b.isEmpty());
    }

    // N27
    @Test
    public void viewsTaggedThenCleared() {
        ViewTransition transition = new ViewTransition();
        View first = new View(context), second = new View(context);
        View[] views = {first, second};
        second.setTag(0x7f000002, "old");
        transition.p = 0x7f000001;
        new DeferredTaskRunner(transition, views, (byte) 11).run();
        assertTrue(first.getTag(0x7f000001) instanceof Long && second.getTag(0x7f000001) instanceof Long);
        assertEquals("old", second.getTag(0x7f000002));
        transition.q = 0x7f000002;
        new DeferredTaskRunner(transition, views, (byte) 11).run();
        assertNull(second.getTag(0x7f000002));
    }

    // N28
    @Test
    public void throwHelperTestsForNull() {
        assertTrue(new ThrowHelper().test(null));
    }
}
