// Stand-in for androidx.navigation's NavUriUtils: the singleton the deep-link parsing reads.
package androidx.navigation;

public final class NavUriUtils {
    public static final NavUriUtils INSTANCE = new NavUriUtils();
}
