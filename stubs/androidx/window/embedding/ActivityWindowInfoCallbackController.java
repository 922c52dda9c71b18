// Stand-in for androidx.window's ActivityWindowInfoCallbackController: the lock and the wrappers
// that embedded activity window info is passed to.
package androidx.window.embedding;

import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public class ActivityWindowInfoCallbackController {
    public final ReentrantLock b = new ReentrantLock();
    public final Map<Object, CallbackWrapper> d = new LinkedHashMap<>();

    public static final class CallbackWrapper {
        public final Consumer<EmbeddedActivityWindowInfo> consumer;

        public CallbackWrapper(Consumer<EmbeddedActivityWindowInfo> consumer) {
            this.consumer = consumer;
        }

        public void accept(EmbeddedActivityWindowInfo info) {
            consumer.accept(info);
        }
    }
}
