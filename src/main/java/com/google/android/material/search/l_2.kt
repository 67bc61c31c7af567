package com.google.android.material.search

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.jallenia.clear.ui.fragment.DepthVideoFragment

/**
 * App click listener left under this name by the build tools. Kind 5: WXClearActivity's title
 * button opens the WeChat deep clean; kind 6: DepthVideoFragment's filter label opens the date
 * filter; any other kind dismisses the Dialog it was given.
 */
class l_2(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            5 -> {
                val activity = target as WXClearActivity
                activity.startActivity(Intent(activity, WXClearDepthActivity::class.java).putExtra("adType", "null"))
            }
            6 -> (target as DepthVideoFragment).showFilterPopup(v)
            else -> (target as Dialog).dismiss()
        }
    }
}
