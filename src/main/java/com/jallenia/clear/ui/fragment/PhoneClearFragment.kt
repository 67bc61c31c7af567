/*
 * Shows a trash-clean entry page with a marquee and a quick-clean button. The button asks for
 * all-files storage access before opening the trash cleaning screen. initView copies cached app
 * icons, sets the texts and marquee, and wires the button. onStart and onStop start and stop the
 * marquee, and a main-thread EventBus handler reacts to finished-function events.
 */
package com.jallenia.clear.ui.fragment

import app.adapter.listener.MarqueeAdapter
import android.Manifest
import android.content.Intent
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import com.jallenia.clear.ui.activity.TrashClearActivity
import com.csxx.cleanmaster.R
import event.clear.FunctionFinishedEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.AppIconItem
import app.model.MarqueeModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.ObservableManager

/**
 * 手机速度提升
 */

class PhoneClearFragment : BaseFragment<BaseViewModel<*>, FragmentPhoneSpeedUpBinding>()  {

    val items: ArrayList<AppIconItem> = ArrayList()


    /**
     * Returning true turns on the base class title bar for this page.
     */
    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getLayoutId() = R.layout.fragment_phone_speed_up


    override fun initView() {
        // As on the report screen, the icons are rebuilt only when the count of the APP_KEY list
        // changes.
        if (items.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            items.clear()
            val cachedList: List<FileBean> =
                ObservableManager.instance.getCachedList("APP_KEY")
            for (bean in cachedList) {
                items.add(AppIconItem(bean.appIcoPath))
            }
        }

        binding.tipsText.text = "「 清理垃圾 」"

        //跑马灯
        val list = arrayListOf(
            MarqueeModel(R.mipmap.ic_clear, "", false, false, ""),
            MarqueeModel(R.mipmap.ic_clear, "释放手机空间", true, false, "清理垃圾", false)
        )
        binding.marqueeView.setAdapter(MarqueeAdapter(requireContext(), list))

        //点击
        binding.clickText.text = "快速清理"
        binding.clickLayout.setOnClickListener {
            // The trash screen opens only through gotoPermission's callback for
            // MANAGE_EXTERNAL_STORAGE.
            requireActivity().gotoPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
                startActivity(Intent(requireContext(), TrashClearActivity::class.java))
            }
        }
    }


    /**
     * 事件回调【功能结束】
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: FunctionFinishedEvent) {
        // Waits one second in a coroutine before reading the event's function type.
        launch {
            delay(1000)
            event.functionType
        }
    }

    override fun onStart() {
        super.onStart()
        // Flipping runs only between onStart and onStop, so the marquee does not animate while the
        // page is hidden.
        binding.marqueeView.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        binding.marqueeView.stopFlipping()
    }
}
