/*
 * Adapts window insets for a SearchView. The three-argument callback turns relative start and end
 * padding into left and right by the layout direction of the view g, adds system bar and display
 * cutout insets, and pads g with the result. The two-argument callback hands the insets to the
 * SearchView's c. Both return the insets unchanged, so they still reach other listeners.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        SearchView searchView = this.searchView;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(searchView.g);
        int rightPadding = relativePadding.start;
        int endPadding = relativePadding.end;
        // rightPadding first holds start; in LTR start goes left and end right, in RTL they swap.
        // E.g. start 8, end 16 gives left 16, right 8 under RTL.
        int leftPadding = isLayoutRtl ? endPadding : rightPadding;
        if (!isLayoutRtl) {
            rightPadding = endPadding;
        }
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        View paddedView = searchView.g;
        // Top and bottom keep the relative padding untouched; only the horizontal sides gain
        // insets, e.g. left 16 plus a 24-pixel cutout inset gives 40.
        paddedView.setPadding(leftPadding + insets.left, relativePadding.top, rightPadding + insets.right, relativePadding.bottom);
        return windowInsetsCompat;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        SearchView searchView = this.searchView;
        searchView.c(windowInsetsCompat);
        return windowInsetsCompat;
    }
}
