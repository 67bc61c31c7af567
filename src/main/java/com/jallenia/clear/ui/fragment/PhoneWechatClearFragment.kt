/*
 * Shows a WeChat cleaning entry card. initView fills a two-line marquee, sets the button text and
 * wires the card to a click listener. The marquee flips only between onStart and onStop. The
 * nested action posts a FunctionFinishedEvent of type 4 before opening WXClearActivity, and this
 * fragment's subscriber receives that event along with every other FunctionFinishedEvent.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.tools.loan.ActivityClickListener
import app.adapter.listener.MarqueeAdapter
import android.content.Intent
import android.view.View
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import com.jallenia.clear.ui.activity.WXClearActivity
import com.csxx.cleanmaster.R
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.MarqueeModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneWechatClearFragment : BaseFragment<BaseViewModel<*>, FragmentPhoneSpeedUpBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_phone_speed_up
    override fun isRegisterEventBus(): Boolean = true
    override fun initView() {
        // INVISIBLE hides the tips text but keeps its space in the layout.
        getBinding().tipsText.visibility = View.INVISIBLE
        // The second entry's icon depends on the host package name: it is ic_wechat only for the
        // one listed package and ic_speed otherwise. It is also ic_speed when context is null,
        // because the null-safe comparison is then false.
        getBinding().marqueeView.setAdapter(
            MarqueeAdapter(
                requireContext(), arrayListOf(
                    MarqueeModel(
                        R.mipmap.ic_wechat,
                        "建议清理微信",
                        false,
                        false,
                        ""
                    ),
                    MarqueeModel(
                        if (context?.packageName == "com.cssf.cleangreen") R.mipmap.ic_wechat else R.mipmap.ic_speed,
                        "聊天更流畅",
                        true,
                        true,
                        "立即清理"
                    )
                )
            )
        )
        getBinding().clickText.text = "清理微信"
        getBinding().clickLayout.setOnClickListener(ActivityClickListener(10, this))
    }

    /** Opens the WeChat clean screen once all-files access is granted. */
    class OpenWechatClearAction(private val fragment: PhoneWechatClearFragment) : () -> Unit {
        override fun invoke() {
            // The event is posted before startActivity. When invoke runs on the main thread, a
            // MAIN-mode subscriber is called directly, so it runs before the launch is requested.
            EventBus.getDefault().post(FunctionFinishedEvent(4))
            fragment.startActivity(Intent(fragment.requireContext(), WXClearActivity::class.java))
        }
    }

    /**
     * Every FunctionFinishedEvent on the default bus reaches this method, including type 4 from
     * OpenWechatClearAction; each one starts a coroutine that first waits one second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        launch {

            delay(1000)

            when (event.functionType) {
                4 -> {

                }

                else -> {

                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // This is paired with stopFlipping in onStop so flipping runs only while the fragment is
        // started.
        getBinding().marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        getBinding().marqueeView.stopFlipping()
    }
}
