/*
 * A Firebase ValueEncoder that writes a value to a ValueEncoderContext: variant 0 adds it as a
 * String, and every other variant adds it as a boolean.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final byte variant;

    public PrimitiveEncoder(byte variant) {
        this.variant = variant;
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        switch (this.variant) {
            case 0: {
                String raw = (String) value;
                ValueEncoderContext rawContext = (ValueEncoderContext) target;
                rawContext.add(raw);
                return;
            }
            default: {
                Boolean flag = (Boolean) value;
                ValueEncoderContext context = (ValueEncoderContext) target;
                // A value of the wrong type fails the cast with ClassCastException, and a null
                // Boolean throws NullPointerException when it is unboxed.
                context.add(flag.booleanValue());
                return;
            }
        }
    }
}
