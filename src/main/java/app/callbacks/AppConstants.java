package app.callbacks;

/** Shared constant of the Instagram download paths (ExceptionRunnable reads it). */
public final class AppConstants {
    /**
     * This is a plain static: 0 until it is first assigned, with one value per process.
     */
    public static int mode;
}
