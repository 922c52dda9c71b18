// Stand-in for a remote KMS, a server that can't be had: a KmsClient whose keys live in this process.
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClient;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Hkdf;
import com.google.crypto.tink.subtle.Random;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class LocalKmsClient implements KmsClient {
    public static final String PREFIX = "local-kms://";

    // Made when the client is made, so each client holds keys of its own.
    private final byte[] masterKey = Random.randBytes(32);

    @Override
    public boolean doesSupport(String keyUri) {
        return keyUri != null && keyUri.startsWith(PREFIX);
    }

    // A local KMS needs no credentials.
    @Override
    public KmsClient withCredentials(String credentialPath) {
        return this;
    }

    @Override
    public KmsClient withDefaultCredentials() {
        return this;
    }

    @Override
    public Aead getAead(String keyUri) throws GeneralSecurityException {
        if (!doesSupport(keyUri)) {
            throw new GeneralSecurityException("Unsupported key URI: " + keyUri);
        }
        // Each URI gets its own AES-256-GCM key, derived from the master key and the URI.
        byte[] key = Hkdf.computeHkdf("HMACSHA256", masterKey, new byte[0], keyUri.getBytes(StandardCharsets.UTF_8), 32);
        return new AesGcmJce(key);
    }
}
