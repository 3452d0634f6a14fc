package app.ui;

import com.belnerix.okallvideodownloader.models.instafollowers.Node;

/**
 * Told which user of a followers or following list was tapped.
 */
public interface NodeActionHandler {
    /**
     * Called with the tapped user. NodeListAdapter opens that user's profile screen.
     */
    void handleNode(Node node);
}
