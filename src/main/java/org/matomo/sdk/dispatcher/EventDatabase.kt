/*
 * Holds one lazily built Room database named "event-db" that exposes the event DAO.
 */
package org.matomo.sdk.dispatcher

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import tracking.EventDao

abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        private var appContext: Context? = null

        private fun buildDatabase(): EventDatabase {
            // Throws NullPointerException if setContext was not called before instance is first
            // read; once built, the database is cached, so later setContext calls do not change
            // it.
            return Room.databaseBuilder(appContext!!, EventDatabase::class.java, "event-db").build()
        }

        val instance by lazy { buildDatabase() }

        fun setContext(context: Context) {
            appContext = context
        }
    }
}
