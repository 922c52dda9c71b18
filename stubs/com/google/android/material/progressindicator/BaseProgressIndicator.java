// Stand-in for Material's BaseProgressIndicator: a platform ProgressBar that hides.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.widget.ProgressBar;

public class BaseProgressIndicator extends ProgressBar {
    public BaseProgressIndicator(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
