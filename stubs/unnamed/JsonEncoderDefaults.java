// Stand-in for the JSON encoder's defaults that JsonDataEncoderBuilder.e holds; part of the firebase encoders stand-in.
package unnamed;

public final class JsonEncoderDefaults {
}
