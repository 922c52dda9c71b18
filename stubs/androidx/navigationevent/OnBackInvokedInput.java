// Stand-in for androidx.navigationevent's OnBackInvokedInput: hands a completed back to its dispatcher.
package androidx.navigationevent;

public class OnBackInvokedInput {
    public final Runnable onBackCompleted;

    public OnBackInvokedInput(Runnable onBackCompleted) {
        this.onBackCompleted = onBackCompleted;
    }

    public void dispatchOnBackCompleted() {
        onBackCompleted.run();
    }
}
