package com.jallenia.clear.ui.activity

import h4.a_2

/**
 * The anonymous subclass keeps List<String> in its superclass signature despite erasure.
 */
internal val rootCleanListToken = object : a_2<List<String>>() {}
