// Stand-in for androidx.window's WindowAreaControllerImpl: the window area statuses it holds and
// its rear display session consumer.
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;

import java.util.HashMap;

public class WindowAreaControllerImpl {
    public static final String REAR_DISPLAY_AREA = "WINDOW_AREA_REAR_DISPLAY";

    public final HashMap<String, ExtensionWindowAreaStatus> h = new HashMap<>();

    public static final class RearDisplaySessionConsumer {
        public final WindowAreaSessionCallback b;

        public RearDisplaySessionConsumer(WindowAreaSessionCallback callback) {
            this.b = callback;
        }
    }

    // The status replaces the rear display area's previous one.
    public final void d(ExtensionWindowAreaStatus status) {
        h.put(REAR_DISPLAY_AREA, status);
    }
}
