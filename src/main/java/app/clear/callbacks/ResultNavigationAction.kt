/*
 * Decides what happens next on the result screen or, for any nonzero tag, opens app uninstall from
 * the tool-box fragment. For tag 0 it branches on the ResultActivity's flags. After a rewarded
 * video it either runs the animation or loads an interstitial ad, depending on isStopped. When
 * isResult is false, the resultDisableName extra may route to one of three cleanup screens. In
 * every other case it starts the data load.
 */
package app.clear.callbacks

import ad.core.AdLoaders
import android.content.Intent
import android.text.TextUtils
import com.jallenia.clear.ui.activity.AppUninstallActivity
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.activity.RootScanActivity
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.jallenia.clear.ui.fragment.ToolBoxFragment
import kotlinx.coroutines.launch

/**
 * 结果页的后续跳转（tag 为 0），或从工具箱打开应用卸载页
 */
internal class ResultNavigationAction(
    val tag: Int,
    val owner: Any
) : () -> Unit {

    override fun invoke() {
        when (tag) {
            0 -> {
                owner as ResultActivity
                if (owner.isRewardVideoResult) {
                    if (owner.isStopped) {
                        owner.launch {
                            owner.startAnimation(this)
                        }
                    } else {
                        AdLoaders.loadInterstitialAd(owner)
                    }
                } else if (!owner.isResult) {
                    // toString turns a missing extra into the text "null". That matches none of
                    // the three names, so it falls to the default branch.
                    val resultDisableName = owner.intent.getStringExtra("resultDisableName").toString()
                    if (TextUtils.equals(resultDisableName, "位置隐私清理")) {
                        owner.startTargetActivity(MainLocationListActivity::class.java, false)
                    } else if (TextUtils.equals(resultDisableName, "根目录清理")) {
                        owner.startTargetActivity(RootScanActivity::class.java, false)
                    } else if (TextUtils.equals(resultDisableName, "垃圾清理")) {
                        owner.startTargetActivity(TrashClearActivity::class.java, false)
                    } else {
                        // Unlike the rewarded-video branch, this default path also starts the data
                        // load after choosing the animation or the ad.
                        if (owner.isStopped) {
                            owner.launch {
                                owner.startAnimation(this)
                            }
                        } else {
                            AdLoaders.loadInterstitialAd(owner)
                        }
                        owner.launchDataLoad()
                    }
                } else {
                    owner.launchDataLoad()
                }
            }
            else -> {
                owner as ToolBoxFragment
                owner.startActivity(
                    Intent(
                        owner.requireContext(),
                        AppUninstallActivity::class.java
                    )
                )
            }
        }
    }
}
