package listeners;

/**
 * Told the path of a gallery file that was deleted.
 */
public interface ItemCallback {
    void deleteEntry(String path);
}
