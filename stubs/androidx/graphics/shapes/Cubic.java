// Stand-in for androidx.graphics.shapes' Cubic: a cubic Bezier curve from its anchors and controls.
package androidx.graphics.shapes;

public class Cubic {
    // Anchor 0, control 0, control 1 and anchor 1, as x, y pairs.
    public final float[] points;

    public Cubic(float[] points) {
        this.points = points;
    }

    @Override
    public String toString() {
        float[] p = points;
        return "anchor0: (" + p[0] + ", " + p[1] + ") control0: (" + p[2] + ", " + p[3] + ") control1: (" + p[4] + ", " + p[5] + ") anchor1: (" + p[6] + ", " + p[7] + ")";
    }
}
