/*
 * Passes each view and its insets to ViewGroupCompat.a(view, insets) and answers with
 * ViewGroupCompat.a, whatever the incoming insets were.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

public final class InsetsPassthroughListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        ViewGroupCompat.a(view, windowInsets);
        return ViewGroupCompat.a;
    }
}
