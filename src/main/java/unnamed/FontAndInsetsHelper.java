/*
 * Static one-call wrappers over platform font and window-insets builder methods, holding no state.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class FontAndInsetsHelper {
    public static Font getFirstFont(PositionedGlyphs glyphs) {
        // Returns the font of the glyph at index 0, so glyphs needs at least one entry.
        return glyphs.getFont(0);
    }

    public static Font.Builder copyFontBuilder(Font font) {
        // The new builder starts from the given font's settings.
        return new Font.Builder(font);
    }

    public static void setRoundedCornerOn(WindowInsets.Builder builder, int position, RoundedCorner roundedCorner) {
        builder.setRoundedCorner(position, roundedCorner);
    }

    public static void setPrivacyIndicatorRect(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }
}
