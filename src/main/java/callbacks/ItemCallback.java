package callbacks;

/** Told which entry of the Facebook users list was picked (its value: the story bucket id). */
public interface ItemCallback {
    /**
     * value is the picked entry's story bucket id, not its name or position.
     */
    void onVideoSelected(String value);
}
