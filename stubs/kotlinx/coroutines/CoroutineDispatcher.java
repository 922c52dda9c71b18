// Stand-in for kotlinx.coroutines' CoroutineDispatcher: the context's interceptor that runs
// resumed continuations where its subclass dispatches them.
package kotlinx.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {

    public CoroutineDispatcher() {
        super(ContinuationInterceptor.Key);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public final <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        return new CancellableContinuationImpl<>(continuation);
    }

    /**
     * Does nothing, whereas kotlinx.coroutines releases the intercepted DispatchedContinuation
     * here.
     */
    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
    }
}
