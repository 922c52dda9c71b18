// Stand-in for Material's DateSelector: hides the keyboard once none of its text fields has focus.
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public interface DateSelector {
    static void a(EditText[] editTexts, View view, boolean hasFocus) {
        // Focus moving between the fields keeps the keyboard.
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        ViewUtils.hideKeyboard(view, false);
    }
}
