package model

import android.view.View

/**
 * One tab of the deep-clean and shredder screens: its name, how many files it holds, those files
 * (File or DocumentFile) grouped by folder key, and the tab view that shows it.
 */
class FileCategory(val name: String) {
    var count: Int = 0
    var items: MutableMap<String, MutableList<Any>>? = null
    var categoryTabView: View? = null
}
