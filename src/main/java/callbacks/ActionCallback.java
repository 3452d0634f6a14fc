package callbacks;

/**
 * Receives a status text to show.
 */
public interface ActionCallback {
    /**
     * message is the text itself, shown as given.
     */
    void onStatus(String message);
}
