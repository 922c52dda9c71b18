// Stand-in for kotlinx.coroutines' CancellableContinuation: a continuation that can be resumed
// without a second dispatch.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;

public interface CancellableContinuation<T> extends Continuation<T> {
    void resumeUndispatched(CoroutineDispatcher dispatcher, T value);
}
