/*
 * Declares no methods; types implement it only to be tagged.
 */
package markers;

public interface Marker {
}
