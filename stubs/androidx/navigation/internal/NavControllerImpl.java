// Stand-in for androidx.navigation's NavControllerImpl: holds the controller's navigator provider.
package androidx.navigation.internal;

import androidx.navigation.NavigatorProvider;

public class NavControllerImpl {
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    public final NavigatorProvider t = new NavigatorProvider();
}
