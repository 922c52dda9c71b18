/*
 * Sets the MIME types the editor declares it accepts as rich content, replacing any earlier array.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoApiHelper {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
