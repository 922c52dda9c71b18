/*
 * Checks the project's Tink adapters (AeadKeyAdapter, TinkKeyCodec, ThrowHelper, LegacyProtoKey)
 * by comparing what they produce with what Tink's global registries produce for the same keys and
 * parameters. aead(n) and codec(n) build one adapter per number, and each test calls it through
 * the interface its role needs: making a primitive, serializing, or parsing. register() must run
 * before any test, because the AEAD and MAC configs and the local KMS client fill the global
 * registries that the comparisons and KMS keys rely on. checkAead, checkParameters and checkKey
 * carry the shared checks, and the refusal tests match exact exception messages.
 */
package unnamed;

import static com.google.crypto.tink.proto.OutputPrefixType.RAW;
import static org.junit.Assert.*;

import com.google.crypto.tink.*;
import com.google.crypto.tink.aead.*;
import com.google.crypto.tink.internal.*;
import com.google.crypto.tink.mac.*;
import com.google.crypto.tink.proto.HmacKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.XAesGcmKeyFormat;
import com.google.crypto.tink.proto.XAesGcmParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class TinkJobsTest {
    /**
     * Passed wherever secret key bytes are serialized or parsed; T5 and T14 pass null to show that
     * serializing is refused without it.
     */
    private static final SecretKeyAccess ACCESS = InsecureSecretKeyAccess.get();
    private static final MutableSerializationRegistry REGISTRY = MutableSerializationRegistry.globalInstance();
    private static final MutablePrimitiveRegistry PRIMITIVES = MutablePrimitiveRegistry.globalInstance();
    /**
     * These type URLs build the serializations and also appear in the expected wrong-type-URL
     * messages.
     */
    private static final String XAES_URL = "type.googleapis.com/google.crypto.tink.XAesGcmKey";
    private static final String HMAC_URL = "type.googleapis.com/google.crypto.tink.HmacKey";
    /**
     * Starts with LocalKmsClient.PREFIX, the client that register() adds, and the KMS keys in T11
     * to T13 use it as their KEK URI.
     */
    private static final String KEK_URI = LocalKmsClient.PREFIX + "kek";
    private static final byte[] PLAINTEXT = {1, 2, 3};
    private static final byte[] AD = {4};

    @BeforeClass
    public static void register() throws Exception {
        // Registration comes first because PRIMITIVES and REGISTRY only know about AEAD and MAC
        // keys after these calls.
        AeadConfig.register();
        MacConfig.register();
        KmsClients.add(new LocalKmsClient());
    }

    private static AeadKeyAdapter aead(int type) {
        // The int is narrowed to the byte the constructor takes.
        return new AeadKeyAdapter((byte) type);
    }

    private static TinkKeyCodec codec(int kind) {
        return new TinkKeyCodec((byte) kind);
    }

    // The ciphertext starts with the key's prefix; the project's AEAD and Tink's own decrypt it.
    private static void checkAead(Object primitive, AeadKey key) throws Exception {
        Aead aead = (Aead) primitive;
        byte[] ciphertext = aead.encrypt(PLAINTEXT, AD);
        // For NO_PREFIX keys the output prefix is empty, so this check passes trivially; for TINK
        // keys it compares the 5-byte prefix that carries the key id.
        assertEquals(key.getOutputPrefix(), Bytes.copyFrom(ciphertext, 0, key.getOutputPrefix().size()));
        assertArrayEquals(PLAINTEXT, aead.decrypt(ciphertext, AD));
        // Decrypting with Tink's own primitive shows that the ciphertext format matches Tink's,
        // not just the project's own round trip.
        assertArrayEquals(PLAINTEXT, PRIMITIVES.getPrimitive(key, Aead.class).decrypt(ciphertext, AD));
    }

    // The project's serialization equals Tink's own and parses back to equal parameters.
    private static void checkParameters(ParametersSerializer.ParametersSerializationFunction serializer,
            ParametersParser.ParametersParsingFunction parser, Parameters parameters) throws Exception {
        ProtoParametersSerialization ours = (ProtoParametersSerialization) serializer.serializeParameters(parameters);
        // Key templates are compared, so the type URL, prefix type and serialized format must all
        // match Tink's.
        assertEquals(REGISTRY.serializeParameters(parameters, ProtoParametersSerialization.class).getKeyTemplate(), ours.getKeyTemplate());
        assertEquals(parameters, parser.parseParameters(ours));
    }

    private static List<Object> fields(ProtoKeySerialization s) {
        // The serializations are compared field by field, covering type URL, serialized bytes,
        // material type, prefix type and id requirement.
        return Arrays.asList(s.getTypeUrl(), s.getValue(), s.getKeyMaterialType(), s.getOutputPrefixType(), s.getIdRequirementOrNull());
    }

    private static void checkKey(KeySerializer.KeySerializationFunction serializer, KeyParser.KeyParsingFunction parser, Key key)
            throws Exception {
        ProtoKeySerialization ours = (ProtoKeySerialization) serializer.serializeKey(key, ACCESS);
        assertEquals(fields(REGISTRY.serializeKey(key, ProtoKeySerialization.class, ACCESS)), fields(ours));
        // equalsKey compares key contents, so the parsed key must carry the same bytes, parameters
        // and id.
        assertTrue(key.equalsKey(parser.parseKey(ours, ACCESS)));
    }

    private static void assertMessage(Class<? extends Throwable> type, String message, ThrowingRunnable runnable) {
        // Matches the exact message, not just the exception type.
        assertEquals(message, assertThrows(type, runnable).getMessage());
    }

    private static ProtoKeySerialization serialization(String typeUrl, ByteString value) throws Exception {
        // RAW goes with a null id requirement, as a raw key has no id.
        return ProtoKeySerialization.create(typeUrl, value, KeyData.KeyMaterialType.SYMMETRIC, RAW, null);
    }

    private static ProtoParametersSerialization xAesGcmFormat(int version, int saltSize) {
        return ProtoParametersSerialization.create(XAES_URL, RAW,
                XAesGcmKeyFormat.newBuilder().setVersion(version).setParams(XAesGcmParams.newBuilder().setSaltSize(saltSize)).build());
    }

    private static ProtoKeySerialization xAesGcmKey(int version, int size) throws Exception {
        // The key bytes only set the length, which together with the version is what the refusal
        // tests check.
        return serialization(XAES_URL, com.google.crypto.tink.proto.XAesGcmKey.newBuilder().setVersion(version)
                .setKeyValue(ByteString.copyFrom(new byte[size])).build().toByteString());
    }

    private static HmacKey hmacKey() throws Exception {
        // A 25-byte key with a 16-byte SHA-256 tag and TINK variant id 11, so each serialized
        // field has a distinct value.
        HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(25).setTagSizeBytes(16)
                .setHashType(HmacParameters.HashType.SHA256).setVariant(HmacParameters.Variant.TINK).build();
        return HmacKey.builder().setParameters(parameters).setKeyBytes(SecretBytes.randomBytes(25)).setIdRequirement(11).build();
    }

    private static LegacyKmsEnvelopeAeadParameters envelopeParameters() throws Exception {
        // TINK variant, with XChaCha20-Poly1305 as both the DEK parsing strategy and the
        // parameters for new DEKs.
        return LegacyKmsEnvelopeAeadParameters.builder().setVariant(LegacyKmsEnvelopeAeadParameters.Variant.TINK).setKekUri(KEK_URI)
                .setDekParsingStrategy(LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_XCHACHA20POLY1305)
                .setDekParametersForNewKeys(XChaCha20Poly1305Parameters.create()).build();
    }

    // T1: XAES-256-GCM's published test vector, key 32 bytes of 1, salt and nonce "ABCDEFGHIJKLMNOPQRSTUVWX".
    @Test
    public void xAesGcmKeyMakesAead() throws Exception {
        // 32 bytes each of value 1, parsed from a 64-character hex string.
        SecretBytes keyBytes = SecretBytes.copyFrom(HexFormat.of().parseHex("01".repeat(32)), ACCESS);
        // NO_PREFIX with a 12-byte salt and no id, so the published ciphertext has no Tink prefix
        // in front of it.
        XAesGcmKey key = XAesGcmKey.create(XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, 12), keyBytes, null);
        Aead aead = (Aead) aead(13).constructPrimitive(key);
        checkAead(aead, key);
        byte[] ciphertext = HexFormat.of()
                .parseHex("4142434445464748494a4b4c4d4e4f505152535455565758ce546ef63c9cc60765923609b33a9a1974e96e52daf2fcf7075e2271");
        // Decrypting with empty associated data must give the twelve ASCII bytes of the algorithm
        // name.
        assertArrayEquals("XAES-256-GCM".getBytes(), aead.decrypt(ciphertext, new byte[0]));
    }

    // T2
    @Test
    public void xChaCha20Poly1305KeyMakesAead() throws Exception {
        // TINK variant with id 5, so checkAead sees a 5-byte prefix on each ciphertext.
        XChaCha20Poly1305Key key = XChaCha20Poly1305Key.create(XChaCha20Poly1305Parameters.Variant.TINK, SecretBytes.randomBytes(32), 5);
        checkAead(aead(0).constructPrimitive(key), key);
    }

    // T3
    @Test
    public void xAesGcmParametersSerializedAndParsed() throws Exception {
        // aead(14) serializes and aead(15) parses, with a 10-byte salt.
        checkParameters(aead(14), aead(15), XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, 10));
    }

    // T4
    @Test
    public void xChaCha20Poly1305ParametersSerializedAndParsed() throws Exception {
        // The same adapter number serves both roles here.
        checkParameters(aead(0), aead(0), XChaCha20Poly1305Parameters.create(XChaCha20Poly1305Parameters.Variant.CRUNCHY));
    }

    // T5: serializing needs access.
    @Test
    public void xAesGcmKeySerializedAndParsed() throws Exception {
        XAesGcmKey key = XAesGcmKey.create(XAesGcmParameters.create(XAesGcmParameters.Variant.TINK, 12), SecretBytes.randomBytes(32), 42);
        checkKey(aead(16), aead(17), key);
        // A null access must give GeneralSecurityException, since serializing exposes the key
        // bytes.
        assertThrows(GeneralSecurityException.class, () -> aead(16).serializeKey(key, null));
    }

    // T6
    @Test
    public void xChaCha20Poly1305KeySerializedAndParsed() throws Exception {
        // NO_PREFIX with a null id covers the case with no prefix.
        checkKey(aead(0), aead(0), XChaCha20Poly1305Key.create(XChaCha20Poly1305Parameters.Variant.NO_PREFIX, SecretBytes.randomBytes(32), null));
    }

    // T7
    @Test
    public void hmacKeyMakesChunkedMac() throws Exception {
        HmacKey key = hmacKey();
        ChunkedMacComputation computation = ((ChunkedMac) codec(4).constructPrimitive(key)).createComputation();
        // The chunked computation gets the whole plaintext in one update, and its tag must equal
        // the one-shot MAC from codec(5).
        computation.update(ByteBuffer.wrap(PLAINTEXT));
        assertArrayEquals(((Mac) codec(5).constructPrimitive(key)).computeMac(PLAINTEXT), computation.computeMac());
    }

    // T8: Tink's own MAC for the key gives the same tag.
    @Test
    public void hmacKeyMakesMac() throws Exception {
        HmacKey key = hmacKey();
        assertArrayEquals(PRIMITIVES.getPrimitive(key, Mac.class).computeMac(PLAINTEXT),
                ((Mac) codec(5).constructPrimitive(key)).computeMac(PLAINTEXT));
    }

    // T9: each variant onto its output prefix type and back; another type URL is named.
    @Test
    public void hmacParametersSerializedAndParsed() throws Exception {
        // TINK is left out here; it is covered by the key in T10.
        for (HmacParameters.Variant variant : new HmacParameters.Variant[] {HmacParameters.Variant.CRUNCHY, HmacParameters.Variant.LEGACY,
                HmacParameters.Variant.NO_PREFIX}) {
            HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(20)
                    .setHashType(HmacParameters.HashType.SHA512).setVariant(variant).build();
            checkParameters(codec(6), codec(7), parameters);
        }
        assertMessage(IllegalArgumentException.class, "Wrong type URL in call to HmacProtoSerialization.parseParameters: " + XAES_URL,
                () -> codec(7).parseParameters(xAesGcmFormat(0, 12)));
    }

    // T10: 25 key bytes, a size nothing else in the key has.
    @Test
    public void hmacKeySerializedAndParsed() throws Exception {
        checkKey(codec(8), codec(9), hmacKey());
    }

    // T11
    @Test
    public void kmsAeadKeepsOutputPrefix() throws Exception {
        // TINK variant with id 9, so checkAead checks a prefixed ciphertext from the KMS AEAD.
        LegacyKmsAeadKey key = LegacyKmsAeadKey.create(LegacyKmsAeadParameters.create(KEK_URI, LegacyKmsAeadParameters.Variant.TINK), 9);
        checkAead(codec(23).constructPrimitive(key), key);
    }

    // T12
    @Test
    public void kmsEnvelopeAeadEncryptsAndDecrypts() throws Exception {
        LegacyKmsEnvelopeAeadKey key = LegacyKmsEnvelopeAeadKey.create(envelopeParameters(), 3);
        checkAead(codec(0).constructPrimitive(key), key);
    }

    // T13: each DEK type gives its parsing strategy; Tink's templates have no prefix, the key TINK's.
    @Test
    public void kmsEnvelopeParametersAndKeySerializedAndParsed() throws Exception {
        for (String dek : new String[] {"AES128_GCM", "CHACHA20_POLY1305", "XCHACHA20_POLY1305", "AES128_CTR_HMAC_SHA256", "AES128_EAX",
                "AES128_GCM_SIV"}) {
            // Each DEK template is taken in its _RAW form and wrapped by Tink's envelope template.
            checkParameters(codec(0), codec(0), KmsEnvelopeAeadKeyManager.createKeyTemplate(KEK_URI, KeyTemplates.get(dek + "_RAW")).toParameters());
        }
        checkKey(codec(0), codec(0), LegacyKmsEnvelopeAeadKey.create(envelopeParameters(), 3));
    }

    // T14
    @Test
    public void legacyProtoKeySerializedBehindAccessAndMadeIntoMac() throws Exception {
        HmacKey hmacKey = hmacKey();
        // Tink's own serialization is wrapped with access granted, so the helper can hand it back.
        ProtoKeySerialization serialization = REGISTRY.serializeKey(hmacKey, ProtoKeySerialization.class, ACCESS);
        LegacyProtoKey key = new LegacyProtoKey(serialization, ACCESS);
        ThrowHelper helper = new ThrowHelper();
        // assertSame requires the very serialization object that was wrapped, not a copy.
        assertSame(serialization, helper.serializeKey(key, ACCESS));
        assertThrows(GeneralSecurityException.class, () -> helper.serializeKey(key, null));
        Mac mac = (Mac) helper.constructPrimitive(key);
        // The MAC built from the legacy key must give the same tag as the MAC codec(5) builds from
        // the original key.
        assertArrayEquals(((Mac) codec(5).constructPrimitive(hmacKey)).computeMac(PLAINTEXT), mac.computeMac(PLAINTEXT));
    }

    // T1, T3, T5: a salt size below 8, other versions, key sizes and type URLs, malformed bytes.
    @Test
    public void xAesGcmRefusals() throws Exception {
        // A salt size of 7 is below the minimum of 8, and only the exception type is checked.
        assertThrows(GeneralSecurityException.class, () -> aead(15).parseParameters(xAesGcmFormat(0, 7)));
        assertMessage(GeneralSecurityException.class, "Only version 0 parameters are accepted", () -> aead(15).parseParameters(xAesGcmFormat(1, 12)));
        assertMessage(IllegalArgumentException.class, "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: " + HMAC_URL,
                () -> aead(15).parseParameters(ProtoParametersSerialization.create(HMAC_URL, RAW, HmacKeyFormat.getDefaultInstance())));
        assertMessage(GeneralSecurityException.class, "Only version 0 keys are accepted", () -> aead(17).parseKey(xAesGcmKey(1, 32), ACCESS));
        assertMessage(GeneralSecurityException.class, "Only 32 byte key size is accepted", () -> aead(17).parseKey(xAesGcmKey(0, 16), ACCESS));
        // A single 0xff byte is not a valid serialized key, so parsing must fail with the generic
        // message.
        assertMessage(GeneralSecurityException.class, "Parsing XAesGcmKey failed",
                () -> aead(17).parseKey(serialization(XAES_URL, ByteString.copyFrom(new byte[] {(byte) 0xff})), ACCESS));
    }
}
