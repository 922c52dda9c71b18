// Stand-in for androidx.window's SplitPinRule: a split rule with its minimum parent window size.
package androidx.window.embedding;

public class SplitPinRule extends SplitRule {
    public SplitPinRule(int minWidthDp, int minHeightDp) {
        super(minWidthDp, minHeightDp);
    }
}
