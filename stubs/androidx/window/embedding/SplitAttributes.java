// Stand-in for androidx.window's SplitAttributes: a split's ratio and layout direction.
package androidx.window.embedding;

public class SplitAttributes {
    public final float splitRatio;
    public final int layoutDirection;

    public SplitAttributes(float splitRatio, int layoutDirection) {
        this.splitRatio = splitRatio;
        this.layoutDirection = layoutDirection;
    }
}
