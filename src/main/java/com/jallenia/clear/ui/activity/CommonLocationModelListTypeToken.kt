package com.jallenia.clear.ui.activity

import com.jallenia.clear.model.CommonLocationModel
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument of TypeToken to List<CommonLocationModel>. A subclass keeps it after erasure.
 */
class CommonLocationModelListTypeToken: TypeToken<List<CommonLocationModel>>()
