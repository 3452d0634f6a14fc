/*
 * Empty interface; it declares no methods to call.
 */
package scheduling;

public interface Cancellable {
}
