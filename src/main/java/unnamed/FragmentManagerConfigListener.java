/*
 * Consumer that forwards configuration, memory-trim, multi-window and picture-in-picture events to
 * a FragmentManager, with the type code choosing which value class is expected and which manager
 * method is called. Each case acts only when manager.K() returns true and passes false as the
 * flag. A value of the wrong class for the code fails at the cast.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConfigListener implements Consumer {
    public final byte type;
    public final FragmentManager manager;

    public FragmentManagerConfigListener(FragmentManager manager, byte type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void accept(Object value) {
        FragmentManager manager = this.manager;
        switch (type) {
            case 0 -> {
                Configuration configuration = (Configuration) value;
                if (manager.K()) {
                    manager.j(false, configuration);
                }
            }
            case 1 -> {
                Integer level = (Integer) value;
                // Only a level equal to TRIM_MEMORY_COMPLETE triggers n(false); other trim levels
                // are dropped, and the Integer is unboxed only when K() is true.
                if (manager.K() && level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                    manager.n(false);
                }
            }
            case 2 -> {
                MultiWindowModeChangedInfo info = (MultiWindowModeChangedInfo) value;
                if (manager.K()) {
                    manager.o(info.a, false);
                }
            }
            default -> {
                PictureInPictureModeChangedInfo info2 = (PictureInPictureModeChangedInfo) value;
                if (manager.K()) {
                    manager.t(info2.a, false);
                }
            }
        }
    }

}
