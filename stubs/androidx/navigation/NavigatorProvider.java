// Stand-in for androidx.navigation's NavigatorProvider: the provider a NavInflater is built with.
package androidx.navigation;

public class NavigatorProvider {
}
