// Stand-in for Material's Chip: a CheckBox holding its two check-change listeners.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.internal.MaterialCheckable;

public class Chip extends CheckBox implements MaterialCheckable<Chip> {
    // The button listener.
    public CompoundButton.OnCheckedChangeListener i;
    // The MaterialCheckable listener.
    public MaterialCheckable.OnCheckedChangeListener<Chip> j;

    public Chip(Context context) {
        super(context);
    }
}
