// Stand-in for androidx.window's Consumer2: the consumer the window extensions call back.
package androidx.window.reflection;

public interface Consumer2 {
    void accept(Object value);
}
