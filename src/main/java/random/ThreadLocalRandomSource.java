package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CoYr4_2;

import platform.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
    @Override
    public final Random getRandom() {
        // current() returns the calling thread's generator, so the result should not be shared
        // across threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        CoYr4_2.YJN(current, "current()");
        return current;
    }
}
