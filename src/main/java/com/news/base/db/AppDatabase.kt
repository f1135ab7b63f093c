package com.news.base.db

import persistence.BaseDatabase

/**
 * Abstract and empty; all behaviour is inherited from BaseDatabase.
 */
abstract class AppDatabase: BaseDatabase()
