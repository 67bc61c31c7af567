/*
 * Ties the shared ObservableManager content-observer setup to the lifecycle of every screen that
 * extends this class. onResume starts observing only when MANAGE_EXTERNAL_STORAGE is granted and
 * b_2.a("APP_KEY") returns zero or less. onDestroy unregisters both observers, quits the observer
 * thread and clears it and its handler. Because ObservableManager.instance is shared, destroying
 * any one screen stops observation until a later resume starts it again.
 */
package com.jallenia.clear.ui.activity

import androidx.constraintlayout.core.state.b_2
import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import app.util.ObservableManager
import permission.PermissionChecker

abstract class BaseAdActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseActivity<VM, DB>() {
    override fun onDestroy() {
        super.onDestroy()
        ObservableManager.instance.apply {
            fileObserver?.let { contentResolver.unregisterContentObserver(it) }
            imageObserver?.let { contentResolver.unregisterContentObserver(it) }
            // Dropped once unregistered, so the next startObservable registers them again.
            fileObserver = null
            imageObserver = null
            // The thread and handler are cleared together, and only when a thread exists.
            observerThread?.apply {
                quit()
                observerThread = null
                observerHandler = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 检查是否获得了MANAGE_EXTERNAL_STORAGE权限
        if (PermissionChecker.hasPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // This check runs on every resume, so startObservable can be called many times while
            // the permission is held.
            if (b_2.a("APP_KEY") <= 0) {
                ObservableManager.instance.startObservable(this)
            }
        }
    }
}
