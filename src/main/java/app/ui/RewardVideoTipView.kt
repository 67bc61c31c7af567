/*
 * Inflates the reward video tip dialog layout and fills its tip text with the configured business
 * id.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jallenia.clear.databinding.DialogRewardVideoTipBinding
import com.csxx.cleanmaster.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import ad.config.CacheRepository

class RewardVideoTipView : CacheRepository {

    private lateinit var mDataBinding: DialogRewardVideoTipBinding

    /**
     * The binding is kept for setTipText, so createView must be called before it.
     */
    override fun createView(inflater: LayoutInflater): FrameLayout {
        val view = inflater.inflate(R.layout.dialog_reward_video_tip, null, false)
        mDataBinding = DialogRewardVideoTipBinding.bind(view)
        return mDataBinding.root
    }

    /**
     * The text goes to the bound mustTipTv. For example, business id 42 gives "奖励申请中(42)...请勿退出".
     */
    override fun setTipText(view: View) {
        val builder = StringBuilder()
        builder.append("奖励申请中(").append(AdConfigCache.getBusinessId()).append(")").append("...")
            .append("请勿退出")
        mDataBinding.mustTipTv.text = builder.toString()
    }
}
