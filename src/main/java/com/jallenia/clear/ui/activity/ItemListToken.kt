package com.jallenia.clear.ui.activity

import com.google.gson.reflect.TypeToken
import v2.SmsMessage

/**
 * Fixes the type argument of TypeToken to List<SmsMessage>. A subclass keeps it after erasure.
 */
class ItemListToken(): TypeToken<List<SmsMessage>>()
