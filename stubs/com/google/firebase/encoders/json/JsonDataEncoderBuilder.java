// Stand-in for firebase's JSON data encoder builder: only its shared defaults.
package com.google.firebase.encoders.json;

import unnamed.JsonEncoderDefaults;

public final class JsonDataEncoderBuilder {
    public static final JsonEncoderDefaults e = new JsonEncoderDefaults();
}
