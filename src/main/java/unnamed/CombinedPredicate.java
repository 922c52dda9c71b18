/*
 * Joins two androidx Predicates into one, with kind choosing the combining helper. Kind 0 calls
 * Predicate.c and any other value calls Predicate.e, each given the first predicate, the second
 * predicate and the tested object in that order.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {

    public final byte kind;
    public final Predicate first;
    public final Predicate second;

    public CombinedPredicate(Predicate predicate, Predicate predicate2, byte kind) {
        this.kind = kind;
        this.first = predicate;
        this.second = predicate2;
    }

    @Override
    public final boolean test(Object obj) {
        byte kind = this.kind;
        Predicate second = this.second;
        Predicate first = this.first;
        switch (kind) {
            case 0:
                return Predicate.c(first, second, obj);
            default:
                return Predicate.e(first, second, obj);
        }
    }
}
