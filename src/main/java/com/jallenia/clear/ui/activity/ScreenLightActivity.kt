/*
 * Shows a screen with two image states and switches between them. initView sizes the state_top
 * view to the status bar height and lets either the switch icon or the text toggle the state.
 * toggleLight flips lightOff and swaps the back icon, the visible image and the visible control.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.view.View
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityScreenLightBinding
import com.gyf.immersionbar.ImmersionBar
import click.throttleClick

class ScreenLightActivity : BaseAdActivity<BaseViewModel<*>, ActivityScreenLightBinding>() {
    /**
     * Read once when the activity is constructed, by looking up the platform status_bar_height
     * dimension in the system resources.
     */
    val statusBarHeight: Int = Resources.getSystem().let { res ->
        res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
    }

    var lightOff = false

    override fun getLayoutId() = R.layout.activity_screen_light

    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }.let { _ ->
            binding.root.findViewById<View>(R.id.state_top)?.let { stateView ->
                val layoutParams = stateView.layoutParams
                // Reassigning only when the height differs avoids a needless layout pass.
                if (layoutParams.height != statusBarHeight) {
                    layoutParams.height = statusBarHeight
                    stateView.layoutParams = layoutParams
                }
            }
        }

        binding.ivBack.throttleClick(2000L) {
            finish()
        }

        binding.ivLightSwitch.throttleClick(500L) {
            toggleLight()
        }

        binding.tvLightOff.throttleClick(500L) {
            toggleLight()
        }
    }

    override fun loadData() {
    }

    /**
     * ivLightSwitch and tvLightOff always get opposite visibility, so exactly one control is shown
     * to toggle back.
     */
    fun toggleLight() = with(binding) {
        lightOff = !lightOff
        if (lightOff) {
            ivBack.setImageResource(R.mipmap.ic_back_black)
            screenLightOffImage.visibility = View.GONE
            screenLightOnImage.visibility = View.VISIBLE
            ivLightSwitch.visibility = View.GONE
            tvLightOff.visibility = View.VISIBLE
        } else {
            ivBack.setImageResource(R.mipmap.ic_back_white)
            screenLightOffImage.visibility = View.VISIBLE
            screenLightOnImage.visibility = View.GONE
            ivLightSwitch.visibility = View.VISIBLE
            tvLightOff.visibility = View.GONE
        }
    }
}
