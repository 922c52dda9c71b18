// Stand-in for androidx.tracing's TraceEvent: one reusable trace event slot.
package androidx.tracing;

public class TraceEvent {
}
