/*
 * Static one-call wrappers over bitmap decoding options, color spaces, activity launch options,
 * configuration color mode, canvas clipping and picture-in-picture, holding no state.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import androidx.activity.ComponentActivity;

public abstract class PlatformCompatHelper {

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * outConfig and outColorSpace are written by decoding, so clearing them drops values left by
     * an earlier decode with the same options.
     */
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static ColorSpace getSrgbColorSpace() {
        // ColorSpace.get returns the shared instance for a named space rather than a new object.
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void setLaunchDisplay(ActivityOptions activityOptions, int displayId) {
        activityOptions.setLaunchDisplayId(displayId);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipCanvasOut(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip, so later drawing skips that area.
        canvas.clipOutRect(rect);
    }

    public static void enterPictureInPicture(ComponentActivity activity, PictureInPictureParams params) {
        // The boolean returned by enterPictureInPictureMode is dropped, so callers cannot tell
        // whether the mode was entered.
        activity.enterPictureInPictureMode(params);
    }
}
