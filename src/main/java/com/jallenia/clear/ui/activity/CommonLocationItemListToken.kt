package com.jallenia.clear.ui.activity

import com.jallenia.clear.model.CommonLocationItemModel
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to MutableList<CommonLocationItemModel>. A subclass keeps it
 * after erasure.
 */
class CommonLocationItemListToken(): TypeToken<MutableList<CommonLocationItemModel>>()
