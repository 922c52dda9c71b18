// Stand-in for Material's SearchView: a FrameLayout whose inner view g is padded for the window insets.
package com.google.android.material.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

public class SearchView extends FrameLayout {
    // Whether the keyboard is hidden through the window insets controller.
    public boolean A;
    // The view padded by the relative-padding insets listener.
    public final View g;

    public SearchView(Context context) {
        super(context);
        g = new FrameLayout(context);
        addView(g);
    }

    public void c(WindowInsetsCompat insets) {
        // The top system bars push the whole search view down.
        int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }
}
