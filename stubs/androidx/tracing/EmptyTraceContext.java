// Stand-in for androidx.tracing's EmptyTraceContext: the trace context used while tracing is off.
package androidx.tracing;

public final class EmptyTraceContext {
    public static final EmptyTraceContext INSTANCE = new EmptyTraceContext();
}
