// Stand-in for androidx.window's WindowAreaSessionCallback: told when a window area session starts.
package androidx.window.area;

public interface WindowAreaSessionCallback {
    void onSessionStarted(RearDisplaySessionImpl session);
}
