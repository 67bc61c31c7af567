/*
 * Shows a page of three tiles (slQldk, slGjzp, slPmg); each tap loads a rewarded ad and hands it
 * an action built with this fragment as its reward callback. Whatever opens next depends on that
 * ad-loading path and not on this fragment. The status bar is set once in initView, and
 * lazyLoadData fills mustAdFl with a feed ad.
 */
package com.jallenia.clear.ui.fragment

import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentToolBinding
import com.csxx.cleanmaster.R
import ad.core.AdLoaders
import click.ClickUtils

class ToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tool
    }

    override fun initView() {
        // 配置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        // statusBarDarkFont(false) asks for light status bar icons; nothing takes effect until
        // init() is called.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        binding.apply {
            // Each tile debounces taps for 2000 ms, so a double tap cannot load two rewarded ads.
            ClickUtils.onDebouncedClick(slQldk, 2000L) {
                AdLoaders.loadRewardAd(
                    activity = requireActivity(),
                    onReward = OpenPunchCardAction(this@ToolFragment),
                )
            }

            ClickUtils.onDebouncedClick(slGjzp, 2000L) {
                AdLoaders.loadRewardAd(
                    activity = requireActivity(),
                    onReward = OpenLuckyWheelAction(this@ToolFragment),
                )
            }

            ClickUtils.onDebouncedClick(slPmg, 2000L) {
                AdLoaders.loadRewardAd(
                    activity = requireActivity(),
                    onReward = OpenScreenLightAction(this@ToolFragment),
                )
            }

        }
    }

    override fun lazyLoadData() {
        // 加载信息流广告
        AdLoaders.loadFeedAd(requireActivity(), binding.mustAdFl)
    }
}
