// Stand-in for androidx.fragment's DefaultSpecialEffectsController: applies an operation's final state to its view.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public final class DefaultSpecialEffectsController extends SpecialEffectsController {
    public DefaultSpecialEffectsController(ViewGroup container) {
        super(container);
    }

    public final void applyContainerChangesToOperation$fragment(Operation operation) {
        View view = operation.view;
        if (operation.finalState == Operation.State.REMOVED) {
            container.removeView(view);
            return;
        }
        // A view that is not in the container yet is added before its visibility is set.
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.setVisibility(operation.finalState.visibility);
    }
}
