// Stand-in for the device's window extensions' ExtensionWindowAreaStatus: a plain status object.
package androidx.window.extensions.area;

public class ExtensionWindowAreaStatus {
}
