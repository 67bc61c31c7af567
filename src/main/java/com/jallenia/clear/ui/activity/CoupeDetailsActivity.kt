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
        // The card's entry: the arrays hold one item per card, in card order.
        val index = intent.getIntExtra("pos", 1) - 1
        binding.tvName.text = resources.getStringArray(R.array.coupe_name)[index]
        binding.tvTitle1.text = resources.getStringArray(R.array.coupe_title1)[index]
        binding.tvTitle2.text = resources.getStringArray(R.array.coupe_title2)[index]
        binding.tvDes.text = resources.getStringArray(R.array.coupe_des)[index]
    }
}
