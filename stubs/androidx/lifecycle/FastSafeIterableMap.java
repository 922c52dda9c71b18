// Stand-in for androidx.lifecycle's FastSafeIterableMap: the registry's observers in the order they were added.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class FastSafeIterableMap<K, V> {
    public final LinkedHashMap<K, V> a = new LinkedHashMap<>();
}
