// Stand-in for androidx.window's ExtensionEmbeddingBackend: its split listener wrapper.
package androidx.window.embedding;

import java.util.List;
import java.util.function.Consumer;

public class ExtensionEmbeddingBackend {

    public static final class SplitListenerWrapper {
        public final Consumer<List<?>> c;

        public SplitListenerWrapper(Consumer<List<?>> consumer) {
            this.c = consumer;
        }
    }
}
