// Stand-in for constraintlayout's ViewTransition: the tag ids it sets (p) and clears (q) on views; -1 is none.
package androidx.constraintlayout.motion.widget;

public class ViewTransition {
    public int p = -1;
    public int q = -1;
}
