/*
 * Posts a FunctionFinishedEvent with code 4 to the default EventBus and then starts
 * WXClearActivity from the fragment. Because the event is posted first, it has already gone out
 * even if starting the activity throws.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import event.clear.FunctionFinishedEvent
import com.jallenia.clear.ui.activity.WXClearActivity

/**
 * 打开微信清理Activity
 */
class OpenWXClearAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        // 发送事件
        org.greenrobot.eventbus.EventBus.getDefault().post(FunctionFinishedEvent(4))

        // 启动Activity
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                WXClearActivity::class.java
            )
        )
    }
}
