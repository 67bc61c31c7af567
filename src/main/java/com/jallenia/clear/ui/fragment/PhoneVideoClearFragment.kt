/*
 * Shows a short-video cleaning entry card. initView fills a two-line marquee and hands taps on the
 * card to a click listener. onStart and onStop run the marquee's flipping only while the fragment
 * is started. The nested callback opens MainVideoClearActivity and then posts a
 * FunctionFinishedEvent of type 1, which this fragment's own subscriber also receives.
 */
package com.jallenia.clear.ui.fragment

import com.ralterix.android.tools.loan.ClickActionListener
import app.adapter.listener.MarqueeAdapter
import android.content.Intent
import android.view.View
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import com.jallenia.clear.ui.activity.MainVideoClearActivity
import com.csxx.cleanmaster.R
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.MarqueeModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneVideoClearFragment : BaseFragment<BaseViewModel<*>, FragmentPhoneSpeedUpBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_phone_speed_up
    override fun isRegisterEventBus(): Boolean = true
    override fun initView() {
        // INVISIBLE hides the tips text but, unlike GONE, keeps its space in the layout.
        getBinding().tipsText.visibility = View.INVISIBLE
        getBinding().clickText.text = "清理短视频"
        // Of the two entries, only the second has both flags set and a non-empty action label.
        getBinding().marqueeView.setAdapter(
            MarqueeAdapter(
                requireContext(), arrayListOf(
                    MarqueeModel(
                        R.mipmap.ic_video,
                        "可清理视频垃圾",
                        false,
                        false,
                        ""
                    ),
                    MarqueeModel(
                        R.mipmap.ic_video,
                        "刷视频更流畅",
                        true,
                        true,
                        "立即清理"
                    )
                )
            )
        )
        getBinding().clickLayout.setOnClickListener(ClickActionListener(this, 9))
    }

    /** Opens the video clean screen once all-files access is granted. */
    class RequestPermissionCallback(private val fragment: PhoneVideoClearFragment) : () -> Unit {
        override fun invoke() {
            // The activity launch is requested before the event is posted, so subscribers see the
            // event after the launch call has returned.
            fragment.startActivity(Intent(fragment.requireContext(), MainVideoClearActivity::class.java))
            EventBus.getDefault().post(FunctionFinishedEvent(1))
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread; each event starts its own coroutine, which
     * waits one second before branching on functionType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        launch {

            delay(1000)

            when (event.functionType) {
                1 -> {

                }

                else -> {

                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // This is paired with stopFlipping in onStop, so the marquee animates only between start
        // and stop.
        getBinding().marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        getBinding().marqueeView.stopFlipping()
    }
}
