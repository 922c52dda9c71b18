// Stand-in for androidx.fragment's SpecialEffectsController: a container and the operations on its fragment views.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class SpecialEffectsController {
    public final ViewGroup container;

    public SpecialEffectsController(ViewGroup container) {
        this.container = container;
    }

    public static class Operation {
        // The state a fragment's view ends in; REMOVED takes it out of the container.
        public enum State {
            REMOVED(View.GONE), VISIBLE(View.VISIBLE), GONE(View.GONE), INVISIBLE(View.INVISIBLE);

            public final int visibility;

            State(int visibility) {
                this.visibility = visibility;
            }
        }

        public final State finalState;
        public final View view;

        public Operation(State finalState, View view) {
            this.finalState = finalState;
            this.view = view;
        }
    }
}
