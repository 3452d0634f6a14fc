/*
 * A source that reports its name as a string.
 */
package language;

public interface NamedSource {
    String getName();
}
