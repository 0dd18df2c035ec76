package com.alvaza.sport.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ItemRepository
import app.core.RunningDao
import app.core.WordDao1
import app.core.WordDao2
import app.core.WordDao4
import app.core.WordDao6
import app.core.WordDao7
import cm.lib.CMLibFactory

abstract class SportsAppDatabase : RoomDatabase() {

    abstract fun getWordDao1(): WordDao1

    abstract fun getWordDao2(): WordDao2

    abstract fun getWordDao3(): RunningDao

    abstract fun getWordDao4(): WordDao4

    abstract fun getWordDao5(): ItemRepository

    abstract fun getWordDao6(): WordDao6

    abstract fun getWordDao7(): WordDao7

    companion object {
        @Volatile
        private var INSTANCE: SportsAppDatabase? = null

        fun getDatabase(): SportsAppDatabase {
            // The volatile read skips the lock once built; the recheck inside stops two threads
            // creating two databases.
            return INSTANCE ?: synchronized(this) {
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
            // Queries may block the UI thread.
            builder.allowMainThreadQueries()
            // A schema version change without a migration drops and recreates tables, losing
            // stored data.
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
