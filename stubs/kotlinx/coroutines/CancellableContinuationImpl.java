// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: resumes a continuation through
// the dispatcher of its context.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class CancellableContinuationImpl<T> implements CancellableContinuation<T> {
    public final Continuation<? super T> delegate;

    public CancellableContinuationImpl(Continuation<? super T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) getContext().get(ContinuationInterceptor.Key);
        // Without a dispatcher the result is delivered on this thread.
        if (dispatcher == null) {
            delegate.resumeWith(result);
        } else {
            dispatcher.dispatch(getContext(), () -> delegate.resumeWith(result));
        }
    }

    @Override
    public void resumeUndispatched(CoroutineDispatcher dispatcher, T value) {
        // On the context's own dispatcher the value is delivered on this thread, not dispatched again.
        if (getContext().get(ContinuationInterceptor.Key) == dispatcher) {
            delegate.resumeWith(value);
        } else {
            resumeWith(value);
        }
    }
}
