/*
 * Shows the punch-card screen as a plain layout whose only behaviour is closing the activity when
 * the back icon is tapped.
 */
package com.jallenia.clear.ui.activity

import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityClearPunchCardBinding
import com.csxx.cleanmaster.R
import click.ClickUtils

class ClearPunchCardActivity : BaseAdActivity<BaseViewModel<*>, ActivityClearPunchCardBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_clear_punch_card
    }

    override fun initView() {
        ClickUtils.onClick(binding.ivBack, 2000) {
            finish()
        }
    }

}
