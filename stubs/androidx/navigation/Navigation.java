// Stand-in for androidx.navigation's Navigation: the singleton the view lookups read.
package androidx.navigation;

public final class Navigation {
    public static final Navigation INSTANCE = new Navigation();
}
