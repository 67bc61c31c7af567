/*
 * Shows a virus-scan screen. On view setup it copies the icon paths of the files cached under
 * "APP_KEY" into mAppList, fills a two-item marquee and wires the action button through
 * ClickDispatcher. startVirusScan passes a snapshot of that list, two animation file names and a
 * PhoneSafeSlimAction to DialogUtils.setResultData. Marquee flipping runs only between onStart and
 * onStop.
 */
package com.jallenia.clear.ui.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.adapter.listener.MarqueeAdapter
import app.clear.handlers.PhoneSafeSlimAction
import app.model.AppIconItem
import app.model.MarqueeModel
import app.util.ObservableManager
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.calculation.ClickDispatcher
import dialog.DialogUtils
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneSafeFragment : BaseFragment<BaseViewModel<*>, FragmentPhoneSpeedUpBinding>() {

    /**
     * Icon items built from the "APP_KEY" cache; mCachedAppList holds the copy handed to the scan
     * dialog.
     */
    val mAppList = arrayListOf<AppIconItem>();
    val mCachedAppList = arrayListOf<AppIconItem>();

    override fun isTitleBarVisible() = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_speed_up
    }

    override fun initView() {
        // Rebuilds only when the counts differ, so a cache of equal size but different files keeps
        // the old icons.
        if (mAppList.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            mAppList.clear()
            val appList: List<FileBean> = ObservableManager.instance.getCachedList("APP_KEY")
            appList.forEach { mAppList.add(AppIconItem(it.appIcoPath)) }
        }


        // INVISIBLE hides the tips text but keeps its layout space.
        getBinding().tipsText.visibility = View.INVISIBLE

        val context: Context = requireContext()
        val list = arrayListOf(
            MarqueeModel(R.mipmap.ic_safe,"保护手机安全",false,false,""),
            MarqueeModel(R.mipmap.ic_safe,"专业查杀病毒",false,false,""))

        getBinding().marqueeView.adapter = MarqueeAdapter(context,list)

        getBinding().clickText.text ="立即杀毒"
        getBinding().clickLayout.setOnClickListener(ClickDispatcher(7, this))
    }

    fun startVirusScan() {
        // Copies only when sizes differ. For example, with 5 cached files and an empty snapshot,
        // all of mAppList is copied; a second call with 5 items reuses the snapshot.
        if (mCachedAppList.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            mCachedAppList.clear()
            mCachedAppList.addAll(mAppList)
        }

        val activity = requireActivity() as AppCompatActivity
        val fragmentManager = parentFragmentManager

        DialogUtils.setResultData(
            false,
            false,
            false,
            "正在扫描手机病毒....",
            "INSPECT",
            "lottie_safe.json",
            "lottie_good.json",
            "",
            mCachedAppList,
            PhoneSafeSlimAction(0, this)
        )
    }

    /**
     * EventBus delivers this on the main thread, and the one-second delay runs inside a coroutine
     * so that thread is not blocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        launch {
            delay(1000)
            when (event.functionType) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        getBinding().marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        getBinding().marqueeView.stopFlipping()
    }

}
