/*
 * Turns lifecycle start and stop events from whatever owner it is added to into foreground and
 * background calls on an optional listener; resume and pause are observed but do nothing.
 */
package com.jallenia.clear.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

//监听进程声明周期
class ProcessLifecycleObserver : LifecycleObserver {

    /**
     * Nullable; events that arrive while it is unset are dropped.
     */
    var listener:LifecycleCallbacks? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP) //进入后台
    fun onStop(owner: LifecycleOwner) {
        listener?.onBackground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START) //进入前台
    fun onStart(owner: LifecycleOwner) {
        listener?.onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {}

    interface LifecycleCallbacks{
        fun onForeground()
        fun onBackground()
    }
}
