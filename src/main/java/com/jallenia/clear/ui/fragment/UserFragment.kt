/*
 * Shows the user tab: a four-column grid of three menu entries, a lock-screen button that starts a
 * reward ad, and a feed ad shown in binding.userAd. The feed ad is requested on the first
 * onResume. Later RefreshAdInfoEvent messages of type 3 reload it, but only after an earlier load
 * reported loaded. loadAd, its callbacks and the event handler share adLoading and adShown, so
 * requests do not overlap.
 */
package com.jallenia.clear.ui.fragment

import ad.core.AdLoaders
import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import click.ClickUtils
import model.UserSetting
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UserFunctionAdapter
import com.jallenia.clear.databinding.FragmentUserBinding
import com.csxx.cleanmaster.R
import event.clear.RefreshAdInfoEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment  : BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {

    /**
     * The entries are Settings, About us and User feedback, each with an icon and the values 12
     * and false. The list is typed Any to match the BaseQuickAdapter<Any, BaseViewHolder> it
     * feeds.
     */
    val menuList =
        arrayListOf<Any>(
            UserSetting("设置", R.mipmap.ic_user_settings, 12, false),
            UserSetting("关于我们", R.mipmap.ic_user_info, 12, false),
            UserSetting("用户反馈", R.mipmap.ic_user_feedback, 12, false)
        )

    /**
     * Set when loadAd starts and cleared by either ad callback; while it is true, loadAd returns
     * at once.
     */
    private var adLoading = false
    /**
     * Only onAdLoaded sets this, and refreshAdInfoEventBus reloads only while it is true.
     */
    private var adShown = false

    /**
     * Makes onResume call loadAd at most once for each fragment instance.
     */
    private var adRequested = false

    init {
        // 读取状态栏高度
        val system = Resources.getSystem()
        system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
    }

    override fun getLayoutId(): Int = R.layout.fragment_user

    override fun isImmersive(): Boolean = true

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val mAdapter: BaseQuickAdapter<Any, BaseViewHolder> =
            UserFunctionAdapter(R.layout.item_user_function, menuList)
        binding.rcvUser.apply {
            // Four columns, so the three entries fill one row and leave one slot empty.
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(com.google.android.exoplayer2.offline.k_2(4, this))
        // 跳转锁屏
        binding.root.findViewById<View>(R.id.btn_user_lock)?.let { view ->
            ClickUtils.clickWithDelay(view, 2000L) {
                // UserFragmentClockDialogAction, bound to this fragment, is passed as the reward
                // ad's onReward callback.
                AdLoaders.loadRewardAd(
                    requireActivity(),
                    onReward = UserFragmentClockDialogAction(this@UserFragment)
                )
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        if (!adRequested) {
            adRequested = true
            loadAd()
        }
        super.onResume()
    }

    fun loadAd() {
        if (adLoading) return
        adLoading = true
        // Cleared before the request, so type-3 events are ignored until this load reports loaded.
        adShown = false
        AdLoaders.loadFeedAd(
            requireActivity(),
            binding.userAd,
            onAdShown = { _, _, _ -> adLoading = false },
            onAdLoaded = {
                adLoading = false
                adShown = true
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdInfoEventBus(event: RefreshAdInfoEvent) {
        // Example: type 3 after a loaded ad calls loadAd again; type 3 while adShown is false, or
        // any other type, does nothing.
        if (adShown && event.type == 3)
            loadAd()
    }
}
