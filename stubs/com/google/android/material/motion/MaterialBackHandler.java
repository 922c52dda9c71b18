// Stand-in for Material's MaterialBackHandler: the back gesture's end, as BackCallbackAdapter calls it.
package com.google.android.material.motion;

public interface MaterialBackHandler {
    void handleBackInvoked();
}
