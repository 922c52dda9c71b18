// Stand-in for androidx.window's SidecarWindowBackend: its window layout callback wrapper.
package androidx.window.layout.adapter.sidecar;

import androidx.window.layout.WindowLayoutInfo;

import java.util.function.Consumer;

public class SidecarWindowBackend {

    /**
     * Unlike androidx.window, no activity or executor is held.
     */
    public static final class WindowLayoutChangeCallbackWrapper {
        public final Consumer<WindowLayoutInfo> c;

        public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> consumer) {
            this.c = consumer;
        }
    }
}
