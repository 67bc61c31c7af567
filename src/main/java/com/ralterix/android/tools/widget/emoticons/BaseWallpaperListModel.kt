/*
 * Holds a wallpaper list entry's class id and title as an immutable value.
 */
package com.ralterix.android.tools.widget.emoticons

data class BaseWallpaperListModel(val classId: String, val title: String)
