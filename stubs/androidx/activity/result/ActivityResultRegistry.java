// Stand-in for androidx.activity's ActivityResultRegistry: only the static its callers read.
package androidx.activity.result;

public class ActivityResultRegistry {
    public static int h;
}
