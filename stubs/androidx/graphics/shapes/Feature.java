// Stand-in for androidx.graphics.shapes' Feature: only the corner constant read.
package androidx.graphics.shapes;

public class Feature {
    public static class Corner {
        public static int e;
    }
}
