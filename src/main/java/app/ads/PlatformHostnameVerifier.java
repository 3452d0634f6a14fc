package app.ads;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * For any host and session, this answers exactly as the default verifier that was in effect when
 * it was built.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
	// captured at construction so that installing this verifier as the default cannot make it call itself
	private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	/**
	 * Delegates every check to the default verifier captured when this object was built.
	 */
	@Override public final boolean verify(String hostname, SSLSession session) {
		return defaultVerifier.verify(hostname, session);
	}
}
