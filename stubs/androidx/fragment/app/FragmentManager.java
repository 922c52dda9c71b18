// Stand-in for androidx.fragment's FragmentManager: keeps what the host's callbacks hand it.
package androidx.fragment.app;

import android.content.res.Configuration;

public class FragmentManager {
    // Whether the manager's host is attached and hands it its callbacks.
    public boolean active;
    public Configuration configuration;
    public int lowMemoryCount;
    public boolean inMultiWindowMode;
    public boolean inPictureInPictureMode;

    public boolean K() {
        return active;
    }

    public void j(boolean recursive, Configuration configuration) {
        this.configuration = configuration;
    }

    public void n(boolean recursive) {
        lowMemoryCount++;
    }

    public void o(boolean inMultiWindowMode, boolean recursive) {
        this.inMultiWindowMode = inMultiWindowMode;
    }

    public void t(boolean inPictureInPictureMode, boolean recursive) {
        this.inPictureInPictureMode = inPictureInPictureMode;
    }
}
