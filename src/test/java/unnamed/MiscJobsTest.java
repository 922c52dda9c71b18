package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.graphics.shapes.Cubic;
import androidx.tracing.Pool;
import androidx.tracing.PooledTracePacketArray;

import com.bumptech.glide.RequestBuilder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import com.microsoft.maui.glide.MauiCustomViewTarget;

import java.io.IOException;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Pair;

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

@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    // K2 K3
    @Test
    public void deferredTasks() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        new DeferredTaskRunner(service, null, (byte) 5).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
        ImageView view = new ImageView(service);
        ColorDrawable drawable = new ColorDrawable();
        new DeferredTaskRunner(new MauiCustomViewTarget(view), new RequestBuilder(drawable), (byte) 7).run();
        assertSame(drawable, view.getDrawable());
    }

    // Its serializer's children and type parameters are params.
    static PluginGeneratedSerialDescriptor descriptor(String name, KSerializer... params) {
        return new PluginGeneratedSerialDescriptor(name, new GeneratedSerializer() {
            public SerialDescriptor getDescriptor() { return null; }
            public KSerializer[] childSerializers() { return params; }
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
        assertSame(list.b.childSerializers(), supply(list, 0));
        assertSame(PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY, supply(unit, 0));
        assertArrayEquals(new Object[] {string}, (Object[]) supply(list, 1));
        // A null list and an empty one give the same empty array.
        assertEquals(0, ((Object[]) supply(unit, 1)).length);
        assertSame(supply(unit, 1), supply(string, 1));
        assertEquals(supply(list, 2), supply(descriptor("List", () -> descriptor("String")), 2));
        assertNotEquals(supply(list, 2), supply(descriptor("List", () -> descriptor("Int")), 2));
    }

    // K7
    @Test
    public void primitiveEncoder() throws IOException {
        StringWriter out = new StringWriter();
        ValueEncoderContext context = new ValueEncoderContext(new JsonWriter(out).beginArray());
        new PrimitiveEncoder((byte) 0).encode("a", context);
        new PrimitiveEncoder((byte) 1).encode(true, context);
        context.writer.endArray();
        assertEquals("[\"a\",true]", out.toString());
        assertThrows(NullPointerException.class, () -> new PrimitiveEncoder((byte) 1).encode(null, context));
    }

    static Object apply(int variant, Object value) {
        return new SwitchFunction((byte) variant).invoke(value);
    }

    // K9
    @Test
    public void switchFunction() {
        assertEquals(false, apply(2, "x"));
        assertEquals(false, apply(99, "x"));
        Cubic cubic = new Cubic(new float[8]);
        assertEquals("[" + cubic + "]", apply(4, cubic));
        assertSame(cubic, apply(5, cubic));
        assertEquals("a", apply(6, new Pair<>("a", 1)));
        // Each character test on a hit and a miss.
        for (int variant = 8; variant <= 13; variant++) {
            assertEquals(true, apply(variant, "--t::9".charAt(variant - 8)));
            assertEquals(false, apply(variant, "__x;-:".charAt(variant - 8)));
        }
        assertEquals(true, apply(10, 'T'));
        Pool pool = new Pool();
        PooledTracePacketArray array = (PooledTracePacketArray) apply(26, pool);
        assertSame(pool, array.pool);
        assertEquals(32, Arrays.stream(array.events).filter(Objects::nonNull).distinct().count());
        assertEquals(true, apply(27, null));
        assertEquals(false, apply(27, ""));
    }

    // K10
    @Test
    public void easingAdapter() {
        for (int kind = 0; kind <= 5; kind++) {
            expect(JsonIOException.class, "decelerate", new EasingInterpolatorAdapter("decelerate", (byte) kind)::construct);
        }
        assertCurve("decelerate", new EasingInterpolatorAdapter("decelerate", (byte) 0));
    }

    static void assertCurve(String name, Interpolator interpolator) {
        for (float x = 0; x <= 1; x += 0.25f) {
            assertEquals((float) Easing.getInterpolator(name).get(x), interpolator.getInterpolation(x), 0f);
        }
    }

    // K11
    @Test
    public void interpolatorCurves() {
        String[] curves = {"accelerate", "decelerate", "linear", "anticipate", "overshoot", "spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)"};
        for (int type = 0; type <= 5; type++) {
            assertCurve(curves[type], new AeadKeyAdapter((byte) type));
        }
        assertCurve("standard", new ThrowHelper());
    }

    static Throwable expect(Class<?> type, String message, ThrowingRunnable call) {
        Throwable thrown = assertThrows(Throwable.class, call);
        assertEquals(type, thrown.getClass());
        assertEquals(message, thrown.getMessage());
        return thrown;
    }

    // K12
    @Test
    public void throwHelpers() {
        expect(ArrayIndexOutOfBoundsException.class, "Failed writing A at index 3", () -> AeadKeyAdapter.throwWriteFailure(65, 3));
        expect(zzhb.class, "unpaid", () -> AeadKeyAdapter.throwBillingError("unpaid"));
        expect(IllegalArgumentException.class, "f(a, b)", () -> ThrowHelper.throwIllegalArgumentWithChar("f(", "a", ", ", "b", 41));
        Throwable cause = new IOException();
        assertSame(cause, expect(IllegalStateException.class, "nullab", () -> ThrowHelper.throwIllegalStateCausedBy(null, "a", "b", cause)).getCause());
        // Compiles only while throwSecurityFailure declares nothing.
        Runnable securityFailure = () -> TinkKeyCodec.throwSecurityFailure("failed");
        expect(GeneralSecurityException.class, "failed", securityFailure::run);
    }
}
