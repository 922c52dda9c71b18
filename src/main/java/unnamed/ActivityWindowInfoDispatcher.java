/*
 * Delivers one embedded-activity window-info update from the extension layer to every callback
 * wrapper held by an ActivityWindowInfoCallbackController. accept casts the value, holds the
 * controller's lock while walking the values of its map d, and hands the same info object to each
 * wrapper in iteration order.
 */
package unnamed;

import androidx.window.embedding.ActivityWindowInfoCallbackController;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;


public final class ActivityWindowInfoDispatcher implements Consumer2 {
    public final ActivityWindowInfoCallbackController controller;

    public ActivityWindowInfoDispatcher(ActivityWindowInfoCallbackController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object activityWindowInfo) {
        ActivityWindowInfoCallbackController controller = this.controller;
        EmbeddedActivityWindowInfo windowInfoExtension = (EmbeddedActivityWindowInfo) activityWindowInfo;
        // getClass() throws NullPointerException on a null update before the lock is taken.
        windowInfoExtension.getClass();
        // The lock is held across the whole loop, and the finally releases it even if a wrapper's
        // accept throws.
        ReentrantLock lock = controller.b;
        lock.lock();
        try {
            Iterator it = controller.d.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else {
                    ((ActivityWindowInfoCallbackController.CallbackWrapper) it.next()).accept(windowInfoExtension);
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
