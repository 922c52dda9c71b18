// Stand-in for MAUI's glide view target: loads a request into its ImageView.
package com.microsoft.maui.glide;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class MauiCustomViewTarget {
    public final ImageView view;

    public MauiCustomViewTarget(ImageView view) {
        this.view = view;
    }

    public void load(RequestBuilder builder) {
        builder.into(view);
    }
}
