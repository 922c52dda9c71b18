/*
 * A Runnable whose byte kind picks one of three startup actions on the stored Context: kind 0
 * hands the context to AppCompatDelegate.e, kind 1 queues a new kind-2 task on a fresh executor,
 * and any other kind calls ProfileInstaller.writeProfile directly.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppStartupTask implements Runnable {
    public final byte kind;
    public final Context context;

    public AppStartupTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                AppCompatDelegate.e(context);
                return;
            case 1:
                // Writes the profile on a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new AppStartupTask(context, (byte) 2));
                return;
            // Kind 2, and every value other than 0 or 1, lands here and writes on the calling
            // thread.
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
