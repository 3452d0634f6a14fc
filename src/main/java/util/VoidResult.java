package util;

/**
 * The single result of tasks that return nothing.
 */
public final class VoidResult {
    /**
     * Created once when the class is initialized and shared by all callers.
     */
    public static final VoidResult instance = new VoidResult();
}
