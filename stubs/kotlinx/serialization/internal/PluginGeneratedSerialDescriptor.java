// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor: a named descriptor with element names, its serializer and lazy type-parameter descriptors.
package kotlinx.serialization.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.SerialDescriptorSupplier;

public class PluginGeneratedSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final GeneratedSerializer b;
    public final String[] elementNames;
    // The type-parameter descriptors, worked out once on first use.
    public final Lazy j;

    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer generatedSerializer, String... elementNames) {
        this.serialName = serialName;
        this.b = generatedSerializer;
        this.elementNames = elementNames;
        this.j = LazyKt.lazy(new SerialDescriptorSupplier(this, (byte) 1));
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
