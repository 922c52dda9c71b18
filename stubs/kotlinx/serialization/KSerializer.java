// Stand-in for kotlinx.serialization's KSerializer: a serializer known by its descriptor.
package kotlinx.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface KSerializer {
    SerialDescriptor getDescriptor();
}
