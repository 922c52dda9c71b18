// Stand-in for androidx.window's SplitPairRule: a split rule with its minimum parent window size.
package androidx.window.embedding;

public class SplitPairRule extends SplitRule {
    public SplitPairRule(int minWidthDp, int minHeightDp) {
        super(minWidthDp, minHeightDp);
    }
}
