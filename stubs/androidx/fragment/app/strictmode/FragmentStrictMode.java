// Stand-in for androidx.fragment's FragmentStrictMode: only the instance its callers read.
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    public static final FragmentStrictMode INSTANCE = new FragmentStrictMode();

    private FragmentStrictMode() {
    }
}
