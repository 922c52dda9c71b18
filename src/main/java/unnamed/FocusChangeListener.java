/*
 * Focus listener whose type code chooses both the action and how objs is cast: code 0 passes an
 * EditText array, the view and the focus state to DateSelector.a, and any other code hides the
 * keyboard when focus is lost, using the SearchView's field A. If objs does not match the code,
 * the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final byte type;
    public final Object objs;

    public FocusChangeListener(Object objs, byte type) {
        this.type = type;
        this.objs = objs;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            case 0 -> forwardToDateSelector((EditText[]) objs, view, hasFocus);
            default -> hideKeyboardOnFocusLoss(hasFocus, view, (SearchView) objs);
        }
    }

    private void forwardToDateSelector(EditText[] viewArray, View view, boolean hasFocus) {
        DateSelector.a(viewArray, view, hasFocus);
    }

    private void hideKeyboardOnFocusLoss(boolean hasFocus, View view, SearchView searchView) {
        if (!hasFocus) {
            ViewUtils.hideKeyboard(view, searchView.A);
        }
    }

}
