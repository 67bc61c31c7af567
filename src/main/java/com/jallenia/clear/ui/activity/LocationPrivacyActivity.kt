/*
 * Location-privacy screen that, five seconds after opening, shows the success dialog when its
 * "status" extra is FLAG_INDEX or missing.
 */
package com.jallenia.clear.ui.activity

import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityLocationPrivacyBinding
import click.onClick

/**
 * 泄露位置操作页
 */
class LocationPrivacyActivity : BaseAdActivity<BaseViewModel<*>, ActivityLocationPrivacyBinding>() {
   companion object {
       private const val FLAG_INDEX = 0
   }
    override fun getLayoutId(): Int {
        return R.layout.activity_location_privacy
    }

    /**
     * 页面状态，由启动方通过 "status" 传入
     */
    private var status = FLAG_INDEX

    override fun initView() {
        binding.apply {
            ivBack.onClick(debounceTime = 2000){
                finish()
            }

        }

        // Both location list screens start this activity without the extra, so they get
        // FLAG_INDEX.
        status = intent.getIntExtra("status", FLAG_INDEX)
        // Runs after 5000 ms on mHandler. Only status 0 shows the dialog, with an empty callback,
        // and any other value does nothing.
        mHandler.postDelayed({
           when(status){
               FLAG_INDEX->{
                    clearPrivacyLocationSuccess {

                    }
               }
             else ->{
                 // 不处理
             }
           }
        }, 5000L)
    }
}
