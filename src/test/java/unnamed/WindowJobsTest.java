package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowMetrics;

import androidx.window.area.*;
import androidx.window.embedding.*;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.extensions.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import java.util.*;

import kotlin.Unit;
import kotlin.coroutines.*;

import kotlinx.coroutines.*;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.channels.ChannelCoroutine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowJobsTest {

    // W1
    @Test
    public void infoReachesEveryWrapperUnderTheLock() {
        ActivityWindowInfoCallbackController controller = new ActivityWindowInfoCallbackController();
        List<Object> got = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            controller.d.put(i, new ActivityWindowInfoCallbackController.CallbackWrapper(
                    info -> got.add(controller.b.isHeldByCurrentThread() ? info : null)));
        }
        controller.d.put(2, new ActivityWindowInfoCallbackController.CallbackWrapper(info -> {
            throw new IllegalStateException();
        }));
        ActivityWindowInfoDispatcher dispatcher = new ActivityWindowInfoDispatcher(controller);
        assertThrows(NullPointerException.class, () -> dispatcher.accept(null));
        assertTrue(got.isEmpty());
        EmbeddedActivityWindowInfo info = new EmbeddedActivityWindowInfo();
        assertThrows(IllegalStateException.class, () -> dispatcher.accept(info));
        assertEquals(Arrays.asList(info, info), got);
        assertFalse(controller.b.isLocked());
    }

    // W2
    @Test
    public void eachRuleKindChecksTheParentMetrics() {
        WindowMetrics metrics = new WindowMetrics(new Rect(0, 0, 600, 800), null);
        SplitRule[][] rules = {
            {new SplitPinRule(600, 800), new SplitPinRule(601, 0)},
            {new SplitPlaceholderRule(Set.of(), 0, 800), new SplitPlaceholderRule(Set.of(), 0, 801)},
            {new SplitPairRule(300, 400), new SplitPairRule(700, 400)}};
        for (int kind = 0; kind < 3; kind++) {
            for (int i = 0; i < 2; i++) {
                assertEquals(i == 0, new ParentMetricsPredicate(rules[kind][i], RuntimeEnvironment.getApplication(), (byte) kind).test(metrics));
            }
        }
    }

    // W3
    @Test
    public void calculatorRunsOnTranslatedParams() {
        SplitAttributesCalculatorAdapter adapter = new SplitAttributesCalculatorAdapter(new EmbeddingAdapter(), params -> {
            androidx.window.embedding.SplitAttributesCalculatorParams p = (androidx.window.embedding.SplitAttributesCalculatorParams) params;
            return new androidx.window.embedding.SplitAttributes(p.areDefaultConstraintsSatisfied ? 0.3f : 1f, p.defaultSplitAttributes.layoutDirection);
        });
        SplitAttributes result = (SplitAttributes) adapter.apply(
                new SplitAttributesCalculatorParams(null, null, new SplitAttributes(0.5f, 3), true, "tag"));
        assertEquals(0.3f, result.splitRatio, 0f);
        assertEquals(3, result.layoutDirection);
    }

    // W4, W5
    @Test
    public void filtersMatchActivityAndIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ComponentName other = new ComponentName("p", "p.Other");
        SplitPlaceholderRule rule = new SplitPlaceholderRule(new LinkedHashSet<>(Arrays.asList(
                new ActivityFilter(other), new ActivityFilter(activity.getComponentName()))), 0, 0);
        assertTrue(new SplitFilterPredicate(rule, (byte) 0).test(activity));
        assertTrue(new SplitFilterPredicate(rule, (byte) 1).test(new Intent().setComponent(other)));
        assertFalse(new SplitFilterPredicate(rule, (byte) 1).test(new Intent().setComponent(new ComponentName("p", "p.None"))));
        SplitPlaceholderRule none = new SplitPlaceholderRule(Set.of(), 0, 0);
        assertFalse(new SplitFilterPredicate(none, (byte) 0).test(activity));
        assertFalse(new SplitFilterPredicate(none, (byte) 1).test(new Intent()));
    }

    // W6
    @Test
    public void channelGetsAreaValuesWithTheNewStatus() {
        WindowAreaControllerImpl controller = new WindowAreaControllerImpl();
        ExtensionWindowAreaStatus old = new ExtensionWindowAreaStatus(), status = new ExtensionWindowAreaStatus();
        controller.h.put("other", old);
        List<Object> got = new ArrayList<>();
        new WindowAreaStatusForwarder(controller, new ChannelCoroutine(got::add)).accept(status);
        assertEquals(1, got.size());
        assertEquals(new HashSet<>(Arrays.asList(old, status)), new HashSet<>((List<?>) got.get(0)));
    }

    // W7, W8, W9
    @Test
    public void deferredWindowValuesReachTheirConsumers() {
        List<Object> got = new ArrayList<>();
        ArrayList<Object> splits = new ArrayList<>();
        WindowLayoutInfo layout = new WindowLayoutInfo();
        RearDisplaySessionImpl session = new RearDisplaySessionImpl();
        new DeferredTaskRunner(new ExtensionEmbeddingBackend.SplitListenerWrapper(got::add), splits, (byte) 2).run();
        new DeferredTaskRunner(new SidecarWindowBackend.WindowLayoutChangeCallbackWrapper(got::add), layout, (byte) 9).run();
        new DeferredTaskRunner(new WindowAreaControllerImpl.RearDisplaySessionConsumer(got::add), session, (byte) 12).run();
        assertEquals(Arrays.asList(splits, layout, session), got);
    }

    // K1
    @Test
    public void continuationResumesUndispatchedWithUnit() {
        HandlerContext context = new HandlerContext(new Handler(Looper.getMainLooper()));
        List<Object> got = new ArrayList<>();
        Continuation<Object> delegate = new Continuation<Object>() {
            public CoroutineContext getContext() {
                return context;
            }

            public void resumeWith(Object result) {
                got.add(result);
            }
        };
        new DeferredTaskRunner(new CancellableContinuationImpl<>(delegate), context, (byte) 4).run();
        assertEquals(List.of(Unit.INSTANCE), got);
    }

    // K8
    @Test
    public void elementAsDispatcherOrNull() {
        HandlerContext handler = new HandlerContext(new Handler(Looper.getMainLooper()));
        ExecutorCoroutineDispatcher executor = new ExecutorCoroutineDispatcher() {
            public void dispatch(CoroutineContext context, Runnable block) {
                block.run();
            }
        };
        assertSame(handler, new SwitchFunction((byte) 1).invoke(handler));
        assertNull(new SwitchFunction((byte) 1).invoke(new AbstractCoroutineContextElement(ContinuationInterceptor.Key) {}));
        assertSame(executor, new SwitchFunction((byte) 3).invoke(executor));
        assertNull(new SwitchFunction((byte) 3).invoke(handler));
    }
}
