// Stand-in for androidx.lifecycle's SavedStateViewModelFactory: a factory made anew for each request.
package androidx.lifecycle;

public class SavedStateViewModelFactory {
}
