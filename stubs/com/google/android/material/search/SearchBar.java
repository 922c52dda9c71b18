// Stand-in for Material's SearchBar: a platform Toolbar.
package com.google.android.material.search;

import android.content.Context;
import android.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context) {
        super(context);
    }
}
