package com.jallenia.clear.ui.activity

import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityCoupeDetailsBinding

/**
 * Detail page of one card of CoupeFragment (extra "pos", 1 to 5); the back icon closes it.
 */
class CoupeDetailsActivity : BaseAdActivity<BaseViewModel<*>, ActivityCoupeDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_coupe_details

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
    }
}
