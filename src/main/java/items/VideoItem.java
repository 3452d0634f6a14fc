package items;

import java.io.Serializable;

/** One quality of a video: its label (e.g. "720p") and its address. */
public class VideoItem implements Serializable {
    /**
     * ListUtils orders by the first digits in label; a label without digits counts as 0.
     */
    public String label;
    public String url;
}
