import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.util.SecretBytes;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import unnamed.TinkKeyCodec;

// Builds an HMAC key, serializes it with kind 8, parses it back with kind 9, makes a Mac with
// kind 5 and prints a tag that verifies.
public class Example {
    public static void main(String[] args) throws Exception {
        HmacParameters parameters = HmacParameters.builder().setKeySizeBytes(32).setTagSizeBytes(16)
                .setHashType(HmacParameters.HashType.SHA256).setVariant(HmacParameters.Variant.NO_PREFIX).build();
        HmacKey key = HmacKey.builder().setParameters(parameters).setKeyBytes(SecretBytes.randomBytes(32)).build();
        Serialization serialization = new TinkKeyCodec((byte) 8).serializeKey(key, InsecureSecretKeyAccess.get());
        HmacKey parsed = (HmacKey) new TinkKeyCodec((byte) 9).parseKey(serialization, InsecureSecretKeyAccess.get());
        Mac mac = (Mac) new TinkKeyCodec((byte) 5).constructPrimitive(parsed);
        byte[] data = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] tag = mac.computeMac(data);
        // verifyMac throws when the tag does not match.
        mac.verifyMac(tag, data);
        System.out.println("tag " + HexFormat.of().formatHex(tag) + " verifies");
    }
}
