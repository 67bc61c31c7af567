/*
 * Shows a message center page with no view setup of its own. Its only content work is loading a
 * feed ad into the binding's container, and each resume sets dark status-bar text.
 */
package com.jallenia.clear.ui.fragment

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentMessageCenterBinding
import com.csxx.cleanmaster.R
import ad.core.AdLoaders
import com.gyf.immersionbar.ImmersionBar

/**
 * 消息中心页面
 */
class MessageCenterFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMessageCenterBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_message_center
    }

    /**
     * Nothing to wire: the page's content is the static layout plus the ad loaded later.
     */
    override fun initView() {
    }

    override fun lazyLoadData() {
        // 加载信息流广告
        requireBinding().container.let {
            // The ad loader receives the host activity plus the container that will hold the ad.
            AdLoaders.loadFeedAd(requireActivity(), it)
        }
    }

    override fun onResume() {
        super.onResume()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }
}
