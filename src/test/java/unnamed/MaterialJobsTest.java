/*
 * Robolectric tests that each build real Material widgets, hand them to one small listener, runner
 * or adapter, and then check the widget's state or the shared log. Most classes under test take a
 * byte kind that picks one behaviour. Entries go into log in call order, so an assertion on log
 * checks both which callbacks ran and in what sequence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.view.WindowInsetsCompat;
import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.motion.MaterialBackHandler;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.search.SearchView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so log starts empty in every test. The
     * kind-6 test still clears it, because its own setLayoutParams call has already logged.
     */
    private final List<String> log = new ArrayList<>();

    // M1
    @Test
    public void backInvokedReachesEachKindsTarget() {
        // The casts fix each lambda's target type: kind 0 gets a MaterialBackHandler, kind 1 an
        // OnBackInvokedInput and kind 2 a plain Runnable. The expected list shows that each
        // onBackInvoked reached its target before the next line ran.
        new BackCallbackAdapter((MaterialBackHandler) () -> log.add("handler"), (byte) 0).onBackInvoked();
        new BackCallbackAdapter(new OnBackInvokedInput(() -> log.add("input")), (byte) 1).onBackInvoked();
        new BackCallbackAdapter((Runnable) () -> log.add("runnable"), (byte) 2).onBackInvoked();
        assertEquals(List.of("handler", "input", "runnable"), log);
    }

    // M2
    @Test
    public void chipCallsCheckableThenButtonListenerSkippingNull() {
        Chip chip = new Chip(context);
        chip.j = (checkable, checked) -> log.add("checkable " + checked);
        chip.i = (button, checked) -> log.add("button " + checked);
        chip.setOnCheckedChangeListener(new ChipCheckedListener(chip));
        // Checking true logs the j entry before the i entry, which gives the first two expected
        // items.
        chip.setChecked(true);
        // With j null, the next change must not fail and must log only the i entry, so the list
        // ends with a single button false.
        chip.j = null;
        chip.setChecked(false);
        assertEquals(List.of("checkable true", "button true", "button false"), log);
    }

    // M3, M4
    @Test
    public void buttonIconAndIconSizeSet() {
        MaterialButton button = new MaterialButton(context);
        ColorDrawable first = new ColorDrawable();
        ColorDrawable second = new ColorDrawable();
        new MaterialButtonIconSetter(button, first, (byte) 0).run();
        assertSame(first, button.getIcon());
        // Kind 1 also sets the icon, replacing the drawable that kind 0 set; assertSame checks for
        // that very instance.
        new MaterialButtonIconSetter(button, second, (byte) 1).run();
        assertSame(second, button.getIcon());
        new DelayedActionRunner(button, 24, (byte) 0).run();
        assertEquals(24, button.getIconSize());
    }

    // M5, M10
    @Test
    public void sideSheetSettlesOnlyWhileItsViewIsHeld() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        View view = new View(context);
        // The view spans 0 to 100, so settling to hidden is expected to shift it right by its full
        // width, giving translationX 100.
        view.layout(0, 0, 100, 50);
        WeakReference<View> reference = new WeakReference<>(view);
        sheet.p = reference;
        new DelayedActionRunner(sheet, SideSheetBehavior.STATE_HIDDEN, (byte) 1).run();
        assertEquals(100f, view.getTranslationX(), 0f);
        // Once the reference is cleared, the next settle changes nothing, and the state stays
        // hidden rather than expanded.
        reference.clear();
        new DelayedActionRunner(sheet, SideSheetBehavior.STATE_EXPANDED, (byte) 1).run();
        assertEquals(SideSheetBehavior.STATE_HIDDEN, sheet.state);
        // SideSheetStateCommand gets the view as an argument rather than through the cleared
        // reference. It still reports the action handled and moves the state to expanded.
        assertTrue(new SideSheetStateCommand(sheet, SideSheetBehavior.STATE_EXPANDED).perform(view, null));
        assertEquals(SideSheetBehavior.STATE_EXPANDED, sheet.state);
    }

    // M6, M7: with A set, the view's window insets controller hides the keyboard.
    @Test
    public void keyboardHiddenOnlyOnFocusLoss() {
        EditText text = new EditText(context);
        InputMethodManager manager = context.getSystemService(InputMethodManager.class);
        SearchView searchView = new SearchView(context);
        // Kind 1 ties the listener to the search view. Gaining focus leaves the keyboard shown,
        // and losing focus hides it through the InputMethodManager.
        FocusChangeListener listener = new FocusChangeListener(searchView, (byte) 1);
        manager.showSoftInput(text, 0);
        listener.onFocusChange(text, true);
        assertTrue(shadowOf(manager).isSoftInputVisible());
        listener.onFocusChange(text, false);
        assertFalse(shadowOf(manager).isSoftInputVisible());
        // Putting text into a dialog gives it a window before its insets controller is used below.
        new Dialog(context).setContentView(text);
        text.getWindowInsetsController().show(WindowInsets.Type.ime());
        searchView.A = true;
        listener.onFocusChange(text, false);
        // The IME bit must be gone from the requested visible types, which shows the hide went
        // through the insets controller.
        assertEquals(0, text.getWindowInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.ime());
        // A focused field of the date selector keeps the keyboard.
        manager.showSoftInput(text, 0);
        text.requestFocus();
        // Kind 0 takes an array of fields. Here text is in the array and has just requested focus,
        // so losing focus on it must leave the keyboard up.
        new FocusChangeListener(new EditText[] {text}, (byte) 0).onFocusChange(text, false);
        assertTrue(shadowOf(manager).isSoftInputVisible());
        // When the array holds only a fresh field without focus, the same call hides the keyboard.
        new FocusChangeListener(new EditText[] {new EditText(context)}, (byte) 0).onFocusChange(text, false);
        assertFalse(shadowOf(manager).isSoftInputVisible());
    }

    // M8, M9
    @Test
    public void searchViewPaddedByDirectionAndInsets() {
        SearchView searchView = new SearchView(context);
        SearchViewInsetsListener listener = new SearchViewInsetsListener(searchView);
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(3, 5, 4, 6))
                .setInsets(WindowInsets.Type.displayCutout(), android.graphics.Insets.of(7, 0, 0, 0)).build());
        // Padding is start 16, top 1, end 8, bottom 2. The system bars give 3, 5, 4, 6, and the
        // cutout adds 7 on the left.
        ViewUtils.RelativePadding padding = new ViewUtils.RelativePadding(16, 1, 8, 2);
        assertSame(insets, listener.onApplyWindowInsets(searchView, insets, padding));
        View view = searchView.g;
        // Left to right, each side adds the larger of the bar and cutout insets. Left is 16 plus
        // max(3, 7), which is 23. Right is 8 plus max(4, 0), which is 12. Top and bottom keep 1
        // and 2.
        assertEquals(List.of(23, 1, 12, 2), List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        // Android resolves an RTL layout direction only when the application declares RTL support,
        // so the flag must be set before the direction change.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        listener.onApplyWindowInsets(searchView, insets, padding);
        // In RTL, start padding goes to the right and end padding to the left. Right becomes 16
        // plus 4 = 20, and left becomes 8 plus 7 = 15.
        assertEquals(List.of(15, 20), List.of(view.getPaddingLeft(), view.getPaddingRight()));
        assertSame(insets, listener.onApplyWindowInsets(searchView, insets));
        // The two-argument overload pads the search view's top by the system bar top inset, 5.
        assertEquals(5, searchView.getPaddingTop());
    }

    // M11
    @Test
    public void progressHiddenOnlyAtFullLevel() {
        BaseProgressIndicator indicator = new BaseProgressIndicator(context);
        ProgressHideListener listener = new ProgressHideListener(indicator);
        indicator.setProgressDrawable(null);
        listener.onAnimationEnd(null, false, 0f, 0f);
        ColorDrawable drawable = new ColorDrawable();
        indicator.setProgressDrawable(drawable);
        // Drawable levels run up to 10000. One below that keeps the indicator visible; only the
        // full level hides it.
        drawable.setLevel(9999);
        listener.onAnimationEnd(null, false, 0f, 0f);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        drawable.setLevel(10000);
        listener.onAnimationEnd(null, false, 0f, 0f);
        assertEquals(View.INVISIBLE, indicator.getVisibility());
    }

    // M12
    @Test
    public void kind6RunsRestoresThenRequestsLayout() {
        MaterialButton button = new MaterialButton(context) {
            @Override
            public void requestLayout() {
                super.requestLayout();
                ViewGroup.LayoutParams params = getLayoutParams();
                // getLayoutParams is null until params are set, so that case logs width 0 instead
                // of throwing.
                log.add("layout " + (params != null ? params.width : 0));
            }
        };
        button.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        log.clear();
        Runnable action = () -> {
            log.add("action");
            button.setLayoutParams(new ViewGroup.LayoutParams(5, 5));
        };
        new DeferredTaskRunner(button, action, (byte) 6).run();
        // Setting 5 by 5 params inside the action logs layout 5. The runner then restores the 10
        // by 10 params, which logs layout 10, and requests one more layout, the final layout 10.
        assertEquals(List.of("action", "layout 5", "layout 10", "layout 10"), log);
    }

    // M13
    @Test
    public void lengthCounterCountsTextAndNullAsZero() {
        TextInputLayout.LengthCounter counter = new ThrowHelper();
        // ThrowHelper acts here as a LengthCounter: it counts 3 for abc and 0 for null.
        assertEquals(3, counter.countLength(new SpannableStringBuilder("abc")));
        assertEquals(0, counter.countLength(null));
    }
}
