package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * View model of the base screens. The type argument names the data source of a subclass; the
 * screens of this app all use it as `BaseViewModel<*>`, which the base classes create with
 * ViewModelProvider, so it keeps a no-argument constructor.
 */
open class BaseViewModel<T> : ViewModel()
