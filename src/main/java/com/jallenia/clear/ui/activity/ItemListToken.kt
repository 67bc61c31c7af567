package com.jallenia.clear.ui.activity

import h4.a_2
import model.SmsMessage

/**
 * Fixes the type argument of a_2 to List<SmsMessage>. A subclass keeps it after erasure.
 */
class ItemListToken(): a_2<List<SmsMessage>>()
