// Stand-in for Material's SideSheetBehavior: settles its sheet view, held weakly in p, to a state.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

public class SideSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int state = STATE_HIDDEN;
    public Reference<View> p;

    public void setState(int state) {
        View view = p != null ? p.get() : null;
        // Without a view the state is kept until the sheet is laid out.
        if (view == null) {
            this.state = state;
            return;
        }
        c(view, state, true);
    }

    public void c(View view, int state, boolean animate) {
        // A hidden sheet is moved out past its own width; any other state shows it.
        int translation = state == STATE_HIDDEN ? view.getWidth() : 0;
        if (animate) {
            view.animate().translationX(translation);
        } else {
            view.setTranslationX(translation);
        }
        this.state = state;
    }
}
