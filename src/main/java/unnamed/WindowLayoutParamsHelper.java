/*
 * Writes a display-cutout layout mode straight into the layoutInDisplayCutoutMode field of the
 * given LayoutParams.
 */
package unnamed;

import android.view.WindowManager;

public abstract class WindowLayoutParamsHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
