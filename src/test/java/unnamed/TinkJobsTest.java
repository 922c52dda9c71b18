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
import com.google.crypto.tink.subtle.XChaCha20Poly1305;
import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class TinkJobsTest {
    private static final SecretKeyAccess ACCESS = InsecureSecretKeyAccess.get();
    private static final MutableSerializationRegistry REGISTRY = MutableSerializationRegistry.globalInstance();
    private static final String XAES_URL = "type.googleapis.com/google.crypto.tink.XAesGcmKey";
    private static final String HMAC_URL = "type.googleapis.com/google.crypto.tink.HmacKey";
    private static final String KEK_URI = LocalKmsClient.PREFIX + "kek";
    private static final byte[] PLAINTEXT = {1, 2, 3};
    private static final byte[] AD = {4};

    @BeforeClass
    public static void register() throws Exception {
        AeadConfig.register();
        MacConfig.register();
        KmsClients.add(new LocalKmsClient());
    }

    private static AeadKeyAdapter aead(int type) {
        return new AeadKeyAdapter((byte) type);
    }

    private static TinkKeyCodec codec(int kind) {
        return new TinkKeyCodec((byte) kind);
    }

    // The ciphertext starts with the key's prefix and decrypts back.
    private static byte[] checkAead(Object primitive, Bytes outputPrefix) throws Exception {
        Aead aead = (Aead) primitive;
        byte[] ciphertext = aead.encrypt(PLAINTEXT, AD);
        assertEquals(outputPrefix, Bytes.copyFrom(ciphertext, 0, outputPrefix.size()));
        assertArrayEquals(PLAINTEXT, aead.decrypt(ciphertext, AD));
        return Arrays.copyOfRange(ciphertext, outputPrefix.size(), ciphertext.length);
    }

    // The project's serialization equals Tink's own and parses back to equal parameters.
    private static void checkParameters(ParametersSerializer.ParametersSerializationFunction serializer,
            ParametersParser.ParametersParsingFunction parser, Parameters parameters) throws Exception {
        ProtoParametersSerialization ours = (ProtoParametersSerialization) serializer.serializeParameters(parameters);
        assertEquals(REGISTRY.serializeParameters(parameters, ProtoParametersSerialization.class).getKeyTemplate(), ours.getKeyTemplate());
        assertEquals(parameters, parser.parseParameters(ours));
    }

    private static List<Object> fields(ProtoKeySerialization s) {
        return Arrays.asList(s.getTypeUrl(), s.getValue(), s.getKeyMaterialType(), s.getOutputPrefixType(), s.getIdRequirementOrNull());
    }

    private static void checkKey(KeySerializer.KeySerializationFunction serializer, KeyParser.KeyParsingFunction parser, Key key)
            throws Exception {
        ProtoKeySerialization ours = (ProtoKeySerialization) serializer.serializeKey(key, ACCESS);
        assertEquals(fields(REGISTRY.serializeKey(key, ProtoKeySerialization.class, ACCESS)), fields(ours));
        assertTrue(key.equalsKey(parser.parseKey(ours, ACCESS)));
    }

    private static void assertMessage(Class<? extends Throwable> type, String message, ThrowingRunnable runnable) {
        assertEquals(message, assertThrows(type, runnable).getMessage());
    }

    private static ProtoKeySerialization serialization(String typeUrl, ByteString value) throws Exception {
        return ProtoKeySerialization.create(typeUrl, value, KeyData.KeyMaterialType.SYMMETRIC, RAW, null);
    }

    private static ProtoParametersSerialization xAesGcmFormat(int version, int saltSize) {
        return ProtoParametersSerialization.create(XAES_URL, RAW,
                XAesGcmKeyFormat.newBuilder().setVersion(version).setParams(XAesGcmParams.newBuilder().setSaltSize(saltSize)).build());
    }

    private static ProtoKeySerialization xAesGcmKey(int version, int size) throws Exception {
        return serialization(XAES_URL, com.google.crypto.tink.proto.XAesGcmKey.newBuilder().setVersion(version)
                .setKeyValue(ByteString.copyFrom(new byte[size])).build().toByteString());
    }

    private static HmacKey hmacKey() throws Exception {
        HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(20).setTagSizeBytes(16)
                .setHashType(HmacParameters.HashType.SHA256).setVariant(HmacParameters.Variant.TINK).build();
        return HmacKey.builder().setParameters(parameters).setKeyBytes(SecretBytes.randomBytes(20)).setIdRequirement(11).build();
    }

    private static LegacyKmsEnvelopeAeadParameters envelopeParameters() throws Exception {
        return LegacyKmsEnvelopeAeadParameters.builder().setVariant(LegacyKmsEnvelopeAeadParameters.Variant.TINK).setKekUri(KEK_URI)
                .setDekParsingStrategy(LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_XCHACHA20POLY1305)
                .setDekParametersForNewKeys(XChaCha20Poly1305Parameters.create()).build();
    }

    // T1
    @Test
    public void xAesGcmKeyMakesAead() throws Exception {
        for (int saltSize : new int[] {8, 12}) {
            XAesGcmKey key = XAesGcmKey.create(XAesGcmParameters.create(XAesGcmParameters.Variant.TINK, saltSize), SecretBytes.randomBytes(32), 7);
            checkAead(aead(13).constructPrimitive(key), key.getOutputPrefix());
        }
    }

    // T1, T3
    @Test
    public void xAesGcmSaltSizeOutsideEightToTwelveRefused() {
        assertThrows(GeneralSecurityException.class, () -> aead(15).parseParameters(xAesGcmFormat(0, 7)));
        assertThrows(GeneralSecurityException.class, () -> aead(15).parseParameters(xAesGcmFormat(0, 13)));
    }

    // T2: Tink's non-JCE XChaCha20-Poly1305 reads what the project's AEAD writes.
    @Test
    public void xChaCha20Poly1305KeyMakesAead() throws Exception {
        XChaCha20Poly1305Key key = XChaCha20Poly1305Key.create(XChaCha20Poly1305Parameters.Variant.TINK, SecretBytes.randomBytes(32), 5);
        byte[] ciphertext = checkAead(aead(0).constructPrimitive(key), key.getOutputPrefix());
        assertArrayEquals(PLAINTEXT, new XChaCha20Poly1305(key.getKeyBytes().toByteArray(ACCESS)).decrypt(ciphertext, AD));
    }

    // T3
    @Test
    public void xAesGcmParametersSerializedAndParsed() throws Exception {
        checkParameters(aead(14), aead(15), XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, 10));
    }

    // T4
    @Test
    public void xChaCha20Poly1305ParametersSerializedAndParsed() throws Exception {
        checkParameters(aead(0), aead(0), XChaCha20Poly1305Parameters.create(XChaCha20Poly1305Parameters.Variant.CRUNCHY));
    }

    // T5
    @Test
    public void xAesGcmKeySerializedAndParsed() throws Exception {
        XAesGcmKey key = XAesGcmKey.create(XAesGcmParameters.create(XAesGcmParameters.Variant.TINK, 12), SecretBytes.randomBytes(32), 42);
        checkKey(aead(16), aead(17), key);
    }

    // T5
    @Test
    public void xAesGcmKeyOfOtherVersionOrSizeRefused() {
        assertMessage(GeneralSecurityException.class, "Only version 0 keys are accepted", () -> aead(17).parseKey(xAesGcmKey(1, 32), ACCESS));
        assertMessage(GeneralSecurityException.class, "Only 32 byte key size is accepted", () -> aead(17).parseKey(xAesGcmKey(0, 16), ACCESS));
    }

    // T6
    @Test
    public void xChaCha20Poly1305KeySerializedAndParsed() throws Exception {
        checkKey(aead(0), aead(0), XChaCha20Poly1305Key.create(XChaCha20Poly1305Parameters.Variant.NO_PREFIX, SecretBytes.randomBytes(32), null));
    }

    // T7
    @Test
    public void hmacKeyMakesChunkedMac() throws Exception {
        HmacKey key = hmacKey();
        ChunkedMacComputation computation = ((ChunkedMac) codec(4).constructPrimitive(key)).createComputation();
        computation.update(ByteBuffer.wrap(PLAINTEXT));
        assertArrayEquals(((Mac) codec(5).constructPrimitive(key)).computeMac(PLAINTEXT), computation.computeMac());
    }

    // T8: the tag is the key's prefix and the truncated HMAC-SHA256.
    @Test
    public void hmacKeyMakesMac() throws Exception {
        HmacKey key = hmacKey();
        Mac mac = (Mac) codec(5).constructPrimitive(key);
        byte[] tag = mac.computeMac(PLAINTEXT);
        mac.verifyMac(tag, PLAINTEXT);
        javax.crypto.Mac hmac = javax.crypto.Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(key.getKeyBytes().toByteArray(ACCESS), "HmacSHA256"));
        assertEquals(key.getOutputPrefix(), Bytes.copyFrom(tag, 0, 5));
        assertArrayEquals(Arrays.copyOf(hmac.doFinal(PLAINTEXT), 16), Arrays.copyOfRange(tag, 5, tag.length));
    }

    // T9
    @Test
    public void hmacParametersSerializedAndParsed() throws Exception {
        HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(20)
                .setHashType(HmacParameters.HashType.SHA512).setVariant(HmacParameters.Variant.CRUNCHY).build();
        checkParameters(codec(6), codec(7), parameters);
    }

    // T10
    @Test
    public void hmacKeySerializedAndParsed() throws Exception {
        checkKey(codec(8), codec(9), hmacKey());
    }

    // T11: the KMS's own AEAD reads what follows the prefix.
    @Test
    public void kmsAeadKeepsOutputPrefix() throws Exception {
        LegacyKmsAeadKey key = LegacyKmsAeadKey.create(LegacyKmsAeadParameters.create(KEK_URI, LegacyKmsAeadParameters.Variant.TINK), 9);
        byte[] ciphertext = checkAead(codec(23).constructPrimitive(key), key.getOutputPrefix());
        assertArrayEquals(PLAINTEXT, KmsClients.get(KEK_URI).getAead(KEK_URI).decrypt(ciphertext, AD));
    }

    // T12: Tink's own envelope AEAD on the same KMS key reads it.
    @Test
    public void kmsEnvelopeAeadEncryptsAndDecrypts() throws Exception {
        LegacyKmsEnvelopeAeadKey key = LegacyKmsEnvelopeAeadKey.create(envelopeParameters(), 3);
        byte[] ciphertext = checkAead(codec(0).constructPrimitive(key), key.getOutputPrefix());
        Aead envelope = KmsEnvelopeAead.create(XChaCha20Poly1305Parameters.create(), KmsClients.get(KEK_URI).getAead(KEK_URI));
        assertArrayEquals(PLAINTEXT, envelope.decrypt(ciphertext, AD));
    }

    // T13
    @Test
    public void kmsEnvelopeParametersAndKeySerializedAndParsed() throws Exception {
        checkParameters(codec(0), codec(0), envelopeParameters());
        checkKey(codec(0), codec(0), LegacyKmsEnvelopeAeadKey.create(envelopeParameters(), 3));
    }

    // T14
    @Test
    public void legacyProtoKeySerializedBehindAccessAndMadeIntoMac() throws Exception {
        HmacKey hmacKey = hmacKey();
        ProtoKeySerialization serialization = REGISTRY.serializeKey(hmacKey, ProtoKeySerialization.class, ACCESS);
        LegacyProtoKey key = new LegacyProtoKey(serialization, ACCESS);
        ThrowHelper helper = new ThrowHelper();
        assertSame(serialization, helper.serializeKey(key, ACCESS));
        assertThrows(GeneralSecurityException.class, () -> helper.serializeKey(key, null));
        Mac mac = (Mac) helper.constructPrimitive(key);
        assertArrayEquals(((Mac) codec(5).constructPrimitive(hmacKey)).computeMac(PLAINTEXT), mac.computeMac(PLAINTEXT));
    }

    // T3, T5, T9: a wrong type URL is an IllegalArgumentException; parameters name the URL.
    @Test
    public void wrongTypeUrlRefused() {
        ProtoParametersSerialization wrong = ProtoParametersSerialization.create(HMAC_URL, RAW, HmacKeyFormat.getDefaultInstance());
        assertMessage(IllegalArgumentException.class, "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: " + HMAC_URL,
                () -> aead(15).parseParameters(wrong));
        assertMessage(IllegalArgumentException.class, "Wrong type URL in call to HmacProtoSerialization.parseParameters: " + XAES_URL,
                () -> codec(7).parseParameters(xAesGcmFormat(0, 12)));
        assertMessage(IllegalArgumentException.class, "Wrong type URL in call to XAesGcmProtoSerialization.parseKey",
                () -> aead(17).parseKey(REGISTRY.serializeKey(hmacKey(), ProtoKeySerialization.class, ACCESS), ACCESS));
    }

    // T3, T9: only version 0 parameters are accepted.
    @Test
    public void versionOtherThanZeroRefused() {
        assertMessage(GeneralSecurityException.class, "Only version 0 parameters are accepted", () -> aead(15).parseParameters(xAesGcmFormat(1, 12)));
        ProtoParametersSerialization hmac = ProtoParametersSerialization.create(HMAC_URL, RAW, HmacKeyFormat.newBuilder().setVersion(1).build());
        assertMessage(GeneralSecurityException.class, "Parsing HmacParameters failed: unknown Version 1",
                () -> codec(7).parseParameters(hmac));
    }

    // T5, T10
    @Test
    public void malformedKeyBytesRefused() {
        ByteString malformed = ByteString.copyFrom(new byte[] {(byte) 0xff});
        assertMessage(GeneralSecurityException.class, "Parsing XAesGcmKey failed", () -> aead(17).parseKey(serialization(XAES_URL, malformed), ACCESS));
        assertMessage(GeneralSecurityException.class, "Parsing HmacKey failed",
                () -> codec(9).parseKey(serialization(HMAC_URL, malformed), ACCESS));
    }

    // T5, T10: no key bytes leave or enter without secret access.
    @Test
    public void nullAccessRefused() throws Exception {
        XAesGcmKey key = XAesGcmKey.create(XAesGcmParameters.create(XAesGcmParameters.Variant.NO_PREFIX, 12), SecretBytes.randomBytes(32), null);
        ProtoKeySerialization serialization = (ProtoKeySerialization) aead(16).serializeKey(key, ACCESS);
        assertThrows(GeneralSecurityException.class, () -> aead(16).serializeKey(key, null));
        assertThrows(GeneralSecurityException.class, () -> aead(17).parseKey(serialization, null));
        assertThrows(GeneralSecurityException.class, () -> codec(8).serializeKey(hmacKey(), null));
    }
}
