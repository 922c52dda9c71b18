// Stand-in for androidx.navigation's NavInflater: holds the context and navigator provider it is built with.
package androidx.navigation;

import android.content.Context;

public class NavInflater {
    public final Context context;
    public final NavigatorProvider navigatorProvider;

    public NavInflater(Context context, NavigatorProvider navigatorProvider) {
        this.context = context;
        this.navigatorProvider = navigatorProvider;
    }
}
