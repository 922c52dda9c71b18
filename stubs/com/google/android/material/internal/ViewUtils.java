// Stand-in for Material's ViewUtils: layout direction, keyboard hiding and the relative-padding insets listener.
package com.google.android.material.internal;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowInsetsCompat;

public class ViewUtils {
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void hideKeyboard(View view, boolean useWindowInsetsController) {
        WindowInsetsController controller = useWindowInsetsController ? view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        // Material skips hiding when no input method manager is found; this stub doesn't check for
        // null.
        InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static class RelativePadding {
        public final int start;
        public final int top;
        public final int end;
        public final int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }
}
