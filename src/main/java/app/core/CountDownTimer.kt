package app.core

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A count-up ticker on the main thread: every [interval] ms while running, onTick gets the
 * milliseconds run so far, paused spans left out. state(): 0 idle, 1 running, 2 paused.
 */
abstract class CountDownTimer(private val interval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var state = 0
    private var runSince = 0L
    private var elapsedBeforePause = 0L

    private val ticker = object : Runnable {
        override fun run() {
            val elapsed = elapsedBeforePause + SystemClock.elapsedRealtime() - runSince
            onTick(elapsed)
            // The next tick lands on the next whole interval of running time, so ticks do not drift.
            handler.postDelayed(this, interval - elapsed % interval)
        }
    }

    abstract fun onTick(elapsedMillis: Long)

    fun state(): Int = state

    fun start() {
        elapsedBeforePause = 0L
        resume()
    }

    fun resume() {
        state = 1
        runSince = SystemClock.elapsedRealtime()
        handler.postDelayed(ticker, interval - elapsedBeforePause % interval)
    }

    fun pause() {
        handler.removeCallbacks(ticker)
        elapsedBeforePause += SystemClock.elapsedRealtime() - runSince
        state = 2
    }

    fun cancel() {
        handler.removeCallbacks(ticker)
        elapsedBeforePause = 0L
        state = 0
    }
}
