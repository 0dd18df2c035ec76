/*
 * Loads today's exercise record for the sport type passed in the activity's intent, keeps it while
 * the activity runs, and saves it back when the activity is destroyed. The record is looked up by
 * a "yyyy-MM-dd" date string in a DAO chosen by sport type. If none exists, a zeroed record is
 * created. During the session, startOffset holds time added on top of the stored totalTime, and
 * calories and duration both read that sum. On destroy the offset is folded into the record and
 * the record is saved through the same DAO that loaded it.
 */
package com.alvaza.sport.ui.ext

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.BadmintonRecord
import app.core.ExerciseRecord
import app.core.HouseworkRecord
import app.core.RunningRecord
import app.core.SportType
import app.core.SportsMath
import app.core.SquareDanceRecord
import app.core.TaijiRecord
import app.core.YogaRecord
import com.alvaza.sport.db.SportsAppDatabase
import com.alvaza.sport.ui.SportsDetailActivity
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
class SportsCalculateHotUtils(val activity: SportsDetailActivity) : LifecycleObserver {
    /**
     * Stays null if the intent has no extras, and then onDestroy's when falls into the empty
     * branch and saves nothing.
     */
    var mSportsType: SportType? = null
    /**
     * Assigned only in onCreate and only for the six handled types, so the isInitialized checks
     * below guard the unhandled and missing-extras cases.
     */
    lateinit var mSportsInfo: ExerciseRecord
    /**
     * Session time kept apart from the record until onDestroy, so the stored totalTime is not
     * changed mid-session.
     */
    var startOffset = 0L

    /**
     * 卡路里
     */
    val calories: Double
        get() = if (this::mSportsInfo.isInitialized) {
            // Uses stored time plus session time: totalTime 600 with startOffset 120 passes 720
            // together with the record's calorieUnit.
            SportsMath.calculateCalories(mSportsInfo.totalTime + startOffset, mSportsInfo.calorieUnit, 2)
        } else 0.0

    /**
     * 持续时间
     */
    val duration: Long
        get() = if (this::mSportsInfo.isInitialized) {
            mSportsInfo.totalTime + startOffset
        } else 0

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        val db = SportsAppDatabase.getDatabase()
        // The date string is the lookup key, so each sport has one record per day, formatted in
        // the device's default time zone.
        val date = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())

        activity.intent.extras?.let { bundle ->
            val type = bundle.getParcelable<SportType>("type")!!
            mSportsType = type
            when (type) {
                SportType.RUN -> {
                    // The fallback record starts today with zero time and zero calories.
                    mSportsInfo = db.getRunningDao().findByDate(date) ?: RunningRecord(date, 0, 0.0)
                }
                SportType.HOUSWORK -> {
                    mSportsInfo = db.getHousWorkDao().findByDate(date) ?: HouseworkRecord(date, 0, 0.0)
                }
                SportType.BADMINTON -> {
                    mSportsInfo = db.getBadmintonDao().findByDate(date) ?: BadmintonRecord(date, 0, 0.0)
                }

                SportType.SQUAREDANCE -> {
                    mSportsInfo = db.getItemRepository().findByDate(date) ?: SquareDanceRecord(date, 0, 0.0)
                }
                SportType.TAIJI -> {
                    mSportsInfo = db.getTaijiDao().findByDate(date) ?: TaijiRecord(date, 0, 0.0)
                }
                SportType.YOGA -> {
                    mSportsInfo = db.getYogaDao().findByDate(date) ?: YogaRecord(date, 0, 0.0)
                }
                else -> {
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        if (this::mSportsInfo.isInitialized) {
            // Must run before totalTime is increased, because the calories getter adds startOffset
            // itself. With 600 and 120, calories are computed on 720 and totalTime then becomes
            // 720. Reversing the two lines would compute calories on 840.
            mSportsInfo.totalCalorie = calories
            mSportsInfo.totalTime += startOffset
        }

        val db = SportsAppDatabase.getDatabase()
        // Each type is saved through the same DAO that loaded it, so the cast matches the record
        // built in onCreate.
        when (mSportsType) {
            SportType.RUN -> {
                db.getRunningDao().save(mSportsInfo as RunningRecord)
            }
            SportType.HOUSWORK -> {
                db.getHousWorkDao().save(mSportsInfo as HouseworkRecord)
            }

            SportType.SQUAREDANCE -> {
                db.getItemRepository().save(mSportsInfo as SquareDanceRecord)
            }
            SportType.TAIJI -> {
                db.getTaijiDao().save(mSportsInfo as TaijiRecord)
            }
            SportType.YOGA -> {
                db.getYogaDao().save(mSportsInfo as YogaRecord)
            }
            SportType.BADMINTON -> {
                db.getBadmintonDao().save(mSportsInfo as BadmintonRecord)
            }
            else -> {
            }
        }
    }


}
