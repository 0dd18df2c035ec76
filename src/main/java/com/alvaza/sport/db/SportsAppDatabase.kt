/*
 * Room database that hands out the sports DAOs and the item repository from one process-wide
 * instance. The instance is built on first call to getDatabase using the application context from
 * CMLibFactory, then reused by every later call.
 */
package com.alvaza.sport.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.BadmintonDao
import app.core.HousWorkDao
import app.core.ItemRepository
import app.core.RunningDao
import app.core.SportsSettingDao
import app.core.TaijiDao
import app.core.YogaDao
import cm.lib.CMLibFactory

abstract class SportsAppDatabase : RoomDatabase() {

    abstract fun getBadmintonDao(): BadmintonDao

    abstract fun getHousWorkDao(): HousWorkDao

    abstract fun getRunningDao(): RunningDao

    abstract fun getSportsSettingDao(): SportsSettingDao

    abstract fun getItemRepository(): ItemRepository

    abstract fun getTaijiDao(): TaijiDao

    abstract fun getYogaDao(): YogaDao

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees an instance published by another
         * thread.
         */
        @Volatile
        private var INSTANCE: SportsAppDatabase? = null

        fun getDatabase(): SportsAppDatabase {
            // Returns without locking once the instance exists.
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two threads that both saw null do not each
                // build a database.
                var instance = INSTANCE
                if (instance == null) {
                    instance = createDatabase()
                    INSTANCE = instance
                }
                instance
            }
        }

        private fun createDatabase(): SportsAppDatabase {
            val builder = Room.databaseBuilder(
                CMLibFactory.getApplication(),
                SportsAppDatabase::class.java,
                "big_word.db"
            )
            // Lets callers run queries on the UI thread without Room throwing.
            builder.allowMainThreadQueries()
            // When the schema version changes and no migration is supplied, Room drops and
            // recreates the tables, so stored rows are lost.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
