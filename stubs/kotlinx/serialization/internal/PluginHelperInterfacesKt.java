// Stand-in for kotlinx.serialization's plugin helpers: the shared empty serializer array.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

public final class PluginHelperInterfacesKt {
    public static final KSerializer[] EMPTY_SERIALIZER_ARRAY = new KSerializer[0];
}
