package app.security.tls;

import java.security.cert.X509Certificate;

/**
 * Attempts to find the parent trust-anchor of the passed certificate.
 */
public interface IssuerFinder {
    /**
     * Returns null when no issuer is found, as TrustAnchorStore does.
     */
    public abstract X509Certificate findIssuer(X509Certificate cert);
}
