/*
 * Runs one of five UI actions chosen by kind, casting target to whatever that action needs. It can
 * redraw a RippleView, focus a SearchView and show its keyboard, switch a BatteryCoolingActivity
 * to its finished state, or show target as a toast string. For any other kind it invokes target as
 * a no-argument function.
 */
package com.jallenia.clear.view.weight

import android.graphics.Color

import com.jallenia.clear.ui.activity.BatteryCoolingActivity
import com.csxx.cleanmaster.R
import com.google.android.material.search.SearchView

import toast.ToastUtil

class ActionRunnable(private var kind: Int,
                     private var target: Any?): Runnable {

    override fun run() {
        when(kind){
            0 -> {
                (target as RippleView).invalidate()
            }
            1 -> {
                (target as SearchView).requestFocusAndShowKeyboard()
            }
            // The animation is paused and replaced by a static image, and then the tip is
            // recolored. The shape builder is applied back to the tip view after its fill color
            // changes.
            2 -> {
                (target as BatteryCoolingActivity).dataBinding.lottie.pauseAnimation()
                (target as BatteryCoolingActivity).dataBinding.lottie.setImageResource(R.mipmap.icon_battery_finish)
                (target as BatteryCoolingActivity).dataBinding.tvTip.shapeBuilder?.solidColor =
                    Color.parseColor("#FFFFFFFF")
                (target as BatteryCoolingActivity).dataBinding.tvTip.text ="降温已完成"
                (target as BatteryCoolingActivity).dataBinding.tvTip.setTextColor(Color.parseColor("#FF2367FF"))
                (target as BatteryCoolingActivity).dataBinding.tvTip.shapeBuilder?.into((target as BatteryCoolingActivity).dataBinding.tvTip)
            }
            3 -> {
                ToastUtil.show(target as String)
            }
            else -> {
                (target as Function0<Unit>).invoke()
            }
        }
    }
}
