// Stand-in for androidx.tracing's PooledTracePacketArray: an array of trace events owned by its pool.
package androidx.tracing;

public class PooledTracePacketArray {
    public final Pool pool;
    public final TraceEvent[] events;

    public PooledTracePacketArray(Pool pool, TraceEvent[] events) {
        this.pool = pool;
        this.events = events;
    }
}
