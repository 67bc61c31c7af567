/*
 * Plain value record; data-class equality and copy cover all five fields.
 */
package com.ralterix.android.tools.widget.wallpaper

data class GRecord(
    val groupClassId: Int,
    val id: Int,
    val name: String,
    val picNum: Int,
    val url: String
)
