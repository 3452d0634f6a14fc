package app.security.tls;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supports O(P) trust-anchor lookup by subject, where P is the maximum number of trust anchors
 * sharing a subject.
 */
public final class TrustAnchorStore implements IssuerFinder {

    /**
     * Maps each subject principal to a LinkedHashSet of certificates with that subject; insertion
     * order decides which candidate findIssuer tries first.
     */
    public final LinkedHashMap issuersByPrincipal;

    /**
     * Constructs a new [TrustAnchorStore].
     *
     * @param caCerts CA certificates.
     */
    public TrustAnchorStore(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap subjectToCaCerts = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
             {
                
                // Certificates sharing a subject share one set, and an equal certificate passed
                // twice is stored once.
                Object subjectCerts = subjectToCaCerts.get(subjectX500Principal);
                if (subjectCerts == null) {
                    subjectCerts = new LinkedHashSet();
                    subjectToCaCerts.put(subjectX500Principal, subjectCerts);
                }
                X509Certificate certificate = caCert;
                
                ((Set) subjectCerts).add(certificate);
            }
        }
        this.issuersByPrincipal = subjectToCaCerts;
    }

    /**
     * Finds a trust-anchor in this store that directly issued [cert].
     *
     * @param cert Certificate to be verified.
     * @return A trust-anchor in this store, or null if none verifies [cert].
     */
    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // Lookup is by the cert's issuer name, so only anchors whose subject equals it are tried.
        Set candidates = (Set) this.issuersByPrincipal.get(issuerX500Principal);
        Object issuer = null;
        if (candidates == null) {
            return null;
        }
        
        for (Object next : candidates) {
            
            Object obj2 = next;
            X509Certificate candidate = (X509Certificate) obj2;
            try {
                // verify throws unless this candidate's key checks the signature; the exception is
                // dropped and the next candidate tried, so the first match wins.
                cert.verify(candidate.getPublicKey());
                issuer = obj2;
                break;
            } catch (Exception e) {
            }
        }
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof TrustAnchorStore) && Intrinsics.areEqual(((TrustAnchorStore) obj).issuersByPrincipal, this.issuersByPrincipal));
    }

    @Override
    public final int hashCode() {
        // Hashes only the map, the same state equals compares.
        return this.issuersByPrincipal.hashCode();
    }
}
