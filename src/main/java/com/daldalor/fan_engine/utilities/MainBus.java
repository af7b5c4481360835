/*
 * Gives the app one Otto Bus whose post, register and unregister always run on the main thread.
 * getBus creates it lazily under a lock. MainThreadBus runs each call directly when already on the
 * main looper and otherwise posts it to a main-thread Handler. Calls from other threads therefore
 * take effect after the caller returns, and an object registered that way misses events posted
 * before the queued register runs.
 */
package com.daldalor.fan_engine.utilities;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MainBus {
     private final static Logger log = LoggerFactory.getLogger(MainBus.class);

    // A zero-length array serves only as the monitor for lazy creation.
    private static final Object $LOCK[] = new Object[0];
    private static Bus sInstance;

    private MainBus() {
    }

    public static Bus getBus() {
        synchronized ($LOCK) {
            if (sInstance == null) {
                sInstance = new MainThreadBus();
            }
            return sInstance;
        }
    }

    private static class MainThreadBus extends Bus {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void post(final Object event) {
            // On the main thread subscribers run inside post before it returns; from another
            // thread they run later on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadBus.super.post(event);
                    }
                });
            }
        }

        @Override
        public void register(final Object object) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    // An IllegalArgumentException from Otto's register is logged as a warning
                    // instead of propagating.
                    super.register(object);
                } catch (IllegalArgumentException e) {
                    log.warn("MainThreadBus: MAIN: ALREADY REGISTERED!: {}", object.getClass().getSimpleName());
                }
            } else {
                log.trace("MainThreadBus: NON_MAIN: register: {}", object.getClass().getSimpleName());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls this.register rather than super so the rerun takes the main-thread
                        // branch, with its exception handling.
                        MainThreadBus.this.register(object);
                    }
                });
            }
        }

        @Override
        public void unregister(final Object object) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.unregister(object);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadBus.this.unregister(object);
                    }
                });
            }
        }
    }
}
