// Stand-in for androidx.tracing's Pool: the pool that packet arrays are taken from.
package androidx.tracing;

public class Pool {
}
