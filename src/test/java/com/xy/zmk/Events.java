/*
 * Records every Event the app posts on the bus into posted, in delivery order, once listen has
 * registered an instance. The query methods scan that list by code. The waiting methods drive the
 * Robolectric main looper through waitUntil until a condition over the list holds. A test calls
 * listen before waiting and stop to unregister afterwards.
 */
package com.xy.zmk;

import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Collects what the app posts on the bus, and waits for the main looper to deliver it.
 */
public class Events {
    /**
     * Never trimmed here, so first and find see the earliest match and last the newest. Tests
     * clear it to make an earlier event invisible to later waits.
     */
    public final List<Event> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(Event event) {
        posted.add(event);
    }

    public static Events listen() {
        Events events = new Events();
        EventBusUtils.register(events);
        return events;
    }

    public void stop() {
        EventBusUtils.unregister(this);
    }

    /** The first event with this code, waiting for it. */
    public Event first(final int code) {
        // Waits before reading because replies arrive later. find runs again afterwards because
        // the callable only hands back a boolean.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(code) != null;
            }
        });
        return find(code);
    }

    public int count(int code) {
        int n = 0;
        for (Event event : posted) {
            if (event.getCode() == code) n++;
        }
        return n;
    }

    public Event last(int code) {
        Event found = null;
        for (Event event : posted) {
            if (event.getCode() == code) found = event;
        }
        return found;
    }

    /** Does the action and waits for the next event with this code. */
    public Event next(final int code, Runnable action) {
        // Matches are counted before acting, so an older event with the same code can't end the
        // wait. For example, two earlier events give seen = 2, and the wait ends when a third
        // arrives.
        final int seen = count(code);
        action.run();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(code) > seen;
            }
        });
        return last(code);
    }

    public Event find(int code) {
        for (Event event : posted) {
            if (event.getCode() == code) {
                return event;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    public static void waitUntil(Callable<Boolean> condition) {
        // The 15-second deadline runs from entry, and the condition is checked before each pass.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                // Each pass drains queued main-looper work, then sleeps 10 ms so other threads can
                // post more.
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // One last idle runs work queued in reaction to the event that met the condition.
            ShadowLooper.idleMainLooper();
        } catch (AssertionError e) {
            // Rethrown unchanged so the timeout isn't wrapped by the catch below. Checked
            // exceptions from the condition or the sleep become unchecked.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
