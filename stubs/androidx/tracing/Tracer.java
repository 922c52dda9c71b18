// Stand-in for androidx.tracing's Tracer: only its companion.
package androidx.tracing;

public class Tracer {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
