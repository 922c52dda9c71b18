// Stand-in for androidx.window's SplitAttributesCalculatorParams: what an app's split attributes
// calculator is given.
package androidx.window.embedding;

import android.content.res.Configuration;
import android.view.WindowMetrics;

public class SplitAttributesCalculatorParams {
    /**
     * Unlike androidx.window, these params hold platform WindowMetrics and no parent layout info.
     */
    public final WindowMetrics parentWindowMetrics;
    public final Configuration parentConfiguration;
    public final SplitAttributes defaultSplitAttributes;
    public final boolean areDefaultConstraintsSatisfied;
    public final String splitRuleTag;

    public SplitAttributesCalculatorParams(WindowMetrics parentWindowMetrics, Configuration parentConfiguration,
            SplitAttributes defaultSplitAttributes, boolean areDefaultConstraintsSatisfied, String splitRuleTag) {
        this.parentWindowMetrics = parentWindowMetrics;
        this.parentConfiguration = parentConfiguration;
        this.defaultSplitAttributes = defaultSplitAttributes;
        this.areDefaultConstraintsSatisfied = areDefaultConstraintsSatisfied;
        this.splitRuleTag = splitRuleTag;
    }
}
