/*
 * Static wrappers that choose an ImageDecoder's bitmap allocator or set a BottomAppBar's outline
 * shadow colors to transparent.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ViewDecoderHelper {
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        // Bitmaps from the hardware allocator are immutable and cannot be drawn into by software.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void clearOutlineSpotShadowColor(BottomAppBar bottomAppBar) {
        // Color.TRANSPARENT is 0, so the spot shadow gets no visible tint.
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    public static void clearOutlineAmbientShadowColor(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }
}
