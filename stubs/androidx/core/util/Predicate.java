// Stand-in for androidx.core's Predicate: a test on one value, with its and (c), is-null (d) and or (e) steps.
package androidx.core.util;

public interface Predicate<T> {
    boolean test(T value);

    static boolean c(Predicate first, Predicate second, Object value) {
        return first.test(value) && second.test(value);
    }

    static boolean d(Object value) {
        return value == null;
    }

    static boolean e(Predicate first, Predicate second, Object value) {
        return first.test(value) || second.test(value);
    }
}
