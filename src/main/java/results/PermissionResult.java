// SKELETON (owner: issue 8) - replace with the owner's class
package results;

/** The result handed to CallbackDispatcher.handleList with the permissions it concerns. */
public class PermissionResult {
}
