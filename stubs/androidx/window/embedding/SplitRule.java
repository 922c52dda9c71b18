// Stand-in for androidx.window's SplitRule: the minimum parent window size a split needs.
package androidx.window.embedding;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowMetrics;

public abstract class SplitRule {
    public final int minWidthDp;
    public final int minHeightDp;

    public SplitRule(int minWidthDp, int minHeightDp) {
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
    }

    public final boolean checkParentMetrics$window_release(Context context, WindowMetrics parentMetrics) {
        // The minimums are in dp; the parent window's bounds are in pixels at the context's density.
        float density = context.getResources().getDisplayMetrics().density;
        Rect bounds = parentMetrics.getBounds();
        return bounds.width() >= minWidthDp * density && bounds.height() >= minHeightDp * density;
    }
}
