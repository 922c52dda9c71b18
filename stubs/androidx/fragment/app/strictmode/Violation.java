// Stand-in for androidx.fragment's strict-mode Violation: a policy breach that can be thrown.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
