/*
 * Shows a profile screen of six entries in a three-column grid. A tap is routed by the item's name
 * either to an activity or, for the about entry, to a rating dialog whose confirm button shows a
 * thank-you toast. A feed ad loads on the first resume. adRequested and adNeedsReload are set by
 * loadUserAd and then updated by the ad callbacks. A RefreshAdInfoEvent of type 3 reloads the ad,
 * but only after the previous ad has finished. The fragment opts into the event bus so that its
 * handler receives these events on the main thread.
 */
package com.jallenia.clear.ui.fragment

import android.widget.Toast
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.model.MainSafeModel
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.MainToolsAdapter
import com.jallenia.clear.databinding.FragmentMineBinding
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.FeedBackActivity as ContactUsActivity
import com.jallenia.clear.ui.activity.NoticeCenterActivity as MessageCenterActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity as PermissionSettingActivity
import com.jallenia.clear.ui.activity.SupportActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity as WhiteListActivity
import com.jallenia.clear.ui.dialog.CustomHintBuilder
import com.csxx.cleanmaster.R
import ad.core.AdLoaders
import event.clear.RefreshAdInfoEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<BaseViewModel<*>, FragmentMineBinding>() {
    private lateinit var mFunctionAdapter: MainToolsAdapter
    /**
     * True while a request is in flight or an ad is showing; it stops loadUserAd from starting a
     * second request.
     */
    var adRequested = false
    /**
     * Set only by the onAdFinished callback, and it is the gate for event-driven reloads.
     */
    var adNeedsReload = false
    /**
     * Makes onResume trigger the ad load only once per fragment instance.
     */
    private var initialLoadDone = false
    /**
     * List order sets grid positions, and each name doubles as the dispatch key in the click
     * handler, so a renamed label needs its when branch renamed too.
     */
    private val functionItems = 
        arrayListOf(
            MainSafeModel(R.mipmap.ic_mine_settings, "权限设置"),
            MainSafeModel(R.mipmap.ic_mine_whitelist, "加速白名单"),
            MainSafeModel(R.mipmap.ic_mine_suggest, "建议与反馈"),
            MainSafeModel(R.mipmap.ic_mine_about, "关于我们"),
            MainSafeModel(R.mipmap.ic_mine_notice, "消息中心"),
            MainSafeModel(R.mipmap.ic_mine_support, "支持我们")
        )


    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }
    override fun initView() {
        requireBinding().let {
            it.recyclerView.layoutManager =
                GridLayoutManager(requireContext(), 3)
            // The adapter shares this list, so the clicked position indexes straight back into
            // functionItems.
            mFunctionAdapter = MainToolsAdapter(functionItems)
            mFunctionAdapter.setOnItemClickListener { adapter, view, position ->
                val model = functionItems[position]
                // Dispatch is on the display name; a name with no matching branch does nothing.
                when (model.name) {
                    "权限设置" -> {
                        PermissionSettingActivity.startActivity(requireContext())
                    }

                    "加速白名单" -> {
                        WhiteListActivity.startActivity(requireContext())
                    }


                    "建议与反馈" -> {
                        ContactUsActivity.startActivity(requireContext())
                    }

                    "关于我们" -> {
                        // The three sentences are joined with no separator between them.
                        val about = String.format(
                            "%s%s%s",
                            "您的支持是我们最大的动力",
                            "感谢您的支持。",
                            "如果对我们的产品感到满意，希望能够通过各大应用市场为我们疯狂打5颗星，您的认可与支持我们，我们一定会带来更多更好用得应用，谢谢您的支持～",
                        )

                        CustomHintBuilder()
                            .setTitleAndMessage(
                                "",
                                about
                            )
                            .setNegativeButton("取消")
                            .setPositiveButton("去评分", true, ThanksToastAction(this))
                            .create(
                                lifecycleOwner = this,
                                context = requireContext()
                            )
                    }

                    "消息中心" -> {
                        MessageCenterActivity.startActivity(requireContext())
                    }

                    "支持我们" -> {
                        SupportActivity.startActivity(requireContext())
                    }
                }
            }
            requireBinding().recyclerView.adapter = mFunctionAdapter
        }
    }

    override fun onResume() {
        // The flag is set before loading, so later resumes never request again; after that,
        // reloads come only from refresh events.
        if (!initialLoadDone) {
            initialLoadDone = true
            loadUserAd()
        }
        super.onResume()
    }

    /**
     * 使用事件总线
     */
    override fun useEventBus(): Boolean = true

    /**
     * 广告刷新事件：type 为 3 且需要重新加载时重新请求广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdInfoEventBus(refresh: RefreshAdInfoEvent) {
        // Example: the first load sets requested=true and reload=false. onAdFinished flips these
        // to false and true. A type-3 event then calls loadUserAd, which resets them to true and
        // false. Events of any other type, or events that arrive before the ad finishes, are
        // ignored.
        if (adNeedsReload && refresh.type == 3) {
            loadUserAd()
        }
    }

    private fun loadUserAd() {
        // Guard against overlapping requests, for example a refresh event arriving while the first
        // load is still pending.
        if (adRequested) return
        adRequested = true
        // Clearing this means repeated type-3 events cannot start another load until the callbacks
        // report a finish.
        adNeedsReload = false
        requireBinding().adContainer.let {
            // onAdFinished makes the slot reloadable, and onAdLoaded marks it as filled so that no
            // reload fires.
            AdLoaders.loadFeedAd(
                requireActivity(), it, onAdFinished = {
                    adRequested = false
                    adNeedsReload = true
                }, onAdLoaded = {
                    adRequested = true
                    adNeedsReload = false
                }
            )
        }
    }

    /** 打开电池优化应用列表页面 */
    class OpenBatteryOptimizeAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            // The activity is launched through the fragment, using the fragment's context for the
            // intent.
            fragment.startActivity(Intent(fragment.context, BatteryOptimizeAppListActivity::class.java))
        }
    }

    /** 空操作 */
    object NoOpAction : () -> Unit {
        override fun invoke() { /* no-op */ }
    }

    /** 简单的 Toast 响应器 */
    class ThanksToastAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            // requireContext throws if the fragment has been detached by the time the dialog
            // button is pressed.
            fragment.requireContext().let { ctx ->
                Toast.makeText(ctx, "感谢您的支持~", Toast.LENGTH_LONG).show()
            }
        }
    }


}
