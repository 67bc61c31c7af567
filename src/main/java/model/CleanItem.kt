package model

import android.view.View

/**
 * One cleanable category row of the WeChat/QQ screens: icon, title and subtitle, the size found,
 * whether the row is selected (1) or not (0), whether its scan is still running (1) or done (0),
 * and the row view bound to it. The screens name the same fields differently, so the other names
 * read and write the same values.
 */
class CleanItem(val icon: Int, val title: String, val subtitle: String) {
    val iconRes: Int get() = icon

    /** The category name, as the type of the files it groups. */
    val type: String get() = title

    var size: Long = 0L

    /** 1 when the row is selected. */
    var selectState: Int = 0

    var selected: Int
        get() = selectState
        set(value) {
            selectState = value
        }

    var checked: Int
        get() = selectState
        set(value) {
            selectState = value
        }

    var canClean: Boolean?
        get() = selectState == 1
        set(value) {
            selectState = if (value == true) 1 else 0
        }

    /** 1 while the category is still being scanned. */
    var selectedFlag: Int = 0

    var status: Int
        get() = selectedFlag
        set(value) {
            selectedFlag = value
        }

    var enabled: Int
        get() = selectedFlag
        set(value) {
            selectedFlag = value
        }

    var itemView: View? = null

    /** File and checked counts of the category; the deep WeChat clean resets both when it lists it. */
    var fileCount: Int = 0
    var checkedCount: Int = 0

    var view: View?
        get() = itemView
        set(value) {
            itemView = value
        }
}
