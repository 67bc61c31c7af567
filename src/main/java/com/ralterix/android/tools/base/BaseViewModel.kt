package com.ralterix.android.tools.base

import androidx.lifecycle.ViewModel

/**
 * View model of the tool screens. The screens that need no data use it as is, so it keeps a
 * no-argument constructor for ViewModelProvider.
 */
open class BaseViewModel<R : BaseRepository<*>> : ViewModel()
