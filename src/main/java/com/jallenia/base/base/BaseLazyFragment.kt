package com.jallenia.base.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A [BaseFragment] whose [lazyLoadData] runs once, on its first resume (when the page is first
 * shown). With lazy loading switched off it runs right after initView.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    private var lazyLoaded = false

    open fun lazyLoadData() {}

    open fun isLazyLoad(): Boolean = true

    open fun enableLazyLoad(): Boolean = true

    open fun isLazyLoadEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!(isLazyLoad() && enableLazyLoad() && isLazyLoadEnabled())) runLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        runLazyLoad()
    }

    private fun runLazyLoad() {
        if (lazyLoaded) return
        lazyLoaded = true
        lazyLoadData()
    }
}
