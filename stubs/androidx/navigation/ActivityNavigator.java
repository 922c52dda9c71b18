// Stand-in for androidx.navigation's ActivityNavigator: its companion, read before a context is unwrapped.
package androidx.navigation;

public class ActivityNavigator {
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
}
