// Stand-in for Material's MaterialCheckable: the check-change listener a Chip holds.
package com.google.android.material.internal;

public interface MaterialCheckable<T extends MaterialCheckable<T>> {
    interface OnCheckedChangeListener<C> {
        void onCheckedChanged(C checkable, boolean isChecked);
    }
}
