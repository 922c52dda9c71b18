// Stand-in for kotlinx.serialization's SerialDescriptor: the shape of a serialized type, known by its name.
package kotlinx.serialization.descriptors;

public interface SerialDescriptor {
    String getSerialName();
}
