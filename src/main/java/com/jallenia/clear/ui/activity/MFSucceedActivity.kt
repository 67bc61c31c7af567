/*
 * Shows a success screen whose title and top background follow the "status" extra: 0 for WeChat, 1
 * for QQ and 2 for junk cleaning. After 8000 ms it opens MFSucceedActivity2 with the same status
 * and finishes itself.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMfSucceedBinding
import click.click

class MFSucceedActivity : BaseAdActivity<BaseViewModel<*>, ActivityMfSucceedBinding>() {
    private var status = 0

    companion object {
        const val DEFAULT_STATUS: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mf_succeed
    }


    override fun initView() {
        binding.ivBack.click(2000L) {
            finish()
        }
        // Any other status value keeps the title and background set in the layout.
        status = getIntent().getIntExtra("status", DEFAULT_STATUS)
        binding.animationView.playAnimation()
        when (status) {
            0 -> {
                binding.titleText.setText("微信清理")
                binding.topLayout.setBackgroundResource(com.csxx.cleanmaster.R.mipmap.bg_succeed_wx)
            }

            1 -> {
                binding.titleText.setText("QQ清理")
                binding.topLayout.setBackgroundResource(com.csxx.cleanmaster.R.mipmap.bg_succeed_qq)
            }

            2 -> {
                binding.titleText.setText("垃圾清理")
                binding.topLayout.setBackgroundResource(com.csxx.cleanmaster.R.mipmap.bg_succeed_lj)
            }
        }

        // The delayed post goes through the inherited mHandler, and status is forwarded unchanged
        // to the next screen.
        mHandler.postDelayed(
            {
                startActivity(
                    Intent(this@MFSucceedActivity, MFSucceedActivity2::class.java)
                        .putExtra("status", status)
                )
                finish()
            }, 8000
        )
    }
}
