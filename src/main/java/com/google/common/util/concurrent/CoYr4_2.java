package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class CoYr4_2 {

    /**
     * Forwards a runnable together with the result value given for its Future.
     */
    public static Future Ahx(ListeningExecutorService executorService, Runnable runnable, Object result) {
        return executorService.submit(runnable, result);
    }

    public static Future ahx(ListeningExecutorService executorService, Callable callable) {
        return executorService.submit(callable);
    }

    /**
     * Unlike Ahx, no result value is supplied here.
     */
    public static Future aux(ListeningExecutorService executorService, Runnable runnable) {
        return executorService.submit(runnable);
    }
}
