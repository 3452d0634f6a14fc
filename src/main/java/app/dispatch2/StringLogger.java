package app.dispatch2;

/**
 * Joins a log text and a value.
 */
public final class StringLogger {
    /**
     * A null text or value joins as "null", by Java's string concatenation.
     */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
