/*
 * Shows a screen with light status-bar icons, sizes its top spacer view to the system status bar
 * height, and closes on the back button.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.view.View
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityGlowStickBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import click.setSafeClick

class GlowStickActivity : BaseAdActivity<BaseViewModel<*>, ActivityGlowStickBinding>() {
    /**
     * Read from the platform's own "status_bar_height" dimen when the activity is constructed.
     */
    private val statusBarHeight = Resources.getSystem().getDimensionPixelSize(
        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    )

    override fun getLayoutId() = R.layout.activity_glow_stick

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // If the layout has no state_top view, the spacer step is skipped.
        binding.root.findViewById<View>(R.id.state_top)?.let { view ->
            val layoutParams = view.layoutParams
            // The layout params are reassigned only when the height differs, so an already-correct
            // view triggers no relayout.
            if (layoutParams.height != statusBarHeight) {
                layoutParams.height = statusBarHeight
                view.layoutParams = layoutParams
            }
        }

        binding.ivBack.setSafeClick(2000L) {
            finish()
        }
    }

    override fun loadData() {

    }
}
