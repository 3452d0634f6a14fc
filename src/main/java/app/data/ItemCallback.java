package app.data;

/**
 * Told the path of a saved file that a list deleted.
 */
public interface ItemCallback {
    /**
     * Both calls receive the file's path exactly as the list held it.
     */
    void onSongDeleted(String path);

    void deleteEntry(String path);
}
