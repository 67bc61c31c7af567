/*
 * Shows the notice center layout with a back button that finishes the screen; the companion's
 * startActivity launches it from any Context with an explicit Intent.
 */
package com.jallenia.clear.ui.activity

import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityNoticeCenterBinding

class NoticeCenterActivity : BaseAdActivity<BaseViewModel<*>, ActivityNoticeCenterBinding>() {


    override fun getLayoutId(): Int {

        return R.layout.activity_notice_center
    }

    override fun initView() {

        binding.ivBack.setOnClickListener {
            finish()
        }

    }

    companion object {
        /** Opens this screen (the Mine page's grid starts it this way). */
        fun startActivity(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, NoticeCenterActivity::class.java))
        }
    }
}
