// Stand-in for firebase encoders' ValueEncoder: writes one value into an encoder context.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
