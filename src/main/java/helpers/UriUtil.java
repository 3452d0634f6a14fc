package helpers;

/**
 * Joins the parts of a document URI.
 */
public final class UriUtil {
    public static String buildUri(String base, String separator, String path) {
        // Nothing is trimmed: buildUri("a/", "/", "b") gives "a//b".
        return base + separator + path;
    }
}
