/*
 * Static wrappers that attach lists of bounding rectangles to a WindowInsets.Builder for the inset
 * types in a type mask, plus one that reads a picture-in-picture UI state.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.view.WindowInsets;

import java.util.List;

public abstract class WindowInsetsApiHelper {
    public static void checkTransitioningToPip(PictureInPictureUiState pictureInPictureUiState) {
        pictureInPictureUiState.isTransitioningToPip();
    }

    public static void setBoundingRects(WindowInsets.Builder builder, int typeMask, List rects) {
        // The list is set for the inset types given in typeMask.
        builder.setBoundingRects(typeMask, rects);
    }

    public static void setBoundingRectsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, List rects) {
        // Sets the rects that are reported whether or not those insets are currently visible.
        builder.setBoundingRectsIgnoringVisibility(typeMask, rects);
    }
}
