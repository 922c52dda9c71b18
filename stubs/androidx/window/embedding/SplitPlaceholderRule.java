// Stand-in for androidx.window's SplitPlaceholderRule: a split rule with the filters of the
// activities it applies to.
package androidx.window.embedding;

import java.util.Set;

public class SplitPlaceholderRule extends SplitRule {
    public final Set<ActivityFilter> filters;

    public SplitPlaceholderRule(Set<ActivityFilter> filters, int minWidthDp, int minHeightDp) {
        super(minWidthDp, minHeightDp);
        this.filters = filters;
    }

    public Set<ActivityFilter> getFilters() {
        return filters;
    }
}
