// Stand-in for androidx.window's EmbeddingAdapter: translates between the window extensions' types
// and the library's.
package androidx.window.embedding;

public class EmbeddingAdapter {
    /**
     * Metrics pass through unconverted and no layout info is translated, unlike androidx.window.
     */
    public static SplitAttributesCalculatorParams translate(
            androidx.window.extensions.embedding.SplitAttributesCalculatorParams params) {
        androidx.window.extensions.embedding.SplitAttributes defaults = params.defaultSplitAttributes;
        return new SplitAttributesCalculatorParams(params.parentWindowMetrics, params.parentConfiguration,
                new SplitAttributes(defaults.splitRatio, defaults.layoutDirection),
                params.areDefaultConstraintsSatisfied, params.splitRuleTag);
    }

    public androidx.window.extensions.embedding.SplitAttributes translateSplitAttributes(SplitAttributes splitAttributes) {
        return new androidx.window.extensions.embedding.SplitAttributes(splitAttributes.splitRatio,
                splitAttributes.layoutDirection);
    }
}
