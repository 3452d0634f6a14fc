package app;

import java.util.Random;

/**
 * App-wide values: the app's name (set when the notification channel is made) and a random
 * number source.
 */
public final class AppState {
    public static String appName;

    private static final Random random = new Random();

    /** A number from 0 up to (not including) bound. */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
