// Stand-in for kotlinx.serialization's descriptor helpers: a descriptor's hash.
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PluginGeneratedSerialDescriptorKt {
    public static int hashCodeImpl(PluginGeneratedSerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        // The hash joins the name, each element name and each type parameter's name, in order.
        int hash = descriptor.getSerialName().hashCode();
        for (String elementName : descriptor.elementNames) {
            hash = 31 * hash + elementName.hashCode();
        }
        for (SerialDescriptor typeParam : typeParams) {
            hash = 31 * hash + typeParam.getSerialName().hashCode();
        }
        return hash;
    }
}
