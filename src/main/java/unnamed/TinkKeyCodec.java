/*
 * Implements Tink's registration callbacks for HMAC keys and legacy KMS envelope AEAD keys in one
 * class, where the kind byte picks the case each interface method runs: primitive construction, or
 * conversion of parameters and keys to and from proto KeyTemplate and key serializations. Parsing
 * and serialization share three enum converters and two envelope helpers, so both directions map
 * variants, hash types and DEK templates the same way. The static helpers each throw an exception,
 * most building the message as a prefix followed by a value; throwSecurityFailure and sneakyThrow
 * let a checked GeneralSecurityException escape undeclared.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.internal.EnumTypeProtoConverter;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public final class TinkKeyCodec implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {
    // Selects which key type and operation this instance handles.
    public final byte kind;

    /**
     * Each interface method switches on its own kind values and sends every other value to its
     * default branch, e.g. kind 9 given to constructPrimitive is treated as an envelope key, so
     * kind must match the role the instance is registered for.
     */
    public TinkKeyCodec(byte kind) {
        this.kind = kind;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is the prefix followed by the value, e.g. prefix "size " and value 5 give "size
     * 5".
     */
    public static void throwIllegalArgumentWithInt(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    /**
     * Arguments come value first and message second, the reverse of throwIllegalArgumentWithFloat.
     */
    public static void throwIllegalArgumentWithValue(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithFloat(String message, float value) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * The cause is kept so its stack trace travels with the new exception.
     */
    public static void throwRuntimeFailure(String message, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    /**
     * String.format uses the default locale; if the format and arguments disagree it throws an
     * IllegalFormatException, itself an IllegalArgumentException, before this throw is reached.
     */
    public static void throwIllegalArgumentFormatted(String format, Object[] args) {
        String text = String.format(format, args);
        throw new IllegalArgumentException(text);
    }

    /**
     * The index is appended to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        builder.append(index);
        String text = builder.toString();
        throw new IndexOutOfBoundsException(text);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgumentWithDetail(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwUnsupportedWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateWithDetail(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    /**
     * IOException is checked, so callers must catch or declare it.
     */
    public static void throwIoFailure(String message) throws IOException {
        throw new IOException(message);
    }

    /**
     * Unlike throwSecurityFailure, this one declares GeneralSecurityException, so callers must
     * handle it.
     */
    public static void throwSecurityFailureWithValue(Object value, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(message).append(value).toString());
    }

    // Throws a checked GeneralSecurityException without declaring it.
    public static void throwSecurityFailure(String message) {
        // The catch passes the checked exception to sneakyThrow, whose erased cast lets it leave a
        // method that declares nothing; the outer throw only satisfies the compiler, since
        // sneakyThrow never returns.
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                return new ChunkedHmacImpl((HmacKey) key);
            case 5:
                {
                    HmacKey hmacKey = (HmacKey) key;
                    return PrfMac.create(hmacKey);
                }
            case 23:
                {
                    LegacyKmsAeadKey kmsKey = (LegacyKmsAeadKey) key;
                    // KmsClients.get finds the registered client for the key URI, and the same URI
                    // then selects the remote Aead.
                    Aead aead = KmsClients.get(kmsKey.getParameters().keyUri()).getAead(kmsKey.getParameters().keyUri());
                    Bytes outputPrefix = kmsKey.getOutputPrefix();
                    // The Aead is wrapped with the key's output prefix so ciphertexts carry the
                    // prefix the key's variant calls for.
                    return LegacyFullAead.create(aead, outputPrefix);
                }
            default:
                {
                    LegacyKmsEnvelopeAeadKey envelopeKey = (LegacyKmsEnvelopeAeadKey) key;
                    LegacyKmsEnvelopeAeadParameters parameters = envelopeKey.getParameters();
                    // The KEK stays in the KMS; only the DEK parameters decide what locally
                    // generated keys look like.
                    String keyUri = parameters.getKekUri();
                    AeadParameters dekParameters = parameters.getDekParametersForNewKeys();
                    Aead remoteAead = KmsClients.get(keyUri).getAead(keyUri);
                    KeyTemplate template;
                    try {
                        // KmsEnvelopeAead takes a proto KeyTemplate, so the DEK parameters are
                        // serialized and reparsed into one; a malformed result is reported as
                        // GeneralSecurityException.
                        template = KeyTemplate.parseFrom(TinkProtoParametersFormat.serialize(dekParameters),
                                ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException(e);
                    }
                    KmsEnvelopeAead envelopeAead = new KmsEnvelopeAead(template, remoteAead);
                    Bytes outputPrefix = envelopeKey.getOutputPrefix();
                    return LegacyFullAead.create(envelopeAead, outputPrefix);
                }
        }
    }

    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        byte kind = this.kind;
        Key key = null;
        ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serialization;
        switch (kind) {
            case 9:
                {
                    if (protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                        try {
                            com.google.crypto.tink.proto.HmacKey protoKey = com.google.crypto.tink.proto.HmacKey.parseFrom(protoSerialization.getValue(),
                                    ExtensionRegistryLite.getEmptyRegistry());
                            // Only version 0 is accepted; this GeneralSecurityException is not in
                            // the catch list below, so it leaves unchanged.
                            if (protoKey.getVersion() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            HmacParameters.Builder parametersBuilder = HmacParameters.builder();
                            // The key size comes from the stored key bytes, so a 32-byte key value
                            // yields a key size of 32.
                            parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size());
                            parametersBuilder.setTagSizeBytes(protoKey.getParams().getTagSize());
                            parametersBuilder.setHashType(HASH_TYPES.fromProtoEnum(protoKey.getParams()
                                    .getHash()));
                            // The variant comes from the serialization's output prefix type, not
                            // from the proto key itself.
                            parametersBuilder.setVariant(HMAC_VARIANTS.fromProtoEnum(protoSerialization.getOutputPrefixType()));
                            HmacParameters parameters = parametersBuilder.build();
                            HmacKey.Builder keyBuilder = HmacKey.builder();
                            keyBuilder.setParameters(parameters);
                            byte[] keyBytes = protoKey.getKeyValue().toByteArray();
                            // Access is required before the raw bytes are wrapped in SecretBytes.
                            SecretKeyAccess.requireAccess(access);
                            keyBuilder.setKeyBytes(SecretBytes.copyFrom(keyBytes, access));
                            // The id requirement is copied from the serialization and may be null.
                            keyBuilder.setIdRequirement(protoSerialization.getIdRequirementOrNull());
                            key = keyBuilder.build();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                            throwSecurityFailure("Parsing HmacKey failed");
                        }
                    } else {
                        throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
                    }
                    // The throw helpers never return, so key is set whenever this line is reached.
                    return key;
                }
            default:
                {
                    if (protoSerialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                        try {
                            KmsEnvelopeAeadKey protoKey = KmsEnvelopeAeadKey.parseFrom(protoSerialization.getValue(),
                                    ExtensionRegistryLite.getEmptyRegistry());
                            if (protoKey.getVersion() != 0) {
                                throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got "
                                        + protoKey);
                            }
                            // Parameters are rebuilt from the proto params and the wrapper's
                            // output prefix type; this key type holds no secret bytes, so none are
                            // read.
                            key = LegacyKmsEnvelopeAeadKey.create(toKmsEnvelopeParameters(protoKey.getParams(),
                                    protoSerialization.getOutputPrefixType()), protoSerialization.getIdRequirementOrNull());
                        } catch (InvalidProtocolBufferException e) {
                            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
                        }
                    } else {
                        throwIllegalArgument("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                    }
                    return key;
                }
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        byte kind = this.kind;
        Parameters parameters = null;
        ProtoParametersSerialization protoSerialization = (ProtoParametersSerialization) serialization;
        switch (kind) {
            case 7:
                {
                    boolean matchesType = protoSerialization.getKeyTemplate().getTypeUrl()
                            .equals("type.googleapis.com/google.crypto.tink.HmacKey");
                    KeyTemplate template = protoSerialization.getKeyTemplate();
                    if (matchesType) {
                        HmacKeyFormat format;
                        try {
                            format = HmacKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        } catch (InvalidProtocolBufferException e) {
                            throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                        }
                        // Parameters are accepted only with version 0.
                        if (format.getVersion() != 0) {
                            throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version "
                                    + format.getVersion());
                        }
                        HmacParameters.Builder parametersBuilder = HmacParameters.builder();
                        // Unlike parseKey, the key size is the declared size in the format, since
                        // no key bytes exist yet.
                        parametersBuilder.setKeySizeBytes(format.getKeySize());
                        parametersBuilder.setTagSizeBytes(format.getParams().getTagSize());
                        parametersBuilder.setHashType(HASH_TYPES.fromProtoEnum(format.getParams()
                                .getHash()));
                        // The variant comes from the template's output prefix type through the
                        // same converter parseKey uses.
                        parametersBuilder.setVariant(HMAC_VARIANTS.fromProtoEnum(template.getOutputPrefixType()));
                        parameters = parametersBuilder.build();
                    } else {
                        throwIllegalArgumentWithValue(template.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
                    }
                    return parameters;
                }
            default:
                {
                    boolean matchesType = protoSerialization.getKeyTemplate().getTypeUrl()
                            .equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                    KeyTemplate template = protoSerialization.getKeyTemplate();
                    if (matchesType) {
                        KmsEnvelopeAeadKeyFormat format;
                        try {
                            format = KmsEnvelopeAeadKeyFormat.parseFrom(template.getValue(),
                                    ExtensionRegistryLite.getEmptyRegistry());
                        } catch (InvalidProtocolBufferException e) {
                            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
                        }
                        // The same helper as parseKey is used, so both paths apply the same DEK
                        // template rules.
                        parameters = toKmsEnvelopeParameters(format, template.getOutputPrefixType());
                    } else {
                        throwIllegalArgumentWithValue(template.getTypeUrl(),
                                "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ");
                    }
                    return parameters;
                }
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException {
        switch (this.kind) {
            case 8:
                {
                    HmacKey hmacKey = (HmacKey) key;
                    com.google.crypto.tink.proto.HmacKey.Builder protoBuilder = com.google.crypto.tink.proto.HmacKey.newBuilder();
                    HmacParameters parameters = hmacKey.getParameters();
                    HmacParams.Builder paramsBuilder = HmacParams.newBuilder();
                    // The cryptographic tag size is written, without any output prefix bytes.
                    paramsBuilder.setTagSize(parameters.getCryptographicTagSizeBytes());
                    paramsBuilder.setHash(HASH_TYPES.toProtoEnum(parameters.getHashType()));
                    protoBuilder.setParams(paramsBuilder.build());
                    SecretBytes keyBytes = hmacKey.getKeyBytes();
                    // Access is required before the secret bytes are exported into the proto.
                    SecretKeyAccess.requireAccess(access);
                    protoBuilder.setKeyValue(ByteString.copyFrom(keyBytes.toByteArray(access)));
                    // Marked SYMMETRIC because the proto carries the raw key bytes.
                    return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey",
                            protoBuilder.build().toByteString(),
                            KeyData.KeyMaterialType.SYMMETRIC,
                            HMAC_VARIANTS.toProtoEnum(hmacKey.getParameters().getVariant()), hmacKey.getIdRequirementOrNull());
                }
            default:
                {
                    LegacyKmsEnvelopeAeadKey envelopeKey = (LegacyKmsEnvelopeAeadKey) key;
                    KmsEnvelopeAeadKey.Builder protoBuilder = KmsEnvelopeAeadKey.newBuilder();
                    protoBuilder.setParams(toKmsEnvelopeKeyFormat(envelopeKey.getParameters()));
                    // Marked REMOTE because only the KEK URI and DEK template are stored, never
                    // key material.
                    return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                            protoBuilder.build().toByteString(), KeyData.KeyMaterialType.REMOTE,
                            KMS_ENVELOPE_VARIANTS.toProtoEnum(envelopeKey.getParameters().getVariant()), envelopeKey.getIdRequirementOrNull());
                }
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 6:
                {
                    HmacParameters hmacParameters = (HmacParameters) parameters;
                    KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
                    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                    HmacKeyFormat.Builder formatBuilder = HmacKeyFormat.newBuilder();
                    HmacParams.Builder paramsBuilder = HmacParams.newBuilder();
                    paramsBuilder.setTagSize(hmacParameters.getCryptographicTagSizeBytes());
                    paramsBuilder.setHash(HASH_TYPES.toProtoEnum(hmacParameters.getHashType()));
                    formatBuilder.setParams(paramsBuilder.build());
                    // Key size is stored in the format so parseParameters can read it back.
                    formatBuilder.setKeySize(hmacParameters.getKeySizeBytes());
                    templateBuilder.setValue(formatBuilder.build().toByteString());
                    // The variant becomes the template's output prefix type, e.g. NO_PREFIX is
                    // written as RAW.
                    templateBuilder.setOutputPrefixType(HMAC_VARIANTS.toProtoEnum(hmacParameters.getVariant()));
                    return ProtoParametersSerialization.create(templateBuilder.build());
                }
            default:
                {
                    LegacyKmsEnvelopeAeadParameters envelopeParameters = (LegacyKmsEnvelopeAeadParameters) parameters;
                    KeyTemplate.Builder templateBuilder = KeyTemplate.newBuilder();
                    templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                    // The envelope format comes from the same helper serializeKey uses, so keys
                    // and parameters store identical params.
                    templateBuilder.setValue(toKmsEnvelopeKeyFormat(envelopeParameters).toByteString());
                    templateBuilder.setOutputPrefixType(KMS_ENVELOPE_VARIANTS.toProtoEnum(envelopeParameters.getVariant()));
                    return ProtoParametersSerialization.create(templateBuilder.build());
                }
        }
    }

    // HMAC variants map onto the output prefix type of the same name, NO_PREFIX onto RAW.
    private static final EnumTypeProtoConverter<OutputPrefixType, HmacParameters.Variant> HMAC_VARIANTS =
            EnumTypeProtoConverter.<OutputPrefixType, HmacParameters.Variant>builder()
                    .add(OutputPrefixType.TINK, HmacParameters.Variant.TINK)
                    .add(OutputPrefixType.CRUNCHY, HmacParameters.Variant.CRUNCHY)
                    .add(OutputPrefixType.LEGACY, HmacParameters.Variant.LEGACY)
                    .add(OutputPrefixType.RAW, HmacParameters.Variant.NO_PREFIX)
                    .build();

    /**
     * Hash types outside these five have no mapping in either direction.
     */
    private static final EnumTypeProtoConverter<HashType, HmacParameters.HashType> HASH_TYPES =
            EnumTypeProtoConverter.<HashType, HmacParameters.HashType>builder()
                    .add(HashType.SHA1, HmacParameters.HashType.SHA1)
                    .add(HashType.SHA224, HmacParameters.HashType.SHA224)
                    .add(HashType.SHA256, HmacParameters.HashType.SHA256)
                    .add(HashType.SHA384, HmacParameters.HashType.SHA384)
                    .add(HashType.SHA512, HmacParameters.HashType.SHA512)
                    .build();

    // KMS envelope variants: TINK maps onto TINK and NO_PREFIX onto RAW.
    private static final EnumTypeProtoConverter<OutputPrefixType, LegacyKmsEnvelopeAeadParameters.Variant> KMS_ENVELOPE_VARIANTS =
            EnumTypeProtoConverter.<OutputPrefixType, LegacyKmsEnvelopeAeadParameters.Variant>builder()
                    .add(OutputPrefixType.TINK, LegacyKmsEnvelopeAeadParameters.Variant.TINK)
                    .add(OutputPrefixType.RAW, LegacyKmsEnvelopeAeadParameters.Variant.NO_PREFIX)
                    .build();

    // The key format holds the KEK URI and the DEK parameters as a proto KeyTemplate.
    private static KmsEnvelopeAeadKeyFormat toKmsEnvelopeKeyFormat(LegacyKmsEnvelopeAeadParameters parameters) throws GeneralSecurityException {
        // The DEK parameters go through Tink's proto parameter format and are reparsed into a
        // KeyTemplate; a malformed result becomes GeneralSecurityException.
        try {
            KeyTemplate dekTemplate = KeyTemplate.parseFrom(TinkProtoParametersFormat.serialize(parameters.getDekParametersForNewKeys()),
                    ExtensionRegistryLite.getEmptyRegistry());
            return KmsEnvelopeAeadKeyFormat.newBuilder().setKekUri(parameters.getKekUri()).setDekTemplate(dekTemplate).build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e);
        }
    }

    // The DEK template is read without its output prefix, since envelope DEKs carry none. Its type
    // URL names the strategy for parsing the DEKs that the envelope stores.
    private static LegacyKmsEnvelopeAeadParameters toKmsEnvelopeParameters(KmsEnvelopeAeadKeyFormat format,
            OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        KeyTemplate dekTemplate = format.getDekTemplate().toBuilder().setOutputPrefixType(OutputPrefixType.RAW).build();
        LegacyKmsEnvelopeAeadParameters.DekParsingStrategy strategy;
        // Only these six AEAD type URLs are accepted; e.g. an HMAC template here throws with
        // "Unsupported DEK key type".
        switch (dekTemplate.getTypeUrl()) {
            case "type.googleapis.com/google.crypto.tink.AesGcmKey":
                strategy = LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM;
                break;
            case "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key":
                strategy = LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_CHACHA20POLY1305;
                break;
            case "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key":
                strategy = LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_XCHACHA20POLY1305;
                break;
            case "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey":
                strategy = LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_CTR_HMAC;
                break;
            case "type.googleapis.com/google.crypto.tink.AesEaxKey":
                strategy = LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_EAX;
                break;
            case "type.googleapis.com/google.crypto.tink.AesGcmSivKey":
                strategy = LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM_SIV;
                break;
            default:
                throw new GeneralSecurityException("Unsupported DEK key type: " + dekTemplate.getTypeUrl());
        }
        // The variant converts only from TINK or RAW, and the cast to AeadParameters holds because
        // the switch above admitted only AEAD key types.
        return LegacyKmsEnvelopeAeadParameters.builder()
                .setVariant(KMS_ENVELOPE_VARIANTS.fromProtoEnum(outputPrefixType))
                .setKekUri(format.getKekUri())
                .setDekParsingStrategy(strategy)
                .setDekParametersForNewKeys((AeadParameters) TinkProtoParametersFormat.parse(dekTemplate.toByteArray()))
                .build();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
