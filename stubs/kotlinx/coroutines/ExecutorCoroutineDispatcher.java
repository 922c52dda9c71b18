// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher: the kind of dispatcher that runs blocks on an executor.
package kotlinx.coroutines;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
}
