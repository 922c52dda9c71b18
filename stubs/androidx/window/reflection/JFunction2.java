// Stand-in for androidx.window's JFunction2: the function the window extensions call.
package androidx.window.reflection;

public interface JFunction2 {
    Object apply(Object value);
}
