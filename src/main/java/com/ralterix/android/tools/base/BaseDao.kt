package com.ralterix.android.tools.base

/**
 * Data access object of a [BaseRepository]; the repository builds it with the no-argument
 * constructor.
 */
open class BaseDao
