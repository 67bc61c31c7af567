/*
 * A fragment that scans for and cleans phone junk, driven by one main button whose label acts as a
 * state machine. A click on "垃圾扫描" or "快速扫描" starts a full scan, "一键清理" cleans, and any other
 * label toggles a simple scan on or off. EventBus carries `ClickEvent` and `FunctionFinishedEvent`
 * out of the fragment and `CacheAlreadyClearEvent` back into it. `refreshData` updates the size
 * shown. Several state changes also set the background image, which differs by package name.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.adapter.listener.MarqueeAdapter
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentPhoneTrashClearBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.csxx.cleanmaster.R
import com.umeng.analytics.MobclickAgent
import analytics.AnalyticsConstants
import com.ralterix.android.tools.common.clickDelay
import event.clear.CacheAlreadyClearEvent
import event.clear.ClickEvent
import event.clear.FunctionFinishedEvent
import app.clear.handlers.PhoneTrashScanSimpleTask
import app.clear.handlers.PhoneTrashScanTask
import app.clear.handlers.TrashClearCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.ObservableManager
import app.model.MarqueeModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import format.FileSizeFormatter

//手机垃圾清理界面
class PhoneTrashClearFragment :
    BaseFragment<BaseViewModel<*>, FragmentPhoneTrashClearBinding>(){

    val items = ArrayList<FileBean>()
    override fun isImmersive(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_trash_clear
    }

    /**
     * Builds the resting screen. In the notification case the marquee adapter is assigned inside a
     * launched coroutine, not synchronously, so `marqueeViewAdapter` is only usable once that
     * block has run.
     */
    override fun initView() {

            //获取清理过的文件
            val i: ArrayList<FileBean> = ArrayList(ObservableManager.instance.getCachedList("CLEAR_KEY"))
            // Sums `fileSize` over every entry cached under "CLEAR_KEY"; an empty cached list
            // leaves the sum at 0.
            var s: Long = 0
            for (fileBean in i) {
                s += fileBean.fileSize
            }

            if (MainFragment.NOTIFICATION_INTENT) {
                // Cleared just before the launch so the guarded block inside it builds and
                // attaches the adapter with `clearMarqueeItems`.
                marqueeInitialized = false
                launch {
                    binding.mainBtnTv.text = "垃圾扫描"
                    binding.emptyLayout.visibility = View.INVISIBLE
                    binding.horseRaceLamp.visibility = View.VISIBLE
                    binding.ivBgShape.visibility = View.INVISIBLE
                    // The same three-way image choice is repeated in `refreshData` and in the
                    // clean branch. The three listed packages get `ic_main_shape`,
                    // "com.cssf.cleangreen" gets the layer-list drawable, and every other package
                    // gets `bg_speed`.
                    if (requireContext().packageName == "com.jallenia.cleankeys" || requireContext().packageName == "com.csxx.cleanmaster" || requireContext().packageName == "com.csxm.cleanpunchy") {
                        binding.mSdvBgSpeed.setImageResource(R.mipmap.ic_main_shape)
                    } else if (requireContext().packageName == "com.cssf.cleangreen") {
                        binding.mSdvBgSpeed.setImageResource(R.drawable.drawable_main_layer_list)
                    } else {
                        binding.mSdvBgSpeed.setImageResource(R.mipmap.bg_speed)
                    }
                    if (!marqueeInitialized) {
                        marqueeViewAdapter = MarqueeAdapter(requireContext(), clearMarqueeItems)
                        marqueeViewAdapter.notifyDataChanged()
                        binding.horseRaceLamp.setAdapter(marqueeViewAdapter)
                        binding.horseRaceLamp.visibility = View.VISIBLE
                        marqueeInitialized = true
                    }
                }
            } else {
                // The non-notification path attaches the adapter directly but leaves
                // `marqueeInitialized` false. A later clean or reset therefore swaps in
                // `scanMarqueeItems` once.
                marqueeViewAdapter = MarqueeAdapter(requireContext(), clearMarqueeItems)
                binding.horseRaceLamp.setAdapter(marqueeViewAdapter)
                if (requireContext().packageName == "com.jallenia.cleankeys") {
                    binding.horseRaceLamp.visibility = View.GONE
                }
            }

            // This label is what `handleMainButtonClick` matches on, so the first click always
            // starts a full scan.
            binding.mainBtnTv.text = "垃圾扫描"

            // `clickDelay` is given 2000 ms before it opens the detail screen.
            binding.tvDetail.clickDelay(2000L) {
                startActivity(Intent(requireContext(), TrashDetailActivity::class.java))
            }
            binding.mainBtn.setOnClickListener {
                handleMainButtonClick()
            }

    }

    /**
     * Toggled on each start or stop click. The final else branch of `handleMainButtonClick` reads
     * it to decide whether to start a simple scan or cancel the running job.
     */
    var scanning = false
    /**
     * Byte total behind the number shown. `refreshData` subtracts cleared sizes from it, and
     * resets it to 0 when the cache was not cleared.
     */
    var totalSize: Long = 0
    var scannedSize: Long = 0

    val clearMarqueeItems = arrayListOf(
        MarqueeModel(R.mipmap.ic_clear, "清理垃圾", false, false, ""),
        MarqueeModel(R.mipmap.ic_clear, "释放手机空间", true, true, "清理垃圾")
    )
    /**
     * Guards the one-time swap of the marquee data to `scanMarqueeItems`. It is set true after the
     * first swap, so later resets leave the marquee contents as they are.
     */
    var marqueeInitialized = false

    /**
     * Assigned in `initView`. `refreshData` and `handleMainButtonClick` call `setData` on it and
     * need that assignment to have happened first.
     */
    lateinit var marqueeViewAdapter: MarqueeAdapter

    //跑马灯相关
    val scanMarqueeItems = arrayListOf(
        MarqueeModel(R.mipmap.ic_clear, "清理手机垃圾", false, false, "", false),
        MarqueeModel(R.mipmap.ic_clear, "多余垃圾", true, false, "已清理", false)
    )

    /**
     * Holds the scan coroutine started from a scan click. The stop click cancels it, so a stop
     * must follow a start that assigned it.
     */
    lateinit var job: Job

    /**
     * Marquee flipping follows the fragment's started state, running only between `onStart` and
     * `onStop`.
     */
    override fun onStart() {
        super.onStart()
        binding.horseRaceLamp.startFlipping()
    }
    override fun onStop() {
        super.onStop()
        binding.horseRaceLamp.stopFlipping()
    }

    /**
     * Delivered on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: CacheAlreadyClearEvent) {
        // Hidden in both cases, even though its text is updated.
        binding.mainTvUnit.visibility = View.INVISIBLE
        if (event.isCleared) {
            // With a cleared event the remaining size is recomputed, e.g. `totalSize` 5000 minus
            // `clearedSize` 3000 shows the formatted 2000 bytes.
            totalSize -= event.clearedSize
            binding.mainTvUnit.text = FileSizeFormatter.formatFileSize(2, this.totalSize)
        } else {
            // Resets the screen to the pre-scan state. The "0.0B" text matters because a later
            // clean click compares against it to take the nothing-found path.
            binding.mainTvUnit.text = "0.0B"
            EventBus.getDefault().post(ClickEvent(5))
            binding.horseRaceLamp.visibility = View.VISIBLE
            binding.tvDetail.visibility = View.INVISIBLE
            binding.ivBgShape.visibility = View.INVISIBLE
            binding.mainTvUnit.text = "0.0B"
            binding.mainBtnTv.text = "垃圾扫描"
            this.totalSize = 0.toLong()
            this.scannedSize = 0
            if (requireContext().packageName == "com.jallenia.cleankeys" || requireContext().packageName == "com.csxx.cleanmaster" || requireContext().packageName == "com.csxm.cleanpunchy") {
                binding.mSdvBgSpeed.setImageResource(R.mipmap.ic_main_shape)
            } else if (requireContext().packageName == "com.cssf.cleangreen") {
                binding.mSdvBgSpeed.setImageResource(R.drawable.drawable_main_layer_list)
            } else {
                binding.mSdvBgSpeed.setImageResource(R.mipmap.bg_speed)
            }
            if (!this.marqueeInitialized) {
                marqueeViewAdapter.setData(scanMarqueeItems)
                binding.horseRaceLamp.visibility = View.VISIBLE
                marqueeViewAdapter.notifyDataChanged()
                binding.horseRaceLamp.invalidate()
                this.marqueeInitialized = true
            }
        }
    }

    /**
     * Dispatches on the current button text, compared by string equality. Changing any of the
     * label literals here or in `initView` or `refreshData` changes which branch runs.
     */
    fun handleMainButtonClick() {
        if (binding.mainBtnTv.text == "一键清理") {
            // 直接清理内容

            EventBus.getDefault().post(ClickEvent(8))

            // Posted before the size check, so it goes out whether or not anything is cleaned.
            EventBus.getDefault().post(FunctionFinishedEvent(0))
            binding.mainTvUnit.visibility = View.INVISIBLE
            // A displayed size of exactly "0.0B" means nothing to clean. The user gets the
            // nothing-found dialog, and no clean coroutine starts.
            if (binding.mainTvUnit.text == "0.0B") {
                // Each analytics call is wrapped so that any exception only prints a stack trace
                // and the UI updates after it still run.
                try {
                    LogUtils.e("MobClickEvent", "rubbish_cleanup_click")
                    MobclickAgent.onEvent(App.getContext(), "rubbish_cleanup_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.tvDetail.text = "未扫描到垃圾"
                binding.horseRaceLamp.visibility = View.VISIBLE
                binding.tvDetail.visibility = View.INVISIBLE
                binding.ivBgShape.visibility = View.INVISIBLE
                binding.mainTvUnit.text = "0.0B"
                if (requireContext().packageName == "com.csxm.cleanpunchy") {
                    binding.mainTvUnit.setTextColor(Color.parseColor("#FF03AA1F"))
                }

                when (requireContext().packageName) {
                    "com.jallenia.cleankeys", "com.csxx.cleanmaster", "com.csxm.cleanpunchy" -> {
                        binding.mSdvBgSpeed.setImageResource(R.mipmap.ic_main_shape)
                    }
                    "com.cssf.cleangreen" -> {
                        binding.mSdvBgSpeed.setImageResource(R.drawable.drawable_main_layer_list)
                    }
                    else -> {
                        binding.mSdvBgSpeed.setImageResource(R.mipmap.bg_speed)
                    }
                }

                if (!marqueeInitialized) {
                    marqueeViewAdapter.setData(scanMarqueeItems)
                    binding.horseRaceLamp.visibility = View.VISIBLE
                    marqueeViewAdapter.notifyDataChanged()
                    binding.horseRaceLamp.invalidate()
                    marqueeInitialized = true
                }

                // Shows the success animation with the no-junk message. The empty trailing lambda
                // means nothing runs when it finishes.
                AnimationViewDialog(requireActivity() as AppCompatActivity).apply{
                    setLottieData(
                        "lottie_clear_success.json",
                        "lottie_good.json",
                        "",
                        arrayListOf()
                    )
                }.showAndRun(parentFragmentManager, "tag_cleared", true, "手机很干净，没有发现垃圾~", false, false) {
                }
            } else {
                // A non-zero size takes this path. It resets the display, starts the real clean
                // off the main thread, then shows the deep-clean animation dialog.
                EventBus.getDefault().post(ClickEvent(3))
                binding.horseRaceLamp.visibility = View.VISIBLE
                binding.tvDetail.visibility = View.INVISIBLE
                binding.ivBgShape.visibility = View.INVISIBLE
                binding.mainTvUnit.text = "0.0B"
                when (requireContext().packageName){
                    "com.jallenia.cleankeys", "com.csxx.cleanmaster", "com.csxm.cleanpunchy" ->                         binding.mSdvBgSpeed.setImageResource(R.mipmap.ic_main_shape)
                    "com.cssf.cleangreen" ->{
                        binding.mSdvBgSpeed.setImageResource(R.drawable.drawable_main_layer_list)
                    }
                    else -> {
                        binding.mSdvBgSpeed.setImageResource(R.mipmap.bg_speed)
                    }
                }

                if (!this.marqueeInitialized) {
                    marqueeViewAdapter.setData(scanMarqueeItems)
                    binding.horseRaceLamp.visibility = View.VISIBLE
                    marqueeViewAdapter.notifyDataChanged()
                    binding.horseRaceLamp.invalidate()
                    this.marqueeInitialized = true
                }
                // Runs `TrashClearCoroutine`'s invoke operator on the IO dispatcher, handing it
                // this fragment.
                launch(Dispatchers.IO) { TrashClearCoroutine(this@PhoneTrashClearFragment)() }
                try {
                    LogUtils.e("MobClickEvent", "rubbish_cleanup_click")
                    MobclickAgent.onEvent(App.getContext(), "rubbish_cleanup_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AnimationViewDialog(requireActivity() as AppCompatActivity).apply{
                    setLottieData(
                        "lottie_depth_clear.json",
                        "lottie_good.json",
                        "",
                        arrayListOf()
                    )
                }.showAndRun(parentFragmentManager, "tag_clear", true, "垃圾清理", true, false) {
                }
            }
        } else if (binding.mainBtnTv.text == "快速扫描" || binding.mainBtnTv.text == "垃圾扫描") {
            // 开始手机垃圾清理扫描
            scanning = !scanning
            // A full scan starts here. The label changes to "停止扫描", so the next click falls into
            // the final else branch.
            EventBus.getDefault().post(ClickEvent(4))
            binding.mainBtnTv.text = "停止扫描"
            if (requireContext().packageName == "com.csxm.cleanpunchy") {
                binding.mainTvUnit.setTextColor(Color.parseColor("#FFFFFF"))
                binding.scanRubbishNumber.setTextColor(Color.parseColor("#FFFFFF"))
            }
            try {
                LogUtils.e("MobClickEvent", "rubbish_scan_click")
                MobclickAgent.onEvent(App.getContext(), "rubbish_scan_click", AnalyticsConstants.eventParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.scanRubbishNumber.visibility = View.VISIBLE
            binding.horseRaceLamp.visibility = View.INVISIBLE
            // The scan-time image mapping differs from the resting one. "com.jallenia.cleankeys"
            // gets `ic_main_shape_phone2`, "com.cssf.cleangreen" keeps the layer list, and all
            // others get `ic_main_shape`.
            when (requireContext().packageName){
                "com.jallenia.cleankeys" -> {
                    binding.mSdvBgSpeed.setImageResource(R.mipmap.ic_main_shape_phone2)
                }
                "com.cssf.cleangreen" ->{
                    binding.mSdvBgSpeed.setImageResource(R.drawable.drawable_main_layer_list)
                }
                else -> {
                    binding.mSdvBgSpeed.setImageResource(R.mipmap.ic_main_shape)
                }
            }

            // Stored in `job` so the stop click can cancel the full scan.
            job = launch { PhoneTrashScanTask(this@PhoneTrashClearFragment).run() }

        } else {
            scanning = !scanning
            // Reached with a label other than the three above. `scanning` now decides between
            // restarting with the simple scan task and stopping.
            if (scanning) {
                EventBus.getDefault().post(ClickEvent(1))
                binding.mainBtnTv.text = "停止扫描"
                try {
                    LogUtils.e("MobClickEvent", "rubbish_scan_click")
                    MobclickAgent.onEvent(App.getContext(), "rubbish_scan_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.scanRubbishNumber.visibility = View.VISIBLE
                // A restart after a stop uses `PhoneTrashScanSimpleTask` instead of the full scan
                // task.
                job = launch { PhoneTrashScanSimpleTask(this@PhoneTrashClearFragment).run() }
            } else {
                // 停止扫描
                job.cancel()
                // After the cancel, the scan counter is hidden and the detail link is shown,
                // leaving whatever size was reached.
                binding.mainTvUnit.visibility = View.INVISIBLE
                binding.tvDetail.visibility = View.VISIBLE
                binding.mSdvBgSpeed.visibility = View.VISIBLE
                binding.scanRubbishNumber.visibility = View.GONE
                EventBus.getDefault().post(ClickEvent(2))
                binding.emptyLayout.setVisibility(View.GONE)
                try {
                    LogUtils.e("MobClickEvent", "rubbish_stop_scan_click")
                    MobclickAgent.onEvent(App.getContext(), "rubbish_stop_scan_click", AnalyticsConstants.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Switches the button to clean mode, so the next click takes the first branch.
                binding.mainBtnTv.text = "一键清理"
            }
        }
    }
}
