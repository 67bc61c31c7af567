/*
 * Creates the DAO of type D once, on first access to mDao, through its no-argument constructor.
 */
package com.ralterix.android.tools.base

import com.ralterix.android.tools.common.getClazz

open class BaseRepository<D : BaseDao> {

    /*用于返回泛型类数据库查询类*/
    val mDao: D by lazy {
        val clazz = getClazz<D>(this)
        clazz.getDeclaredConstructor().newInstance()
    }

}
