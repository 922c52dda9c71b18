/*
 * Static forwarders onto WindowInsets.Builder for insets keyed by an int type mask. The two empty
 * variants pass Insets.NONE to give a type zero insets. The ignoring-visibility variants set the
 * values reported whether or not those bars are shown.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class WindowInsetsBuilderHelper {
    public static void setEmptyInsets(WindowInsets.Builder builder, int type) {
        builder.setInsets(type, Insets.NONE);
    }

    public static void setEmptyInsetsIgnoringVisibility(WindowInsets.Builder builder, int type) {
        builder.setInsetsIgnoringVisibility(type, Insets.NONE);
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsetsIgnoringVisibility(type, insets);
    }

    public static void setVisible(WindowInsets.Builder builder, int type, boolean visible) {
        builder.setVisible(type, visible);
    }
}
