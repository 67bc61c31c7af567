package com.jallenia.clear.ui.activity

import com.jallenia.clear.model.CommonLocationItemModel
import h4.a_2

/**
 * Fixes the type argument of a_2 to MutableList<CommonLocationItemModel>. A subclass keeps it
 * after erasure.
 */
class CommonLocationItemListToken(): a_2<MutableList<CommonLocationItemModel>>()
