// Stand-in for androidx.core's ViewGroupCompat: consumed insets (a) and an insets dispatch that reaches every child (a(view, insets)).
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class ViewGroupCompat {
    public static final WindowInsets a = WindowInsets.CONSUMED;

    // The view handles the insets first; unless it consumed them, each child gets its result, so
    // one child consuming them does not keep them from its siblings.
    public static WindowInsets a(View view, WindowInsets insets) {
        WindowInsets result = view.onApplyWindowInsets(insets);
        if (!result.isConsumed() && view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).dispatchApplyWindowInsets(result);
            }
        }
        return result;
    }
}
