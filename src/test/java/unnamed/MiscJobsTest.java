/*
 * Robolectric tests for window embedding and area adapters, coroutine helpers, serialization
 * descriptor suppliers, JSON encoders, interpolator adapters, throw helpers and the many variants
 * of SwitchFunction. Most classes under test take a byte kind or variant that selects one
 * behaviour. Static helpers keep the tests short. descriptor builds a generated descriptor. supply
 * and apply run a supplier or a SwitchFunction variant. assertCurve compares an interpolator with
 * a named Easing curve. expect checks a thrown type and message exactly.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowMetrics;
import android.widget.ImageView;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.graphics.shapes.Cubic;
import androidx.tracing.Pool;
import androidx.tracing.PooledTracePacketArray;
import androidx.window.area.*;
import androidx.window.embedding.*;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.extensions.embedding.SplitAttributes;
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.bumptech.glide.RequestBuilder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.microsoft.maui.glide.MauiCustomViewTarget;

import java.io.IOException;
import java.io.StringWriter;
import java.util.*;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.*;

import kotlinx.coroutines.*;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    // W1
    @Test
    public void infoReachesEveryWrapperUnderTheLock() {
        ActivityWindowInfoCallbackController controller = new ActivityWindowInfoCallbackController();
        List<Object> got = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two wrappers go in under keys 0 and 1. Each records the info only when b reports
            // being held by the current thread, and null otherwise, so any null in got would show
            // a call made outside it.
            controller.d.put(i, new ActivityWindowInfoCallbackController.CallbackWrapper(
                    info -> got.add(controller.b.isHeldByCurrentThread() ? info : null)));
        }
        ActivityWindowInfoDispatcher dispatcher = new ActivityWindowInfoDispatcher(controller);
        // A null info must throw before any wrapper runs, which leaves got empty.
        assertThrows(NullPointerException.class, () -> dispatcher.accept(null));
        assertTrue(got.isEmpty());
        EmbeddedActivityWindowInfo info = new EmbeddedActivityWindowInfo();
        dispatcher.accept(info);
        assertEquals(Arrays.asList(info, info), got);
        // After dispatch, b must be released again.
        assertFalse(controller.b.isLocked());
    }

    // W2
    @Test
    public void eachRuleKindChecksTheParentMetrics() {
        // The bounds are 600 by 800. In each row the first rule fits them and the second does not.
        WindowMetrics metrics = new WindowMetrics(new Rect(0, 0, 600, 800), null);
        SplitRule[][] rules = {
            {new SplitPinRule(600, 800), new SplitPinRule(601, 0)},
            {new SplitPlaceholderRule(Set.of(), 0, 800), new SplitPlaceholderRule(Set.of(), 0, 801)},
            {new SplitPairRule(300, 400), new SplitPairRule(700, 400)}};
        for (int kind = 0; kind < 3; kind++) {
            for (int i = 0; i < 2; i++) {
                // Kind 0 checks pin rules, kind 1 placeholder rules and kind 2 pair rules. Each
                // failing rule asks for 601 wide, 801 high or 700 wide, where the bounds give 600,
                // 800 and 600, so only i == 0 is expected true.
                assertEquals(i == 0, new ParentMetricsPredicate(rules[kind][i], RuntimeEnvironment.getApplication(), (byte) kind).test(metrics));
            }
        }
    }

    // W3
    @Test
    public void calculatorRunsOnTranslatedParams() {
        // The calculator sees the params already translated to the embedding types. It returns
        // ratio 0.3 with the default attributes' layout direction.
        SplitAttributesCalculatorAdapter adapter = new SplitAttributesCalculatorAdapter(new EmbeddingAdapter(), params -> new androidx.window.embedding
                .SplitAttributes(0.3f, ((androidx.window.embedding.SplitAttributesCalculatorParams) params).defaultSplitAttributes.layoutDirection));
        SplitAttributes result = (SplitAttributes) adapter.apply(
                new SplitAttributesCalculatorParams(null, null, new SplitAttributes(0.5f, 3), true, "tag"));
        // The adapter translates the result back: ratio 0.3 comes from the calculator, and
        // direction 3 is carried over from the default attributes of 0.5 and 3.
        assertEquals(List.of(0.3f, 3), List.of(result.splitRatio, result.layoutDirection));
    }

    // W4, W5
    @Test
    public void filtersMatchActivityAndIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ComponentName other = new ComponentName("p", "p.Other");
        SplitPlaceholderRule rule = new SplitPlaceholderRule(new LinkedHashSet<>(Arrays.asList(
                new ActivityFilter(other), new ActivityFilter(activity.getComponentName()))), 0, 0);
        // Kind 0 tests an activity and kind 1 an intent against the rule's filters. A match with
        // any one filter is enough: the second here for the activity, the first for the intent.
        assertTrue(new SplitFilterPredicate(rule, (byte) 0).test(activity));
        assertTrue(new SplitFilterPredicate(rule, (byte) 1).test(new Intent().setComponent(other)));
        // An intent with no component matches no filter.
        assertFalse(new SplitFilterPredicate(rule, (byte) 1).test(new Intent()));
        SplitPlaceholderRule none = new SplitPlaceholderRule(Set.of(), 0, 0);
        // An empty filter set matches in neither kind.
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
        // The forwarder sends one list holding the status already in h together with the new one.
        // Comparing as sets leaves their order open.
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
        // Kinds 2, 9 and 12 each hand their value to the wrapped consumer. The order of got shows
        // each run finished before the next one started.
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
        // Kind 4 resumes the continuation with Unit. got already holds it right after run, so the
        // delegate is resumed before run returns.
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
        // Variant 1 returns its argument only when it is a dispatcher. A bare element under the
        // ContinuationInterceptor key gives null.
        assertSame(handler, apply(1, handler));
        assertNull(apply(1, new AbstractCoroutineContextElement(ContinuationInterceptor.Key) {}));
        // Variant 3 accepts only an ExecutorCoroutineDispatcher, so the HandlerContext gives null.
        assertSame(executor, apply(3, executor));
        assertNull(apply(3, handler));
    }

    // K2 K3
    @Test
    public void deferredTasks() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 5 finishes the service's job without asking for a reschedule.
        new DeferredTaskRunner(service, null, (byte) 5).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        ImageView view = new ImageView(service);
        ColorDrawable drawable = new ColorDrawable();
        // Kind 7 loads the request builder's drawable into the target's image view.
        new DeferredTaskRunner(new MauiCustomViewTarget(view), new RequestBuilder(drawable), (byte) 7).run();
        assertSame(drawable, view.getDrawable());
    }

    // Its serializer's type parameters are params, its children those and one more.
    static PluginGeneratedSerialDescriptor descriptor(String name, KSerializer... params) {
        // copyOf fills the extra child slot with null, so only the type parameters are real
        // serializers.
        KSerializer[] children = Arrays.copyOf(params, params.length + 1);
        return new PluginGeneratedSerialDescriptor(name, new GeneratedSerializer() {
            public SerialDescriptor getDescriptor() { return null; }
            public KSerializer[] childSerializers() { return children; }
            public KSerializer[] typeParametersSerializers() { return params; }
        }, "value");
    }

    static Object supply(PluginGeneratedSerialDescriptor descriptor, int kind) {
        return new SerialDescriptorSupplier(descriptor, (byte) kind).invoke();
    }

    // K4 K5 K6
    @Test
    public void descriptorSuppliers() {
        PluginGeneratedSerialDescriptor string = descriptor("String");
        PluginGeneratedSerialDescriptor list = descriptor("List", () -> string), unit = new PluginGeneratedSerialDescriptor("Unit", null);
        // Kind 0 returns the serializer's own child array. When the descriptor has no serializer,
        // as unit is built with null, it returns the shared empty array.
        assertSame(list.b.childSerializers(), supply(list, 0));
        assertSame(PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY, supply(unit, 0));
        // Kind 1 maps each type parameter serializer to its descriptor; the lambda supplies
        // string.
        assertArrayEquals(new Object[] {string}, (Object[]) supply(list, 1));
        // A null list and an empty one give the same empty array.
        assertEquals(0, ((Object[]) supply(unit, 1)).length);
        // assertSame shows that a null list and an empty one yield one shared array instance.
        assertSame(supply(unit, 1), supply(string, 1));
        // Kind 2 compares by the parameter descriptors' content. A freshly built String descriptor
        // gives an equal value, and Int gives a different one.
        assertEquals(supply(list, 2), supply(descriptor("List", () -> descriptor("String")), 2));
        assertNotEquals(supply(list, 2), supply(descriptor("List", () -> descriptor("Int")), 2));
    }

    // K7
    @Test
    public void primitiveEncoder() throws IOException {
        StringWriter out = new StringWriter();
        // The writer already has an open array, so each encode adds one element and endArray
        // closes it.
        ValueEncoderContext context = new ValueEncoderContext(new JsonWriter(out).beginArray());
        new PrimitiveEncoder((byte) 0).encode("a", context);
        new PrimitiveEncoder((byte) 1).encode(true, context);
        context.writer.endArray();
        // Kind 0 wrote the string and kind 1 the boolean, in call order.
        assertEquals("[\"a\",true]", out.toString());
    }

    static Object apply(int variant, Object value) {
        return new SwitchFunction((byte) variant).invoke(value);
    }

    // K9
    @Test
    public void switchFunction() {
        // Variant 2 answers false for x, and variant 99 also gives false.
        assertEquals(false, apply(2, "x"));
        assertEquals(false, apply(99, "x"));
        Cubic cubic = new Cubic(new float[8]);
        // Variant 4 wraps the cubic's string form in brackets, and variant 5 returns the same
        // instance.
        assertEquals("[" + cubic + "]", apply(4, cubic));
        assertSame(cubic, apply(5, cubic));
        // Variant 6 takes a pair's first component.
        assertEquals("a", apply(6, new Pair<>("a", 1)));
        // Each character test on a hit and a miss.
        for (int variant = 8; variant <= 13; variant++) {
            // The hits for variants 8 to 13 are -, -, t, :, : and 9. The misses put _, _, x, ;, -
            // and : at the same variants. So variant 12 accepts : but not -, and variant 13
            // accepts 9 but not :.
            assertEquals(true, apply(variant, "--t::9".charAt(variant - 8)));
            assertEquals(false, apply(variant, "__x;-:".charAt(variant - 8)));
        }
        // Variant 10 also accepts an upper-case T, so its check ignores case.
        assertEquals(true, apply(10, 'T'));
        Pool pool = new Pool();
        PooledTracePacketArray array = (PooledTracePacketArray) apply(26, pool);
        assertSame(pool, array.pool);
        // Variant 26 builds an array tied to the pool, whose 32 filled slots all hold distinct
        // events.
        assertEquals(32, Arrays.stream(array.events).filter(Objects::nonNull).distinct().count());
        // Variant 27 tests for null alone, so the empty string gives false.
        assertEquals(true, apply(27, null));
        assertEquals(false, apply(27, ""));
    }

    // K10
    @Test
    public void easingAdapter() {
        for (int kind = 0; kind <= 5; kind++) {
            // construct must throw JsonIOException, with the curve name as its message, for every
            // kind from 0 to 5.
            expect(JsonIOException.class, "decelerate", new EasingInterpolatorAdapter("decelerate", (byte) kind)::construct);
        }
        // Used as an interpolator, kind 0 still follows the Easing decelerate curve.
        assertCurve("decelerate", new EasingInterpolatorAdapter("decelerate", (byte) 0));
    }

    static void assertCurve(String name, Interpolator interpolator) {
        // Steps of 0.25 are exact in binary floating point, so the loop samples 0, 0.25, 0.5, 0.75
        // and exactly 1. The zero tolerance demands identical values at each point.
        for (float x = 0; x <= 1; x += 0.25f) {
            assertEquals((float) Easing.getInterpolator(name).get(x), interpolator.getInterpolation(x), 0f);
        }
    }

    // K11
    @Test
    public void interpolatorCurves() {
        String[] curves = {"accelerate", "decelerate", "linear", "anticipate", "overshoot", "spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)"};
        for (int type = 0; type <= 5; type++) {
            // AeadKeyAdapter types 0 to 5 follow the curves in array order.
            assertCurve(curves[type], new AeadKeyAdapter((byte) type));
        }
        // ThrowHelper, used as an interpolator, follows the standard curve.
        assertCurve("standard", new ThrowHelper());
    }

    static Throwable expect(Class<?> type, String message, ThrowingRunnable call) {
        Throwable thrown = assertThrows(Throwable.class, call);
        // assertThrows here accepts any Throwable, so the equals check on the class is what
        // rejects subclasses.
        assertEquals(type, thrown.getClass());
        assertEquals(message, thrown.getMessage());
        // The throwable is returned so the caller can check more, such as its cause.
        return thrown;
    }

    // K12
    @Test
    public void throwHelpers() {
        // 65 is printed as the character A, and 3 as the index.
        expect(ArrayIndexOutOfBoundsException.class, "Failed writing A at index 3", () -> AeadKeyAdapter.throwWriteFailure(65, 3));
        expect(zzhb.class, "unpaid", () -> AeadKeyAdapter.throwBillingError("unpaid"));
        // The int 41 ends the message as the character ), giving f(a, b).
        expect(IllegalArgumentException.class, "f(a, b)", () -> ThrowHelper.throwIllegalArgumentWithChar("f(", "a", ", ", "b", 41));
        Throwable cause = new IOException();
        // String concatenation turns the null first part into null, so the message reads nullab.
        // The cause passed in must be kept as the cause.
        assertSame(cause, expect(IllegalStateException.class, "nullab", () -> ThrowHelper.throwIllegalStateCausedBy(null, "a", "b", cause)).getCause());
    }
}
