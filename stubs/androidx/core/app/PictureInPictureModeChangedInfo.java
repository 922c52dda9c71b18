// Stand-in for androidx.core's PictureInPictureModeChangedInfo: whether the activity is in picture-in-picture mode.
package androidx.core.app;

public final class PictureInPictureModeChangedInfo {
    public final boolean a;

    public PictureInPictureModeChangedInfo(boolean isInPictureInPictureMode) {
        this.a = isInPictureInPictureMode;
    }
}
