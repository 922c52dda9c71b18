// Stand-in for glide's RequestBuilder: no image engine; the request holds its drawable and puts it
// into the view.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RequestBuilder {
    public final Drawable drawable;

    public RequestBuilder(Drawable drawable) {
        this.drawable = drawable;
    }

    public void into(ImageView view) {
        view.setImageDrawable(drawable);
    }
}
