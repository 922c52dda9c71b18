/*
 * Static wrappers that build ContentInfo payloads, read rounded corners from WindowInsets and
 * shape text, each a single platform call with no shared state. A ContentInfo.Builder is made
 * either fresh from a ClipData and a source or as a copy of an existing ContentInfo. The caller
 * then fills it through the setters below before building it.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ContentApiHelper {
    public static ContentInfo.Builder copyContentBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static RoundedCorner getFirstRoundedCorner(WindowInsets windowInsets) {
        // The first helper asks for the top-left corner and the second for the top-right one;
        // either returns null when the insets report no rounded corner there.
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getSecondRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }

    public static ContentInfo.Builder newContentBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes the single space character: the text range and the context range are both [0, 1),
        // the run starts at x = 0, y = 0 and is laid out left to right with the paint's font and
        // size.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }
}
