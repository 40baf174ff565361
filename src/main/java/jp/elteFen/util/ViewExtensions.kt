package jp.elteFen.util

import android.os.SystemClock
import android.view.View

private const val DEFAULT_CLICK_INTERVAL_MS: Long = 500

/**
 * Like setOnClickListener, but a tap that comes less than [intervalMs] after the last accepted
 * one is ignored, so a double tap runs the listener once.
 */
fun View.setOnDebounceClickListener(listener: (View) -> Unit, intervalMs: Long) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMs) {
            lastClickTime = now
            listener(it)
        }
    }
}

fun View.setOnDebounceClickListener(listener: (View) -> Unit) =
    setOnDebounceClickListener(listener, DEFAULT_CLICK_INTERVAL_MS)
