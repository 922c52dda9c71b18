/*
 * Implements Tink key and parameter conversion for XAES-GCM and XChaCha20-Poly1305, builds their
 * AEAD primitives, and supplies easing curves, with the byte type code choosing the branch in
 * every method. Codes 13 to 17 select the XAES-GCM branch of constructPrimitive,
 * serializeParameters, parseParameters, serializeKey and parseKey in that order, and any other
 * code sends those methods to the XChaCha20-Poly1305 branch. serializeKey undoes parseKey and
 * serializeParameters undoes parseParameters, over the same type URLs and proto messages. The only
 * shared state is the immutable code and two static variant converters used by the conversion
 * branches.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AeadKey;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.XAesGcmParameters;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce;
import com.google.crypto.tink.aead.internal.XAesGcm;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305Jce;
import com.google.crypto.tink.internal.EnumTypeProtoConverter;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.XAesGcmKeyFormat;
import com.google.crypto.tink.proto.XAesGcmParams;
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.XChaCha20Poly1305;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public final class AeadKeyAdapter implements Interpolator, TransportScheduleCallback, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {

    /**
     * Branch selector read by every conversion method and by getInterpolation, where codes 0 to 4
     * pick a named easing curve and all other codes the spline; codes 13 to 17 each pick XAES-GCM
     * in one conversion method only.
     */
    public final byte type;

    public AeadKeyAdapter(byte type) {
        this.type = type;
    }

    // Helpers that build a message and throw.
    public static void throwWriteFailure(int character, int index) {
        // The int is cast to char so the message shows the character, e.g. 65 at index 3 reads
        // "Failed writing A at index 3".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) character + " at index " + index);
    }

    public static void throwRuntime(Object value, String message) {
        // The message comes first and the value is appended after it with no separator, e.g. value
        // 7 with message "bad: " gives "bad: 7", the reverse of the parameter order.
        throw new RuntimeException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Pieces are joined in order with no separators, so any spacing must already be inside the
     * message or the values.
     */
    public static void throwIllegalArgument(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    /**
     * Same joining as the three-argument overload, with four values appended.
     */
    public static void throwIllegalArgument(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwBillingError(String message) throws zzhb {
        throw new zzhb(message);
    }

    /**
     * Checked variant of the same concatenation, for callers that declare
     * GeneralSecurityException.
     */
    public static void throwGeneralSecurity(String message, Object first, Object second) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(message).append(first).append(second).toString());
    }

    /**
     * Rebuilds a Tink key from its proto serialization: code 17 reads an XAesGcmKey and every
     * other code an XChaCha20Poly1305Key. The type URL is checked first, then the proto is parsed
     * and its version checked, and parameters are rebuilt from the output prefix type, with the id
     * requirement carried over from the serialization.
     */
    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        ProtoKeySerialization serialized;

        // Set only when a branch reaches its create call; this is the value the method returns.
        AeadKey key = null;
        switch (this.type){
            case 17 -> {
                // A serialization of any other class fails here with ClassCastException, before
                // the URL check.
                serialized = (ProtoKeySerialization) serialization;
                if (!serialized.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    TinkKeyCodec.throwIllegalArgument("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
                } else {
                    try {
                        // Parsed with an empty extension registry; malformed bytes raise
                        // InvalidProtocolBufferException, handled by the catch below.
                        com.google.crypto.tink.proto.XAesGcmKey proto = com.google.crypto.tink.proto.XAesGcmKey.parseFrom(serialized.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // XAES-GCM keys must be exactly 32 bytes; a 16-byte or 33-byte value is
                        // refused before any parameters are built.
                        if (proto.getKeyValue().size() != 32) {
                            throw new GeneralSecurityException("Only 32 byte key size is accepted");
                        }

                        // The prefix type goes through the two-entry converter, so only TINK and
                        // RAW have a mapped variant; the salt size is copied unchecked from the
                        // stored params.
                        XAesGcmParameters parameters = XAesGcmParameters.create(XAES_GCM_VARIANTS.fromProtoEnum(serialized.getOutputPrefixType()), proto.getParams().getSaltSize());

                        // Access is checked before the key bytes are copied into SecretBytes.
                        SecretKeyAccess.requireAccess(access);
                        // The id requirement is taken from the serialization, so the key keeps the
                        // id it was stored with.
                        key = XAesGcmKey.create(parameters, SecretBytes.copyFrom(proto.getKeyValue().toByteArray(), access), serialized.getIdRequirementOrNull());
                    } catch (InvalidProtocolBufferException exception) {
                        TinkKeyCodec.throwSecurityFailure("Parsing XAesGcmKey failed");
                    }
                }
            }
            // Unlike the XAES-GCM branch, no key length is tested here before create.
            default -> {
                serialized = (ProtoKeySerialization) serialization;
                if (!serialized.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    TinkKeyCodec.throwIllegalArgument("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
                } else {
                    try {
                        com.google.crypto.tink.proto.XChaCha20Poly1305Key proto = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(serialized.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }

                        // This converter has three entries, so CRUNCHY is accepted here but not in
                        // the XAES-GCM branch.
                        XChaCha20Poly1305Parameters.Variant variant = XCHACHA20_POLY1305_VARIANTS.fromProtoEnum(serialized.getOutputPrefixType());

                        SecretKeyAccess.requireAccess(access);
                        key = XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(proto.getKeyValue().toByteArray(), access), serialized.getIdRequirementOrNull());
                    } catch (InvalidProtocolBufferException exception) {
                        TinkKeyCodec.throwSecurityFailure("Parsing XChaCha20Poly1305Key failed");
                    }
                }
            }
        }
        return key;
    }

    /**
     * Rebuilds parameters from a key template: code 15 reads an XAesGcmKeyFormat and other codes
     * an XChaCha20Poly1305KeyFormat. Both paths check the template's type URL and require format
     * version 0, and the variant always comes from the template's output prefix type.
     */
    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        ProtoParametersSerialization params;
        // Set only after the version check passes and create runs.
        AeadParameters parameters = null;
        switch (this.type){
            case 15 -> {
                params = (ProtoParametersSerialization) serialization;
                if (!params.getKeyTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    TinkKeyCodec.throwIllegalArgumentWithValue(params.getKeyTemplate().getTypeUrl(), "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ");
                } else {
                    XAesGcmKeyFormat keyFormat;
                    try {
                        keyFormat = XAesGcmKeyFormat.parseFrom(params.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException exception) {
                        // The protobuf error is kept as the cause so callers can see why parsing
                        // failed.
                        throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", exception);
                    }
                    if (!(keyFormat.getVersion() == 0)) {
                        TinkKeyCodec.throwSecurityFailure("Only version 0 parameters are accepted");
                    } else {
                        // The salt size is taken as stored. XAesGcmParameters.create refuses one
                        // outside 8 to 12, as constructPrimitive does.
                        parameters = XAesGcmParameters.create(XAES_GCM_VARIANTS.fromProtoEnum(params.getKeyTemplate().getOutputPrefixType()), keyFormat.getParams().getSaltSize());
                    }
                }
            }
            default -> {
                params = (ProtoParametersSerialization) serialization;
                if (!params.getKeyTemplate().getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    TinkKeyCodec.throwIllegalArgumentWithValue(params.getKeyTemplate().getTypeUrl(), "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ");
                } else {
                    XChaCha20Poly1305KeyFormat keyFormat;
                    try {
                        keyFormat = XChaCha20Poly1305KeyFormat.parseFrom(params.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException exception) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", exception);
                    }
                    if (!(keyFormat.getVersion() == 0)) {
                        TinkKeyCodec.throwSecurityFailure("Only version 0 parameters are accepted");
                    } else {
                        // The XChaCha20-Poly1305 format carries no setting besides its version, so
                        // the variant alone defines the parameters.
                        XChaCha20Poly1305Parameters chaChaParameters = XChaCha20Poly1305Parameters.create(XCHACHA20_POLY1305_VARIANTS.fromProtoEnum(params.getKeyTemplate().getOutputPrefixType()));
                        parameters = chaChaParameters;
                    }
                }
            }
        }

        return parameters;
    }

    /**
     * Turns a key into its proto serialization, the inverse of parseKey: code 16 writes an
     * XAES-GCM key with its salt size, other codes an XChaCha20-Poly1305 key with only its bytes.
     * The version field is never set, so it keeps the proto default 0, the only version parseKey
     * accepts.
     */
    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        switch (this.type){
           case 16 -> {
               XAesGcmKey xAesGcmKey = (XAesGcmKey)key;
               com.google.crypto.tink.proto.XAesGcmKey.Builder keyBuilder = com.google.crypto.tink.proto.XAesGcmKey.newBuilder();
               SecretBytes keyBytes = xAesGcmKey.getKeyBytes();

               // Access is checked before the secret bytes are read out into the proto.
               SecretKeyAccess.requireAccess(access);
               keyBuilder.setKeyValue(ByteString.copyFrom(keyBytes.toByteArray(access)));

                XAesGcmParams.Builder paramsBuilder = XAesGcmParams.newBuilder();
                XAesGcmParameters keyParameters = xAesGcmKey.getParameters();
                // The salt size is stored so parseKey can rebuild the same XAesGcmParameters.
                paramsBuilder.setSaltSize(keyParameters.getSaltSizeBytes());
                keyBuilder.setParams(paramsBuilder.build());

                // Key material is tagged SYMMETRIC and the variant becomes the output prefix type,
                // e.g. NO_PREFIX is written as RAW.
                return ProtoKeySerialization.create(
                        "type.googleapis.com/google.crypto.tink.XAesGcmKey",
                        keyBuilder.build().toByteString(), KeyData.KeyMaterialType.SYMMETRIC, XAES_GCM_VARIANTS.toProtoEnum(keyParameters.getVariant()), xAesGcmKey.getIdRequirementOrNull());
           }
           default -> {
               XChaCha20Poly1305Key chaChaKey = (XChaCha20Poly1305Key) key;
               com.google.crypto.tink.proto.XChaCha20Poly1305Key.Builder keyBuilder = com.google.crypto.tink.proto.XChaCha20Poly1305Key.newBuilder();
               SecretBytes keyBytes = chaChaKey.getKeyBytes();

               SecretKeyAccess.requireAccess(access);
               keyBuilder.setKeyValue(ByteString.copyFrom(keyBytes.toByteArray(access)));

               // Only the key bytes go into the proto; the variant travels as the output prefix
               // type.
               return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", keyBuilder.build().toByteString(), KeyData.KeyMaterialType.SYMMETRIC, XCHACHA20_POLY1305_VARIANTS.toProtoEnum(chaChaKey.getParameters().getVariant()),
                       chaChaKey.getIdRequirementOrNull());
           }
        }
    }

    /**
     * Writes parameters as a key template, the inverse of parseParameters: code 14 writes XAES-GCM
     * with its salt size, other codes XChaCha20-Poly1305. No key material is involved, and the
     * format's version field is left at its default 0, which parseParameters requires.
     */
    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.type){
            case 14 -> {
                XAesGcmParameters xAesGcmParameters = (XAesGcmParameters)parameters;
                KeyTemplate.Builder builder = KeyTemplate.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                com.google.crypto.tink.proto.XAesGcmKeyFormat.Builder builderFormat = XAesGcmKeyFormat.newBuilder();
                com.google.crypto.tink.proto.XAesGcmParams.Builder params = com.google.crypto.tink.proto.XAesGcmParams.newBuilder();
                int saltSize = xAesGcmParameters.getSaltSizeBytes();
                params.setSaltSize(saltSize);
                builderFormat.setParams(params.build());
                builder.setValue(builderFormat.build().toByteString());
                // The variant maps back through the same converter parseParameters uses, so TINK
                // stays TINK and NO_PREFIX becomes RAW.
                builder.setOutputPrefixType(XAES_GCM_VARIANTS.toProtoEnum(xAesGcmParameters.getVariant()));
                return ProtoParametersSerialization.create(builder.build());
            }
            default -> {
                XChaCha20Poly1305Parameters chaChaParameters = (XChaCha20Poly1305Parameters)parameters;
                KeyTemplate.Builder builder = KeyTemplate.newBuilder();
                builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
                // An empty default format is enough, since parseParameters only checks its
                // version.
                builder.setValue(XChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString());
                builder.setOutputPrefixType(XCHACHA20_POLY1305_VARIANTS.toProtoEnum(chaChaParameters.getVariant()));
                return ProtoParametersSerialization.create(builder.build());
            }
        }
    }

    /**
     * Builds the AEAD primitive for a key: code 13 takes an XAES-GCM key and other codes an
     * XChaCha20-Poly1305 key.
     */
    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        Object primitive = null;
        switch (this.type){
            case 13 -> {
                XAesGcmKey xAesGcmKey = (XAesGcmKey)key;

                int saltSize = xAesGcmKey.getParameters().getSaltSizeBytes();
                // Salt sizes 8 to 12 pass; 7 or 13 is refused, and primitive is assigned only in
                // the else branch.
                if (!(saltSize >= 8) || !(saltSize <= 12)) {
                    TinkKeyCodec.throwSecurityFailure("invalid salt size");
                } else {
                    primitive = XAesGcm.create(xAesGcmKey);
                }
            }
            default -> {
                XChaCha20Poly1305Key chaChaKey = (XChaCha20Poly1305Key)key;
                // Use the JCE implementation when a ChaCha20-Poly1305 cipher is available
                // Both implementations are made from the same key.
                // Only the cipher backend differs.
                primitive = ChaCha20Poly1305Jce.isSupported() ? XChaCha20Poly1305Jce.create(chaChaKey) : XChaCha20Poly1305.create(chaChaKey);
            }
        }
        return primitive;
    }

    /**
     * The exception passed in is ignored.
     */
    @Override
    public void onSchedule(Exception ex) {

    }

    /**
     * Maps an input fraction through an easing curve chosen by type: 0 to 4 select accelerate,
     * decelerate, linear, anticipate and overshoot, and any other code the spline built from the
     * listed values. The interpolator is looked up by name on every call and its double result is
     * narrowed to float.
     */
    @Override
    public float getInterpolation(float input) {
        double interpolator = switch (type){
            case 0 -> Easing.getInterpolator("accelerate").get(input);
            case 1 -> Easing.getInterpolator("decelerate").get(input);
            case 2 -> Easing.getInterpolator("linear").get(input);
            case 3 -> Easing.getInterpolator("anticipate").get(input);
            case 4 -> Easing.getInterpolator("overshoot").get(input);
            default -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(input);
        };

        return (float)interpolator;
    }

    // Variants map onto output prefix types: TINK to TINK and NO_PREFIX to RAW.
    private static final EnumTypeProtoConverter<OutputPrefixType, XAesGcmParameters.Variant> XAES_GCM_VARIANTS =
            EnumTypeProtoConverter.<OutputPrefixType, XAesGcmParameters.Variant>builder()
                    .add(OutputPrefixType.TINK, XAesGcmParameters.Variant.TINK)
                    .add(OutputPrefixType.RAW, XAesGcmParameters.Variant.NO_PREFIX)
                    .build();

    // XChaCha20-Poly1305 also keeps CRUNCHY.
    private static final EnumTypeProtoConverter<OutputPrefixType, XChaCha20Poly1305Parameters.Variant> XCHACHA20_POLY1305_VARIANTS =
            EnumTypeProtoConverter.<OutputPrefixType, XChaCha20Poly1305Parameters.Variant>builder()
                    .add(OutputPrefixType.TINK, XChaCha20Poly1305Parameters.Variant.TINK)
                    .add(OutputPrefixType.CRUNCHY, XChaCha20Poly1305Parameters.Variant.CRUNCHY)
                    .add(OutputPrefixType.RAW, XChaCha20Poly1305Parameters.Variant.NO_PREFIX)
                    .build();
}
