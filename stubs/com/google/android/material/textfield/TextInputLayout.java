// Stand-in for Material's TextInputLayout: a platform LinearLayout with its length counter.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public interface LengthCounter {
        int countLength(Editable text);
    }
}
