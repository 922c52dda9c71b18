/*
 * Bridges a Kotlin SplitRule's parent-window check to the extension layer's Predicate2 by testing
 * WindowMetrics against the rule with the stored Context. The kind byte says which SplitRule
 * subclass the rule is, and so which cast applies. Kind 0 is SplitPinRule, kind 1 is
 * SplitPlaceholderRule, and anything else is SplitPairRule.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class ParentMetricsPredicate implements Predicate2 {

    public final byte kind;
    public final SplitRule rule;
    public final Context context;

    public ParentMetricsPredicate(SplitRule splitRule, Context context, byte kind) {
        this.kind = kind;
        this.rule = splitRule;
        this.context = context;
    }

    @Override
    public final boolean test(Object windowMetrics) {
        SplitRule splitRule = this.rule;
        Context context = this.context;
        // Each branch checks the metrics with getClass(), which throws NullPointerException on
        // null, before calling that subclass's checkParentMetrics. A rule of a subclass other than
        // the one the kind names throws ClassCastException.
        switch (kind) {
            case 0: {
                SplitPinRule splitPinRule = (SplitPinRule) splitRule;
                WindowMetrics metrics = (WindowMetrics) windowMetrics;
                metrics.getClass();
                return splitPinRule.checkParentMetrics$window_release(context, metrics);
            }
            case 1: {
                SplitPlaceholderRule splitPlaceholderRule = (SplitPlaceholderRule) splitRule;
                WindowMetrics metrics = (WindowMetrics) windowMetrics;
                metrics.getClass();
                return splitPlaceholderRule.checkParentMetrics$window_release(context, metrics);
            }
            default: {
                SplitPairRule splitPairRule = (SplitPairRule) splitRule;
                WindowMetrics metrics = (WindowMetrics) windowMetrics;
                metrics.getClass();
                return splitPairRule.checkParentMetrics$window_release(context, metrics);
            }
        }
    }
}
