/*
 * Tests whether a placeholder rule's activity filters accept an Activity (kind 0) or an Intent
 * (any other kind), for use as the extension layer's Predicate2. Both branches check the input for
 * null, then scan the rule's filters in iteration order and return true at the first filter that
 * matches. An empty filter set, or a scan that finds no match, yields false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

import java.util.Iterator;
import java.util.Set;

public final class SplitFilterPredicate implements Predicate2 {

    public final byte kind;
    public final SplitPlaceholderRule rule;

    public SplitFilterPredicate(SplitPlaceholderRule splitPlaceholderRule, byte kind) {
        this.kind = kind;
        this.rule = splitPlaceholderRule;
    }

    @Override
    public final boolean test(Object obj) {
        boolean matched;
        byte kind = this.kind;
        SplitPlaceholderRule splitPlaceholderRule = this.rule;
        switch (kind) {
            case 0: {
                Activity activity = (Activity) obj;
                activity.getClass();
                Set<ActivityFilter> filters = splitPlaceholderRule.getFilters();
                // Example: with filters A and B where only B matches the activity, A fails and the
                // loop continues. B then matches, and the method returns true without testing
                // further filters.
                if (filters == null || !filters.isEmpty()) {
                    Iterator<ActivityFilter> iterator = filters.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        // matched is set before each test, so it is true whenever the loop exits
                        // on a match.
                        matched = true;
                    } while (!iterator.next().matchesActivity(activity));
                    return matched;
                }
                return false;
            }
            default: {
                Intent intent = (Intent) obj;
                intent.getClass();
                Set<ActivityFilter> filters = splitPlaceholderRule.getFilters();
                if (filters == null || !filters.isEmpty()) {
                    Iterator<ActivityFilter> iterator = filters.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (!iterator.next().matchesIntent(intent));
                    return true;
                }
                return false;
            }
        }
    }
}
