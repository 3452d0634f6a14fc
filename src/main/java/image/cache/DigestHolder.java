package image.cache;

import java.security.MessageDigest;

import pool.Poolable;
import pool.StateVerifier;

/**
 * Poolable wrapper for a MessageDigest; getVerifier always returns the same StateVerifier.
 */
public final class DigestHolder implements Poolable {
    public final MessageDigest digest;
    public final StateVerifier cache;

    public DigestHolder(MessageDigest messageDigest) {
        this.cache = new StateVerifier();
        this.digest = messageDigest;
    }

    @Override // Poolable
    public final StateVerifier getVerifier() {
        return this.cache;
    }
}
