/*
 * Four attribution states; DIRECT and INDIRECT count as attributed, while UNATTRIBUTED and
 * DISABLED do not.
 */
package app.attribution;

public enum AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;
    public final boolean isDirect() {
        return this == DIRECT;
    }
    public final boolean isAttributed() {
        return isDirect() || this == INDIRECT;
    }
}
