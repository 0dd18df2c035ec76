/*
 * Wraps a CountDownTimer with a 1000 ms argument whose tick passes elapsed whole seconds to the
 * callback given in the constructor. The timer is built on the owner's ON_CREATE and cancelled on
 * ON_DESTROY. startOrResume and pause choose their action from the timer's state() and must only
 * be called between those two events.
 */
package com.alvaza.sport.ui.ext

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.CountDownTimer

/**
 * 显示时间
 */
class SportsTimerUtils(block: (Long) -> Unit) : LifecycleObserver {
    /**
     * Accessing this before ON_CREATE throws, because it is assigned only in onCreate.
     */
    lateinit var mSportsTimer: CountDownTimer
    val tickListener = block

    fun startOrResume() {
        // state 0 starts the timer, state 2 resumes it
        when (mSportsTimer.state()) {
            0 -> {
                mSportsTimer.start()
            }
            2 -> {
                mSportsTimer.resume()
            }
        }
    }

    fun pause() {
        // state 1 is the running timer
        if (mSportsTimer.state() == 1) {
            mSportsTimer.pause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        mSportsTimer = object : CountDownTimer(1000L) {
            override fun onTick(elapsedMillis: Long) {
                // Integer division truncates, so 2500 ms reports 2.
                tickListener(elapsedMillis / 1000)
                Log.e("计时", "onTick: ${elapsedMillis / 1000}")
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        mSportsTimer.cancel()
    }

}
