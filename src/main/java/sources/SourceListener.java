package sources;

import java.util.ArrayList;

/**
 * Receives the list of sources found, or null on failure (com.bumptech.glide.MultiRoleCallback.onSourcesFound).
 */
public interface SourceListener {
    /**
     * list is a raw ArrayList, so its element types are not checked here.
     */
    void onSourcesFound(ArrayList list);
}
