// Stand-in for kotlinx.serialization's GeneratedSerializer: a plugin-generated serializer with its child and type-parameter serializers.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
