package com.jallenia.clear

import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel

/**
 * State of the main screen's tabs: the selected tab, and per tab whether an interstitial is
 * still due when it is first switched to (missing entries count as due).
 */
class TabSwitchInsertAdViewModel : ViewModel() {
    var selectedTab: Int = 0
    val tabInsertFlags = SparseBooleanArray()
}
