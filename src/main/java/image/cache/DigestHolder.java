/*
 * Pairs a MessageDigest with a StateVerifier so it can sit in a Glide FactoryPools pool, which
 * uses getVerifier to mark the holder as recycled or in use.
 */
package image.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools.Poolable;
import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestHolder implements Poolable {
    public final MessageDigest digest;
    public final StateVerifier stateVerifier;

    public DigestHolder(MessageDigest messageDigest) {
        this.stateVerifier = StateVerifier.newInstance();
        this.digest = messageDigest;
    }

    @Override // Poolable
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
