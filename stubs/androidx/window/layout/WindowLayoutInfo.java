// Stand-in for androidx.window's WindowLayoutInfo: a plain window layout info object.
package androidx.window.layout;

public class WindowLayoutInfo {
}
