package com.news.base.db

import androidx.room.RoomDatabase

/**
 * Abstract and empty; all behaviour is inherited from RoomDatabase.
 */
abstract class AppDatabase: RoomDatabase()
