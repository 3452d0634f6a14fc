package sources;

import java.util.ArrayList;

/**
 * Receives the list of sources found, or null on failure (com.bumptech.glide.YhZ_2.EJFgt).
 */
public interface SourceListener {
    void EJFgt(ArrayList list);
}
