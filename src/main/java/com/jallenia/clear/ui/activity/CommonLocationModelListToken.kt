package com.jallenia.clear.ui.activity

import com.jallenia.clear.model.CommonLocationModel
import h4.a_2

/**
 * Fixes the type argument of a_2 to List<CommonLocationModel>. A subclass keeps it after erasure.
 */
class CommonLocationModelListToken(): a_2<List<CommonLocationModel>>()
