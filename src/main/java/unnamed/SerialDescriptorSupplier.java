/*
 * Computes on demand one of three values for a plugin-generated serial descriptor, with kind
 * choosing which. Kind 0 returns the generated serializer's child serializers. Kind 1 turns its
 * type-parameter serializers into an array of their descriptors. Any other value computes the
 * descriptor's hash code from the descriptor array read out of its field j. Every result is
 * returned as Object so the class fits a Function0 slot.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerialDescriptorSupplier implements Function0 {

    public final byte kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, byte kind) {
        this.kind = kind;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
        switch (kind) {
            // When field b is null, the shared empty serializer array is returned instead of null.
            case 0: {
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                return generatedSerializer != null ? generatedSerializer.childSerializers() : PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
            // A null b, or a null type-parameter array, leaves the list null, and that null is
            // handed to compactArray as is. Otherwise the list holds one descriptor per
            // serializer, in the same order.
            case 1: {
                GeneratedSerializer generatedSerializer = pluginGeneratedSerialDescriptor.b;
                KSerializer[] typeParametersSerializers = generatedSerializer == null ? null : generatedSerializer.typeParametersSerializers();
                ArrayList arrayList = null;
                if (typeParametersSerializers != null) {
                    ArrayList descriptors = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer kSerializer : typeParametersSerializers) {
                        descriptors.add(kSerializer.getDescriptor());
                    }
                    arrayList = descriptors;
                }
                return Platform_commonKt.compactArray(arrayList);
            }
            // The int hash is boxed as an Integer so it can be returned as Object.
            default:
                return Integer.valueOf(PluginGeneratedSerialDescriptorKt.hashCodeImpl(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.j.getValue()));
        }
    }
}
