package com.jallenia.clear.ui.fragment

import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentToolBinding
import com.csxx.cleanmaster.R
import ad.core.AdLoaders
import common.ClickUtils

/**
 * Each entry requests a reward ad first. The page itself is opened by the listener action, not
 * here.
 */
class ToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tool
    }

    override fun initView() {
        // 配置沉浸式状态栏
        val immersionBar = com.gyf.immersionbar.n.a.a.b(this)
        immersionBar.i(false)
        immersionBar.d()

        binding.apply {
            // The 2000 ms debounce stops a repeated tap from requesting a second reward ad.
            ClickUtils.onDebouncedClick(slQldk, 2000L) {
                AdLoaders.loadRewardAd(
                    activity = requireActivity(),
                    listener = OpenPunchCardAction(this@ToolFragment),
                )
            }

            ClickUtils.onDebouncedClick(slGjzp, 2000L) {
                AdLoaders.loadRewardAd(
                    activity = requireActivity(),
                    listener = OpenLuckyWheelAction(this@ToolFragment),
                )
            }

            ClickUtils.onDebouncedClick(slPmg, 2000L) {
                AdLoaders.loadRewardAd(
                    activity = requireActivity(),
                    listener = OpenScreenLightAction(this@ToolFragment),
                )
            }

        }
    }

    override fun lazyLoadData() {
        // 加载信息流广告
        AdLoaders.loadFeedAd(requireActivity(), binding.mustAdFl)
    }
}
