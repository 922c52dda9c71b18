// Stand-in for androidx.window's RearDisplaySessionImpl: the device's rear display session, a plain object.
package androidx.window.area;

public class RearDisplaySessionImpl {
}
