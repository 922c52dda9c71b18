// Stand-in for androidx.profileinstaller's ProfileInstaller: writing the ART profile is the device's work; this one notes the thread that wrote.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public final class ProfileInstaller {
    // Each write adds the thread it ran on, in order.
    public static final LinkedBlockingQueue<Thread> writingThreads = new LinkedBlockingQueue<>();

    public static void writeProfile(Context context) {
        writingThreads.add(Thread.currentThread());
    }
}
