/*
 * Checks static helpers that wrap Android platform APIs by running each one on real framework
 * objects under Robolectric and reading the result back through the framework's own getters. A
 * test builds plain objects such as insets builders, activity options, paints, decoders and
 * windows, passes them through the helpers, and usually compares an expected list with an observed
 * list in one assertEquals built by values(), so a failure shows every field at once. JUnit makes
 * a new instance for each test method, so the shared builder field starts empty in each test that
 * writes to it. Three tests switch to native graphics for shaping and clipping.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityOptions;
import android.app.Application;
import android.app.BroadcastOptions;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.app.PictureInPictureUiState;
import android.appwidget.AppWidgetProvider;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.view.DisplayCutout;
import android.view.DisplayShape;
import android.view.RoundedCorner;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.window.BackEvent;

import androidx.activity.ComponentActivity;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

// Shaping text (P4, P6) and clipping a canvas (P7) need native graphics.
@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {
    /**
     * The Robolectric application; broadcasts sent and receivers registered on it are read back
     * through Shadows.shadowOf(context).
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Fresh for each test because each test runs on its own instance; P1, P4, P6, P10 and P11 add
     * to it and then build it.
     */
    private final WindowInsets.Builder builder = new WindowInsets.Builder();

    /**
     * Equal insets on all four sides, for example insets(2) gives left, top, right and bottom of
     * 2; Insets compares by value, so a newly made one equals the one the code under test returns.
     */
    private static Insets insets(int size) {
        return Insets.of(size, size, size, size);
    }

    /**
     * Arrays.asList keeps nulls and boxes primitives, so both lists compare element by element
     * with equals; an expected 5f boxes to Float and would not equal an Integer 5, so literal
     * types must match the getters.
     */
    private static List<Object> values(Object... values) {
        return Arrays.asList(values);
    }

    // P1
    @Test
    public void activityApi() {
        // The two BackEvents are compared by their string form rather than as objects; the
        // arguments are touch x 1, touch y 2, progress .5 and swipe edge 1.
        assertEquals(new BackEvent(1, 2, .5f, 1).toString(), ActivityApiHelper.createBackEvent(1, 2, .5f, 1).toString());
        EditText text = new EditText(context);
        SearchBar bar = new SearchBar(context);
        ActivityApiHelper.enableHandwritingDelegate(text);
        // The expected list below has left 5, top 0, right 7 and bottom 0, so the helper's two
        // values must land on the left and right offsets only.
        ActivityApiHelper.setHandwritingBoundsOffsets(bar, 5, 7);
        Intent intent = new Intent();
        // The options bundle is stored against this intent by the shadow and parsed back below to
        // check that share identity was turned on.
        ActivityApiHelper.sendBroadcastWithOptions(context, intent, ActivityApiHelper.enableShareIdentity(BroadcastOptions.makeBasic()).toBundle());
        DisplayShape shape = DisplayShape.createDefaultDisplayShape(9, 9, true);
        ActivityApiHelper.applyDisplayShape(builder, shape);
        ActivityOptions options = ActivityOptions.makeBasic();
        // The same options object goes through all three calls, so allowed and denied are read
        // right after their own call, and the final getter sees only the last mode set (0).
        int allowed = ActivityApiHelper.allowBackgroundStart(options).getPendingIntentBackgroundActivityStartMode();
        int denied = ActivityApiHelper.denyBackgroundStart(options).getPendingIntentBackgroundActivityStartMode();
        ActivityApiHelper.setBackgroundStartMode(options, 0);
        // 2 is MODE_BACKGROUND_ACTIVITY_START_DENIED.
        assertEquals(values(true, 5f, 0f, 7f, 0f, true, shape, 1, 2, 0), values(text.isHandwritingDelegate(), bar.getHandwritingBoundsOffsetLeft(),
                bar.getHandwritingBoundsOffsetTop(), bar.getHandwritingBoundsOffsetRight(), bar.getHandwritingBoundsOffsetBottom(),
                BroadcastOptions.fromBundle(Shadows.shadowOf(context).getBroadcastOptions(intent)).isShareIdentityEnabled(),
                builder.build().getDisplayShape(), allowed, denied, options.getPendingIntentBackgroundActivityStartMode()));
    }

    // P2: a directory on the dex path is listed by the loader.
    @Test
    public void classLoaderApi() {
        // The temp directory exists on any JVM, so it can serve as the dex path; the loader's
        // toString is then expected to list it in double quotes.
        String path = System.getProperty("java.io.tmpdir");
        ClassLoader loader = ClassLoaderApiHelper.createDelegateLastLoader(context.getClassLoader(), path);
        assertSame(context.getClassLoader(), loader.getParent());
        assertTrue(loader.toString().contains("\"" + path + "\""));
    }

    // P3: the flags are passed as given.
    @Test
    public void compat() {
        AppWidgetProvider receiver = new AppWidgetProvider();
        // The filter is null, and the flags 3 and 5 let the assertion below tell the two
        // registrations apart.
        CompatHelper.registerReceiverWithFlags(context, receiver, null, 3);
        CompatHelper.registerBillingReceiver(context, receiver, null, 5);
        // Each registered receiver becomes its permission joined with its flags, so "null3" is the
        // receiver with no permission and flags 3; the expected order is the order of
        // registration.
        assertEquals(values("null3", "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST5"), Shadows.shadowOf(context)
                .getRegisteredReceivers().stream().map(wrapper -> wrapper.broadcastPermission + wrapper.flags).toList());
        TextPaint paint = new TextPaint();
        CompatHelper.setFontVariation(paint, "'wght' 7");
        // Read before clearing, since clearFontVariation must leave getFontVariationSettings
        // returning null.
        String variation = paint.getFontVariationSettings();
        CompatHelper.clearFontVariation(paint);
        TextInputLayout layout = new TextInputLayout(context);
        CompatHelper.setAutofillImportant(layout);
        assertEquals(values("'wght' 7", null, 1), values(variation, paint.getFontVariationSettings(), layout.getImportantForAutofill()));
    }

    // P4: both corners are set, as the builder's default corners are shared.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void contentApi() {
        // An empty plain-text clip is enough, as the clip is compared as an object, not by
        // content.
        ClipData clip = ClipData.newPlainText("", "");
        Bundle extras = new Bundle();
        ContentInfo.Builder content = ContentApiHelper.newContentBuilder(clip, 3);
        // Building twice from one builder must give the same clip and source both times.
        assertEquals(values(clip, 3), values(content.build().getClip(), content.build().getSource()));
        // The clip is replaced so that the later assertion can only pass if the setter stored the
        // new one rather than keeping the first.
        ContentApiHelper.setContentClip(content, clip = ClipData.newPlainText("", ""));
        ContentApiHelper.setContentExtras(content, extras);
        ContentApiHelper.setContentFlags(content, 1);
        ContentApiHelper.setContentLinkUri(content, Uri.EMPTY);
        ContentApiHelper.setContentSource(content, 2);
        // The built info is copied into a new builder and built again, so all five fields must
        // survive the copy.
        ContentInfo info = ContentApiHelper.copyContentBuilder(content.build()).build();
        assertEquals(values(clip, extras, 1, Uri.EMPTY, 2),
                values(info.getClip(), info.getExtras(), info.getFlags(), info.getLinkUri(), info.getSource()));
        RoundedCorner second = new RoundedCorner(1, 8, 9, 10);
        // Position 0 comes from the helper and position 1 from the constructor; RoundedCorner
        // compares by value, so the helper's corner must equal new RoundedCorner(0, 5, 6, 7).
        WindowInsets corners = builder.setRoundedCorner(0, ContentApiHelper.createRoundedCorner(0, 5, 6, 7)).setRoundedCorner(1, second).build();
        assertEquals(values(new RoundedCorner(0, 5, 6, 7), second),
                values(ContentApiHelper.getFirstRoundedCorner(corners), ContentApiHelper.getSecondRoundedCorner(corners)));
        // Shaping with a default Paint is expected to give exactly one glyph.
        assertEquals(1, ContentApiHelper.shapeSpace(new Paint()).glyphCount());
    }

    // P5
    @Test
    public void editorInfoApi() {
        EditorInfo editorInfo = new EditorInfo();
        // An empty array is enough because assertSame requires the field to hold this very array,
        // not a copy.
        String[] mimeTypes = {};
        EditorInfoApiHelper.setContentMimeTypes(editorInfo, mimeTypes);
        assertSame(mimeTypes, editorInfo.contentMimeTypes);
    }

    // P6: the run's first glyph is Latin, its last falls back to a CJK font.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontAndInsets() throws Exception {
        // The whole two-character run is shaped left to right from origin 0, 0; the first font
        // must be the Roboto file that the test names.
        Font font = FontAndInsetsHelper.getFirstFont(TextRunShaper.shapeTextRun("a\u4e00", 0, 2, 0, 2, 0f, 0f, false, new Paint()));
        assertEquals("Roboto-Regular.ttf", font.getFile().getName());
        RoundedCorner corner = new RoundedCorner(1, 5, 6, 7);
        Rect bounds = new Rect(1, 2, 3, 4);
        // Corner position 1 and the privacy indicator rect are set through the helpers and read
        // back from the built insets.
        FontAndInsetsHelper.setRoundedCornerOn(builder, 1, corner);
        FontAndInsetsHelper.setPrivacyIndicatorRect(builder, bounds);
        WindowInsets built = builder.build();
        // A Font rebuilt by copyFontBuilder must equal the original one.
        assertEquals(values(font, corner, bounds), values(FontAndInsetsHelper.copyFontBuilder(font).build(), built.getRoundedCorner(1),
                built.getPrivacyIndicatorBounds()));
    }

    // P7
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void platformCompat() {
        BitmapFactory.Options bitmap = new BitmapFactory.Options();
        // The helper's sRGB must equal ColorSpace.get(ColorSpace.Named.SRGB), and it is kept in
        // preferred before clearing.
        PlatformCompatHelper.setPreferredColorSpace(bitmap, PlatformCompatHelper.getSrgbColorSpace());
        ColorSpace preferred = bitmap.inPreferredColorSpace;
        // Both out fields are given non-null values first, so the nulls expected after the clear
        // helpers show that they reset these fields.
        bitmap.outConfig = Bitmap.Config.ALPHA_8;
        bitmap.outColorSpace = preferred;
        PlatformCompatHelper.clearPreferredColorSpace(bitmap);
        PlatformCompatHelper.clearOutConfig(bitmap);
        PlatformCompatHelper.clearOutColorSpace(bitmap);
        ActivityOptions options = ActivityOptions.makeBasic();
        PlatformCompatHelper.setLaunchDisplay(options, 3);
        Configuration configuration = new Configuration();
        PlatformCompatHelper.setColorMode(configuration, 5);
        // A 4 by 4 bitmap clipped out by a 4 by 4 rect leaves no drawable area, so getClipBounds()
        // is expected to be empty.
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ALPHA_8));
        PlatformCompatHelper.clipCanvasOut(canvas, new RectF(0, 0, 4, 4));
        // setupActivity brings the activity up to resumed before it is asked to enter
        // picture-in-picture with default params.
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        PlatformCompatHelper.enterPictureInPicture(activity, new PictureInPictureParams.Builder().build());
        assertEquals(values(ColorSpace.get(ColorSpace.Named.SRGB), null, null, null, 3, 5, true, true), values(preferred, bitmap.inPreferredColorSpace,
                bitmap.outConfig, bitmap.outColorSpace, options.getLaunchDisplayId(), configuration.colorMode, canvas.getClipBounds().isEmpty(),
                activity.isInPictureInPictureMode()));
    }

    // P8
    @Test
    public void viewDecoder() throws Exception {
        // The lambda can only capture effectively final locals, so it writes the two allocators
        // into this array.
        int[] allocators = new int[2];
        // The listener runs during the decode, and each allocator is read right after its setter,
        // before the next one overwrites it.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getResources(), android.R.drawable.star_on), (decoder, info, source) -> {
            ViewDecoderHelper.setHardwareAllocator(decoder);
            allocators[0] = decoder.getAllocator();
            ViewDecoderHelper.setSoftwareAllocator(decoder);
            allocators[1] = decoder.getAllocator();
        });
        BottomAppBar bar = new BottomAppBar(context);
        // The expected 0 for both shadow colors differs from the View default of opaque black, so
        // it shows that the helpers cleared them.
        ViewDecoderHelper.clearOutlineSpotShadowColor(bar);
        ViewDecoderHelper.clearOutlineAmbientShadowColor(bar);
        // ALLOCATOR_HARDWARE is 3, ALLOCATOR_SOFTWARE 1.
        assertEquals(values(3, 1, 0, 0), values(allocators[0], allocators[1], bar.getOutlineSpotShadowColor(), bar.getOutlineAmbientShadowColor()));
    }

    // P9
    @Test
    public void windowApi() {
        Window window = new Dialog(context).getWindow();
        // Both flags are turned on first so that the false values expected below come from the
        // disable helpers.
        window.setNavigationBarContrastEnforced(true);
        window.setStatusBarContrastEnforced(true);
        WindowApiHelper.disableNavigationBarContrast(window);
        WindowApiHelper.disableStatusBarContrast(window);
        View view = new View(context);
        // The visibility comes first and the view second; 8 is View.GONE and must show up through
        // getVisibility.
        WindowApiHelper.setTransitionVisibility(8, view);
        // BlendModeColorFilter compares by color and mode, and the rear display token must report
        // the interface descriptor given in the expected list.
        assertEquals(values(false, false, new BlendModeColorFilter(5, BlendMode.SRC), "WINDOW_AREA_REAR_DISPLAY", 8),
                values(window.isNavigationBarContrastEnforced(), window.isStatusBarContrastEnforced(),
                        WindowApiHelper.createBlendModeFilter(5, BlendMode.SRC), WindowApiHelper.createRearDisplayToken().getInterfaceDescriptor(),
                        view.getVisibility()));
        // A separate builder from the helper, so the copy checked below starts from nothing but
        // these six setters.
        WindowInsets.Builder original = WindowApiHelper.newInsetsBuilder();
        // A cutout whose safe insets are 1 on every side, with no bounding rects.
        DisplayCutout cutout = new DisplayCutout(insets(1), null, null, null, null);
        WindowApiHelper.setDisplayCutout(original, cutout);
        // Each kind of inset gets its own size from 2 to 6, so a setter or copy that mixes up two
        // kinds would fail the comparison.
        WindowApiHelper.setMandatorySystemGestureInsets(original, insets(2));
        WindowApiHelper.setTappableElementInsets(original, insets(3));
        WindowApiHelper.setStableInsets(original, insets(4));
        WindowApiHelper.setSystemGestureInsets(original, insets(5));
        WindowApiHelper.setSystemWindowInsets(original, insets(6));
        // The copy goes through newInsetsBuilderFrom and must carry all six values across.
        WindowInsets copy = WindowApiHelper.newInsetsBuilderFrom(original.build()).build();
        assertEquals(values(cutout, insets(2), insets(3), insets(4), insets(5), insets(6)), values(copy.getDisplayCutout(),
                copy.getMandatorySystemGestureInsets(), copy.getTappableElementInsets(), copy.getStableInsets(),
                copy.getSystemGestureInsets(), copy.getSystemWindowInsets()));
    }

    // P10
    @Test
    public void windowInsetsApi() {
        // There is no assertion on this call; the test only needs it to finish without throwing.
        WindowInsetsApiHelper.checkTransitioningToPip(new PictureInPictureUiState(false));
        int type = WindowInsets.Type.captionBar();
        // An empty rect and a 1 by 1 rect differ, so the test would catch the two lists being
        // swapped.
        List<Rect> visible = List.of(new Rect());
        List<Rect> all = List.of(new Rect(0, 0, 1, 1));
        // Bounding rects are built only for types whose insets are set.
        builder.setInsets(type, insets(1)).setInsetsIgnoringVisibility(type, insets(1));
        WindowInsetsApiHelper.setBoundingRects(builder, type, visible);
        WindowInsetsApiHelper.setBoundingRectsIgnoringVisibility(builder, type, all);
        WindowInsets built = builder.build();
        assertEquals(values(visible, all), values(built.getBoundingRects(type), built.getBoundingRectsIgnoringVisibility(type)));
    }

    // P11
    @Test
    public void windowInsetsBuilder() {
        int status = WindowInsets.Type.statusBars();
        int navigation = WindowInsets.Type.navigationBars();
        // Status and navigation both get insets(1), then navigation alone is cleared, so status is
        // expected to read 1 and navigation 0.
        WindowInsetsBuilderHelper.setInsets(builder, status | navigation, insets(1));
        WindowInsetsBuilderHelper.setEmptyInsets(builder, navigation);
        // The same steps apply to the insets that ignore visibility, with size 2 for status.
        WindowInsetsBuilderHelper.setInsetsIgnoringVisibility(builder, status | navigation, insets(2));
        WindowInsetsBuilderHelper.setEmptyInsetsIgnoringVisibility(builder, navigation);
        // Both types are made visible, then navigation is hidden, giving true for status and false
        // for navigation.
        WindowInsetsBuilderHelper.setVisible(builder, status | navigation, true);
        WindowInsetsBuilderHelper.setVisible(builder, navigation, false);
        WindowInsets built = builder.build();
        assertEquals(values(insets(1), insets(0), insets(2), insets(0), true, false), values(built.getInsets(status), built.getInsets(navigation),
                built.getInsetsIgnoringVisibility(status), built.getInsetsIgnoringVisibility(navigation), built.isVisible(status),
                built.isVisible(navigation)));
    }

    // P12
    @Test
    public void windowLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The mode set through the helper must be readable as the public field
        // layoutInDisplayCutoutMode.
        WindowLayoutParamsHelper.setLayoutInDisplayCutoutMode(params, 3);
        assertEquals(3, params.layoutInDisplayCutoutMode);
    }
}
