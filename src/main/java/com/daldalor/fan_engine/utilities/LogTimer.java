package com.daldalor.fan_engine.utilities;

import java.util.concurrent.TimeUnit;

/**
 * Measures elapsed time for log lines. The clock starts when the timer is created, and toString
 * gives the time since then, e.g. "123ms", so the timer can be passed straight as a {} argument.
 */
public class LogTimer {
    private final long startNanos;

    public LogTimer() {
        startNanos = System.nanoTime();
    }

    public long getElapsedMs() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
    }

    @Override
    public String toString() {
        return getElapsedMs() + "ms";
    }
}
