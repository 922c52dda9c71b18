// Stand-in for appcompat's AppCompatDelegate: e(context) is an app-start step; this one keeps the context it is handed.
package androidx.appcompat.app;

import android.content.Context;

public abstract class AppCompatDelegate {
    public static Context startContext;

    public static void e(Context context) {
        startContext = context;
    }
}
