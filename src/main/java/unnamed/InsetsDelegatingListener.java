/*
 * Applies window insets through the delegate, or through the view's own handler when no delegate
 * is set. It stores that result in slot 0 of a caller-shared array and returns ViewGroupCompat.a,
 * so the caller reads the real result from the array after dispatch.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewGroupCompat;

public final class InsetsDelegatingListener implements View.OnApplyWindowInsetsListener {
    public final WindowInsets[] insetsHolder;
    public final View.OnApplyWindowInsetsListener delegate;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        View.OnApplyWindowInsetsListener listener = this.delegate;
        WindowInsets result = listener != null ? listener.onApplyWindowInsets(view, windowInsets) : view.onApplyWindowInsets(windowInsets);
        // An empty array throws ArrayIndexOutOfBoundsException here, and each call overwrites the
        // previous value.
        this.insetsHolder[0] = result;
        return ViewGroupCompat.a;
    }

    public InsetsDelegatingListener(WindowInsets[] windowInsetsArr, View.OnApplyWindowInsetsListener listener) {
        this.insetsHolder = windowInsetsArr;
        this.delegate = listener;
    }
}
