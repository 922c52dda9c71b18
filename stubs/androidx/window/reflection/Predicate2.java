// Stand-in for androidx.window's Predicate2: the predicate the window extensions call.
package androidx.window.reflection;

public interface Predicate2 {
    boolean test(Object value);
}
