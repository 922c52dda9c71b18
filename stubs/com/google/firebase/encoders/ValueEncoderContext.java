// Stand-in for firebase encoders' ValueEncoderContext: adds single JSON values through gson's JsonWriter.
package com.google.firebase.encoders;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ValueEncoderContext {
    public final JsonWriter writer;

    public ValueEncoderContext(JsonWriter writer) {
        this.writer = writer;
    }

    public ValueEncoderContext add(String value) throws IOException {
        writer.value(value);
        return this;
    }

    public ValueEncoderContext add(boolean value) throws IOException {
        writer.value(value);
        return this;
    }
}
