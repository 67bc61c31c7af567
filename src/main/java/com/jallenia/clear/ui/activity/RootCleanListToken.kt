/*
 * Gson type token that keeps the generic List<String> type for deserialization.
 */
package com.jallenia.clear.ui.activity

import com.google.gson.reflect.TypeToken

internal val rootCleanListToken = object : TypeToken<List<String>>() {}
