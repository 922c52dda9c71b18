// Stand-in for kotlinx.serialization's platform helpers: a descriptor list turned into an array.
package kotlinx.serialization.internal;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class Platform_commonKt {
    private static final SerialDescriptor[] EMPTY_DESCRIPTOR_ARRAY = new SerialDescriptor[0];

    public static SerialDescriptor[] compactArray(List<SerialDescriptor> list) {
        // A null or empty list gives the one shared empty array.
        if (list == null || list.isEmpty()) {
            return EMPTY_DESCRIPTOR_ARRAY;
        }
        return list.toArray(new SerialDescriptor[0]);
    }
}
