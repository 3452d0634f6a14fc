/*
 * Static forwarders that call the matching submit overload of the given ListeningExecutorService
 * and return its future typed as a plain Future. With the Runnable-and-result form, the future
 * yields result once the runnable completes.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class ListeningExecutorServiceBridges {

    public static Future submit(ListeningExecutorService executorService, Runnable runnable, Object result) {
        return executorService.submit(runnable, result);
    }

    public static Future submit(ListeningExecutorService executorService, Callable callable) {
        return executorService.submit(callable);
    }

    /**
     * Unlike the submit with a result, no result value is supplied here.
     */
    public static Future submit(ListeningExecutorService executorService, Runnable runnable) {
        return executorService.submit(runnable);
    }
}
