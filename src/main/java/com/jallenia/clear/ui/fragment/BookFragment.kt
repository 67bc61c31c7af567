/*
 * Shows the headline layout in a fragment whose enableLazyLoad returns true, and whose
 * lazyLoadData does no loading.
 */
package com.jallenia.clear.ui.fragment

import event.clear.RefreshAdInfoEvent
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentHeadlineBinding
import com.csxx.cleanmaster.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookFragment() : BaseLazyFragment<BaseViewModel<*>, FragmentHeadlineBinding>() {
    override fun enableLazyLoad() = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_headline
    }

    override fun initView() {
        if (arguments != null) {
            requireArguments().getInt("TYPE_KEY", -1)
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver each RefreshAdInfoEvent to this method on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdInfoEventBus(refresh: RefreshAdInfoEvent) {
        val a = null
        a?.toString()
    }
}
