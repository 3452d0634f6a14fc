/*
 * Static forwards that schedule one-shot or repeating tasks on a listening scheduled executor and
 * return its futures typed as plain ScheduledFuture.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class ListeningScheduledExecutorServiceBridges {

    public static ScheduledFuture schedule(ListeningScheduledExecutorService executorService, Callable callable, long delay, TimeUnit unit) {
        return executorService.schedule(callable, delay,unit);
    }

    public static ScheduledFuture schedule(ListeningScheduledExecutorService executorService, Runnable runnable, long delay, TimeUnit unit) {
        return executorService.schedule(runnable, delay, unit);
    }

    /**
     * The period is counted between start times: with initialDelay 1 and period 5, runs begin at
     * 1, 6 and 11 in the given unit.
     */
    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService executorService, Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        return executorService.scheduleAtFixedRate(runnable,initialDelay, period, unit);
    }

    /**
     * The delay is counted from the end of one run, so a run that takes 2 with a delay of 5 puts
     * starts 7 apart.
     */
    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService executorService, Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        return executorService.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }
}
