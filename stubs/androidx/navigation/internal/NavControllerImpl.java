// Stand-in for androidx.navigation's NavControllerImpl: holds the controller's navigator provider.
package androidx.navigation.internal;

import androidx.navigation.NavigatorProvider;

public class NavControllerImpl {
    public final NavigatorProvider t = new NavigatorProvider();
}
