/*
 * Adds a debouncing click listener to views; each call keeps its own last-tap time in the closure,
 * so separate views and separate calls are debounced independently.
 */
package util

import android.os.SystemClock
import android.view.View

/** Taps that follow an accepted tap within this many milliseconds are dropped. */
private const val SINGLE_CLICK_INTERVAL_MILLIS = 500L

/**
 * Sets a click listener that runs [listener] for the first tap and drops the taps that follow it
 * within [SINGLE_CLICK_INTERVAL_MILLIS], so a double tap does not run an action twice.
 */
fun View.setOnSingleClickListener(listener: () -> Any?) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The 0L check lets the first tap through whatever the clock reads. If a tap is accepted
        // at 10000 ms, a tap at 10300 is dropped (300 < 500) and one at 10500 runs; dropped taps
        // leave lastClickTime alone, so the window always counts from the last accepted tap.
        if (lastClickTime == 0L || now - lastClickTime >= SINGLE_CLICK_INTERVAL_MILLIS) {
            lastClickTime = now
            listener()
        }
    }
}
