/*
 * Shows the outcome of a clean. It sizes a top spacer view to the system status bar height under a
 * dark-font immersive bar. The "file_size" and "result" extras choose which text views show. Both
 * the back and complete buttons close the screen.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.view.View
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityTrashClearResultBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import click.onClick

class TrashClearResultActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityTrashClearResultBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_trash_clear_result
    }

    override fun initView() {
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            init()
        }
        val topState = binding.root.findViewById<View>(R.id.state_top)
        // System resources give the platform status_bar_height dimension, looked up by name
        // because there is no public constant for it.
        val resources = Resources.getSystem()
        val height = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        );
        topState?.apply {
            layoutParams.let {
                // Layout params are reassigned only when the height changes, to avoid an extra
                // layout pass.
                if (it.height != height) {
                    it.height = height
                    this.layoutParams = it
                }
            }
        }

        val fileSize = intent.getStringExtra("file_size")
        val result = intent.getStringExtra("result")
        binding.run {
            val tips = tvCleanTips
            val tvTips = tvTips
            val size = tvCleanSize;
            // No "result" extra (null or empty): only tvTips shows, with file_size as its text.
            // Otherwise tvCleanTips and tvCleanSize show instead, and file_size goes into
            // tvCleanSize.
            if (result.isNullOrEmpty()) {
                tips.visibility = View.GONE
                size.visibility = View.GONE
                tvTips.visibility = View.VISIBLE
                tvTips.text = fileSize
            } else {
                tips.visibility = View.VISIBLE
                size.visibility = View.VISIBLE
                tvTips.visibility = View.GONE
                size.text = fileSize
            }
            // Both buttons only call finish(). They go through onClick with 2000L as its first
            // argument.
            ivBack.onClick(2000L) {
                finish()
            }
            stvComplete.onClick(2000L) {
                finish()
            }
        }
    }
}
