package sources;

import java.util.ArrayList;

/**
 * Receives the list of sources found, or null on failure (com.bumptech.glide.MultiRoleCallback.EJFgt).
 */
public interface SourceListener {
    void EJFgt(ArrayList list);
}
