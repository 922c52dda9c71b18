// Stand-in for androidx.core's MultiWindowModeChangedInfo: whether the activity is in multi-window mode.
package androidx.core.app;

public final class MultiWindowModeChangedInfo {
    public final boolean a;

    public MultiWindowModeChangedInfo(boolean isInMultiWindowMode) {
        this.a = isInMultiWindowMode;
    }
}
