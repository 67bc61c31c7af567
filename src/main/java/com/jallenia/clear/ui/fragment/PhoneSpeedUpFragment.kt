/*
 * Shows a two-entry marquee and, when the click layout is tapped, kills the background processes
 * of every package in the "APP_KEY" cached list, then shows how far memory usage fell. The items
 * list and its adapter are built in initView and reused by onStop, which writes
 * MainActivity.sessionKey into the second entry and hands the list back to the adapter. The
 * marquee flips only between onStart and onStop.
 */
package com.jallenia.clear.ui.fragment

import app.adapter.listener.MarqueeAdapter
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.view.View
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import com.jallenia.clear.ui.main.MainActivity
import com.csxx.cleanmaster.R
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.MarqueeModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.MemoryUsage
import app.util.ObservableManager

class PhoneSpeedUpFragment : BaseFragment<BaseViewModel<*>,
        FragmentPhoneSpeedUpBinding>() {

    /**
     * Order matters: onStop reaches the second entry by index 1, so both entries added in initView
     * must stay in place.
     */
    private val items: ArrayList<MarqueeModel> = arrayListOf()
    /**
     * Set in initView; onStop checks isInitialized before touching it.
     */
    private lateinit var marqueeViewAdapter: MarqueeAdapter

    @SuppressLint("MissingPermission")
    override fun initView() {
        // Kept hidden until a tap produces a result, so no stale figure shows.
        binding.tipsText.visibility = View.INVISIBLE
        binding.clickText.text = "立即加速"
        items.addAll(
            listOf(
                *arrayOf<MarqueeModel>(
                    MarqueeModel(
                        R.mipmap.ic_speed, "解决手机卡慢", false, false, ""
                    ),
                    MarqueeModel(
                        R.mipmap.ic_speed, "提升手机速度", true, false,
                        MainActivity.sessionKey
                    )
                )
            )
        )
        marqueeViewAdapter = MarqueeAdapter(requireContext(), items)
        binding.marqueeView.setAdapter(marqueeViewAdapter)

        launch(Dispatchers.IO) {
            val eventObservable = ObservableManager.instance
            val size = eventObservable.getCachedList("APP_KEY").size
        }

        binding.clickLayout.setOnClickListener {
            // Written on the IO thread and read only after job.await(), which makes sure the async
            // block has finished first.
            var usedBefore = 0f
            var usedAfter = 0f
            val activityManager =
                requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Kills the background processes of the cached apps and measures memory before and after
            val job = async(Dispatchers.IO) {
                usedBefore = MemoryUsage.getMemoryUsagePercent().toFloat()
                for (file in ObservableManager.instance.getCachedList("APP_KEY")) {
                    activityManager.killBackgroundProcesses(file.apkPackageName)
                }
                usedAfter = MemoryUsage.getMemoryUsagePercent().toFloat()
                true
            }
            val showResult: () -> Unit = {
                launch {
                    binding.tipsText.visibility = View.VISIBLE
                    // The difference of two percentages, such as 72.0 before and 65.5 after giving
                    // "6.5". If usage rose, the value is negative.
                    binding.tipsText.text = String.format("%.1f", usedBefore - usedAfter)
                }
            }
            launch {
                job.await()
                showResult()
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        launch {
            delay(1000)
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.fragment_phone_speed_up

    override fun onStart() {
        super.onStart()
        // Paired with stopFlipping in onStop.
        binding.marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        binding.marqueeView.stopFlipping()
        if (::marqueeViewAdapter.isInitialized) {
            // Refreshes the second entry with the current session key and pushes the list to the
            // adapter again.
            items[1].rotatedTips = MainActivity.sessionKey
            marqueeViewAdapter.setData(items)
        }
    }
}
