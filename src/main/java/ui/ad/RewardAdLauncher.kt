/*
 * One class with two roles, selected by which constructor filled target. With a TabPagerHost, a
 * swaps the pager adapter to the chosen page list and restores a clamped item index. With an
 * Activity, render shows a LocalRewardAd by launching LocalRewardActivity with the video's
 * settings. Calling the method that does not match the constructor throws ClassCastException on
 * the cast of target.
 */
package ui.ad

import ad.core.AdCallback
import ad.core.AdLoaders
import ad.core.AdRenderer
import ad.core.CachedAd
import ad.core.ExtendedAdListener
import android.app.Activity
import android.content.Intent
import app.feedback.NetworkStateCallback
import com.ralterix.android.ad.activity.LocalRewardActivity
import reward.LocalRewardAd
import reward.RewardCallbackHolder

/**
 * 同时承担分页联动选择与本地激励视频展示
 */
class RewardAdLauncher : f2.b_2, AdRenderer<CachedAd, ExtendedAdListener> {

    @JvmField
    val target: Any

    constructor(activity: Activity) {
        target = activity
    }

    constructor(host: TabPagerHost) {
        target = host
    }

    override fun a(position: Int) {
        val host = target as TabPagerHost
        // Nothing happens while pageLists is null.
        if (host.pageLists != null) {
            var index = 0
            // With keepPosition true the index stays 0. Otherwise the current item is kept and
            // clamped to the new list's last index, so item 5 on a 3-page list becomes 2.
            if (!host.keepPosition) {
                index = host.pager.currentItem
                if (index >= host.pageLists[position].size) {
                    index = host.pageLists[position].size - 1
                }
            }
            // The adapter is replaced before currentItem is set, so the index applies to the new
            // page list.
            host.pager.adapter = ha.h(host.pageLists[position])
            host.pager.currentItem = index
            // The tab callback gets the clamped item index, not position, and is called only when
            // tabSelector is set.
            if (host.tabSelector != null) {
                host.tabSelectorCallback.onTabSelected(index)
            }
        }
    }

    override fun render(cachedAd: CachedAd, callback: ExtendedAdListener) {
        val ad = cachedAd as LocalRewardAd
        val listener = callback
        // Network state is read once per render from the shared NetworkStateCallback value.
        val isNetworkAvailable: Boolean = NetworkStateCallback.networkState.value
        val activity = target as Activity
        if (!isNetworkAvailable) {
            AdLoaders.showToastOnUi(activity, "当前网络状态不佳")
            // 网络不佳时以错误码 -99 回调
            listener.onError(-99)
        } else {
            // The listener is kept in the static RewardCallbackHolder rather than the Intent, and
            // each render that has network overwrites the previous one.
            RewardCallbackHolder.callback = listener
            val videoBean = ad.videoBean
            val intent = Intent(activity, LocalRewardActivity::class.java)
            // Looping, sound on and countdown_time 10 are fixed here; only the URLs and jump type
            // come from the ad's video bean.
            intent.putExtra("loop_player", true)
            intent.putExtra("is_mute", false)
            intent.putExtra("countdown_time", 10)
            intent.putExtra("videoUrl", videoBean.videoUrl)
            intent.putExtra("jumpType", videoBean.jumpType)
            intent.putExtra("jumpUrl", videoBean.jumpUrl)
            intent.putExtra("imageUrl", videoBean.imgUrl)
            activity.startActivity(intent)
        }
    }
}
