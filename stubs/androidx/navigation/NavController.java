// Stand-in for androidx.navigation's NavController: its back stack, back callback and navigator provider.
package androidx.navigation;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.internal.NavControllerImpl;

import java.util.ArrayList;

public class NavController {
    public final Context a;
    public final NavControllerImpl b_2 = new NavControllerImpl();
    public final OnBackPressedCallback g = new OnBackPressedCallback(false);
    // Whether the back callback may be enabled at all.
    public boolean h = true;
    public final ArrayList<NavDestination> backStack = new ArrayList<>();

    public NavController(Context context) {
        this.a = context;
    }

    public final int a() {
        return backStack.size();
    }
}
