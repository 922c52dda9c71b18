package unnamed;

import static org.junit.Assert.*;
import static unnamed.ActivityApiHelper.*;
import static unnamed.CompatHelper.*;
import static unnamed.ContentApiHelper.*;
import static unnamed.FontAndInsetsHelper.*;
import static unnamed.PlatformCompatHelper.*;
import static unnamed.ViewDecoderHelper.*;
import static unnamed.WindowApiHelper.*;
import static unnamed.WindowInsetsApiHelper.*;
import static unnamed.WindowInsetsBuilderHelper.*;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.view.*;
import android.view.WindowInsets.Type;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

// Shaping text, clipping a canvas and outline shadows (P4, P6-P8) need native graphics.
@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    final Application c = RuntimeEnvironment.getApplication();
    final WindowInsets.Builder b = new WindowInsets.Builder();

    static Insets in(int k) {
        return Insets.of(k, k, k, k);
    }

    static List<Object> l(Object... a) {
        return Arrays.asList(a);
    }

    // P1
    @Test
    public void activityApi() {
        assertEquals("" + new android.window.BackEvent(1, 2, .5f, 1), "" + createBackEvent(1, 2, .5f, 1));
        var t = new android.widget.EditText(c);
        var s = new com.google.android.material.search.SearchBar(c);
        enableHandwritingDelegate(t);
        setHandwritingBoundsOffsets(s, 5, 7);
        assertEquals(l(true, 5f, 0f, 7f, 0f), l(t.isHandwritingDelegate(), s.getHandwritingBoundsOffsetLeft(),
                s.getHandwritingBoundsOffsetTop(), s.getHandwritingBoundsOffsetRight(), s.getHandwritingBoundsOffsetBottom()));
        var i = new Intent();
        sendBroadcastWithOptions(c, i, enableShareIdentity(BroadcastOptions.makeBasic()).toBundle());
        assertTrue(BroadcastOptions.fromBundle(Shadows.shadowOf(c).getBroadcastOptions(i)).isShareIdentityEnabled());
        var p = DisplayShape.createDefaultDisplayShape(9, 9, true);
        applyDisplayShape(b, p);
        assertEquals(p, b.build().getDisplayShape());
        var o = ActivityOptions.makeBasic();
        int a = allowBackgroundStart(o).getPendingIntentBackgroundActivityStartMode();
        int d = denyBackgroundStart(o).getPendingIntentBackgroundActivityStartMode();
        setBackgroundStartMode(o, 0);
        // 2 is MODE_BACKGROUND_ACTIVITY_START_DENIED.
        assertEquals(l(1, 2, 0), l(a, d, o.getPendingIntentBackgroundActivityStartMode()));
    }

    // P2
    @Test
    public void classLoaderApi() {
        var p = c.getClassLoader();
        assertSame(p, ClassLoaderApiHelper.createDelegateLastLoader(p, "").getParent());
    }

    // P3
    @Test
    public void compat() {
        var r = new android.appwidget.AppWidgetProvider();
        registerReceiverWithFlags(c, r, null, 2);
        registerBillingReceiver(c, r, null, 4);
        assertEquals(l("null2", "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST4"),
                Shadows.shadowOf(c).getRegisteredReceivers().stream().map(e -> e.broadcastPermission + e.flags).toList());
        var p = new android.text.TextPaint();
        setFontVariation(p, "'wght' 7");
        var v = p.getFontVariationSettings();
        clearFontVariation(p);
        var t = new com.google.android.material.textfield.TextInputLayout(c);
        setAutofillImportant(t);
        assertEquals(l("'wght' 7", null, 1), l(v, p.getFontVariationSettings(), t.getImportantForAutofill()));
    }

    // P4
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contentApi() {
        var d = ClipData.newPlainText("", "");
        var x = new android.os.Bundle();
        var u = android.net.Uri.EMPTY;
        var o = newContentBuilder(d, 3);
        assertEquals(l(d, 3), l(o.build().getClip(), o.build().getSource()));
        setContentClip(o, d = ClipData.newPlainText("", ""));
        setContentExtras(o, x);
        setContentFlags(o, 1);
        setContentLinkUri(o, u);
        setContentSource(o, 2);
        var i = copyContentBuilder(o.build()).build();
        assertEquals(l(d, x, 1, u, 2), l(i.getClip(), i.getExtras(), i.getFlags(), i.getLinkUri(), i.getSource()));
        var w = b.setRoundedCorner(0, createRoundedCorner(0, 5, 6, 7)).build();
        assertEquals(l("" + new RoundedCorner(0, 5, 6, 7), null), l("" + getFirstRoundedCorner(w), getSecondRoundedCorner(w)));
        assertEquals(1, shapeSpace(new Paint()).glyphCount());
    }

    // P5
    @Test
    public void editorInfoApi() {
        var e = new android.view.inputmethod.EditorInfo();
        String[] m = {};
        EditorInfoApiHelper.setContentMimeTypes(e, m);
        assertSame(m, e.contentMimeTypes);
    }

    // P6
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontAndInsets() throws Exception {
        var f = getFirstFont(shapeSpace(new Paint()));
        var r = new RoundedCorner(1, 5, 6, 7);
        var p = new Rect(1, 2, 3, 4);
        setRoundedCornerOn(b, 1, r);
        setPrivacyIndicatorRect(b, p);
        var w = b.build();
        assertEquals(l(f, r, p), l(copyFontBuilder(f).build(), w.getRoundedCorner(1), w.getPrivacyIndicatorBounds()));
    }

    // P7
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void platformCompat() {
        var o = new BitmapFactory.Options();
        setPreferredColorSpace(o, getSrgbColorSpace());
        assertSame(ColorSpace.get(ColorSpace.Named.SRGB), o.inPreferredColorSpace);
        o.outConfig = Bitmap.Config.ALPHA_8;
        o.outColorSpace = o.inPreferredColorSpace;
        clearPreferredColorSpace(o);
        clearOutConfig(o);
        clearOutColorSpace(o);
        assertEquals(l(null, null, null), l(o.inPreferredColorSpace, o.outConfig, o.outColorSpace));
        var a = ActivityOptions.makeBasic();
        setLaunchDisplay(a, 3);
        var g = new android.content.res.Configuration();
        setColorMode(g, 5);
        assertEquals(l(3, 5), l(a.getLaunchDisplayId(), g.colorMode));
        var v = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ALPHA_8));
        clipCanvasOut(v, new RectF(0, 0, 4, 4));
        assertTrue(v.getClipBounds().isEmpty());
        var t = Robolectric.setupActivity(androidx.activity.ComponentActivity.class);
        enterPictureInPicture(t, new PictureInPictureParams.Builder().build());
        assertTrue(t.isInPictureInPictureMode());
    }

    // P8
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewDecoder() throws Exception {
        var a = new ArrayList<>();
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(c.getResources(), android.R.drawable.star_on), (d, i, s) -> {
            setHardwareAllocator(d);
            a.add(d.getAllocator());
            setSoftwareAllocator(d);
            a.add(d.getAllocator());
        });
        var o = new com.google.android.material.bottomappbar.BottomAppBar(c);
        clearOutlineSpotShadowColor(o);
        clearOutlineAmbientShadowColor(o);
        a.add(o.getOutlineSpotShadowColor());
        a.add(o.getOutlineAmbientShadowColor());
        // ALLOCATOR_HARDWARE is 3, ALLOCATOR_SOFTWARE 1.
        assertEquals(l(3, 1, 0, 0), a);
    }

    // P9
    @Test
    public void windowApi() {
        var w = new Dialog(c).getWindow();
        w.setNavigationBarContrastEnforced(true);
        w.setStatusBarContrastEnforced(true);
        disableNavigationBarContrast(w);
        disableStatusBarContrast(w);
        var f = createBlendModeFilter(5, BlendMode.SRC);
        var t = createRearDisplayToken();
        assertNotSame(t, createRearDisplayToken());
        var v = new View(c);
        setTransitionVisibility(8, v);
        assertEquals(l(false, false, 5, BlendMode.SRC, "WINDOW_AREA_REAR_DISPLAY", 8), l(w.isNavigationBarContrastEnforced(),
                w.isStatusBarContrastEnforced(), f.getColor(), f.getMode(), t.getInterfaceDescriptor(), v.getVisibility()));
        var o = newInsetsBuilder();
        var d = new DisplayCutout(in(1), null, null, null, null);
        setDisplayCutout(o, d);
        setMandatorySystemGestureInsets(o, in(2));
        setTappableElementInsets(o, in(3));
        setStableInsets(o, in(4));
        setSystemGestureInsets(o, in(5));
        setSystemWindowInsets(o, in(6));
        var n = newInsetsBuilderFrom(o.build()).build();
        assertEquals(l(d, in(2), in(3), in(4), in(5), in(6)), l(n.getDisplayCutout(), n.getMandatorySystemGestureInsets(),
                n.getTappableElementInsets(), n.getStableInsets(), n.getSystemGestureInsets(), n.getSystemWindowInsets()));
    }

    // P10
    @Test
    public void windowInsetsApi() {
        checkTransitioningToPip(new PictureInPictureUiState(false));
        int t = Type.captionBar();
        List<Rect> r = List.of(new Rect()), q = List.of(new Rect(0, 0, 1, 1));
        // Bounding rects are built only for types whose insets are set.
        b.setInsets(t, in(1)).setInsetsIgnoringVisibility(t, in(1));
        setBoundingRects(b, t, r);
        setBoundingRectsIgnoringVisibility(b, t, q);
        var w = b.build();
        assertEquals(l(r, q), l(w.getBoundingRects(t), w.getBoundingRectsIgnoringVisibility(t)));
    }

    // P11
    @Test
    public void windowInsetsBuilder() {
        int s = Type.statusBars(), n = Type.navigationBars();
        setInsets(b, s | n, in(1));
        setEmptyInsets(b, n);
        setInsetsIgnoringVisibility(b, s | n, in(2));
        setEmptyInsetsIgnoringVisibility(b, n);
        setVisible(b, s, true);
        var w = b.build();
        assertEquals(l(in(1), in(0), in(2), in(0), true),
                l(w.getInsets(s), w.getInsets(n), w.getInsetsIgnoringVisibility(s), w.getInsetsIgnoringVisibility(n), w.isVisible(s)));
        assertThrows(IllegalArgumentException.class, () -> setEmptyInsetsIgnoringVisibility(b, Type.ime()));
    }

    // P12
    @Test
    public void windowLayoutParams() {
        var p = new WindowManager.LayoutParams();
        WindowLayoutParamsHelper.setLayoutInDisplayCutoutMode(p, 3);
        assertEquals(3, p.layoutInDisplayCutoutMode);
    }
}
