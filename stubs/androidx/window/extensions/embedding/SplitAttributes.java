// Stand-in for the device's window extensions' SplitAttributes: a split's ratio and layout direction.
package androidx.window.extensions.embedding;

public class SplitAttributes {
    public final float splitRatio;
    public final int layoutDirection;

    public SplitAttributes(float splitRatio, int layoutDirection) {
        this.splitRatio = splitRatio;
        this.layoutDirection = layoutDirection;
    }
}
