// Stand-in for the device's window extensions' EmbeddedActivityWindowInfo: a plain info object.
package androidx.window.extensions.embedding;

public class EmbeddedActivityWindowInfo {
}
