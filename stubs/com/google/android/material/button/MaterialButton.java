// Stand-in for Material's MaterialButton: a Button with a start icon of a set size and restorable layout params.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;

public class MaterialButton extends Button {
    private Drawable icon;
    private int iconSize;
    private ViewGroup.LayoutParams originalLayoutParams;

    public MaterialButton(Context context) {
        super(context);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        updateIcon();
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        updateIcon();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params held before the first change are kept to be recovered.
        if (originalLayoutParams == null) {
            originalLayoutParams = getLayoutParams();
        }
        super.setLayoutParams(params);
    }

    public void recoverOriginalLayoutParams() {
        if (originalLayoutParams != null) {
            ViewGroup.LayoutParams params = originalLayoutParams;
            originalLayoutParams = null;
            super.setLayoutParams(params);
        }
    }

    private void updateIcon() {
        // A size of 0 keeps the icon's own size.
        if (icon != null) {
            int width = iconSize != 0 ? iconSize : icon.getIntrinsicWidth();
            int height = iconSize != 0 ? iconSize : icon.getIntrinsicHeight();
            icon.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        }
        setCompoundDrawablesRelative(icon, null, null, null);
    }
}
