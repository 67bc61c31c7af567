package com.jallenia.clear.ui.fragment

/**
 * 空操作回调
 */
val NoOpAction: Function0<Unit> = { }
