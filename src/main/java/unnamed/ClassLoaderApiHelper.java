/*
 * Creates a DelegateLastClassLoader that searches dexPath before its parent classLoader; the two
 * arguments are passed to the constructor in the opposite order.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderApiHelper {
    public static DelegateLastClassLoader createDelegateLastLoader(ClassLoader classLoader, String dexPath) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static void noOp() {
    }
}
