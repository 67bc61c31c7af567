/*
 * Hosts a device-safety screen that only sets up its status bar and a back button. It is opened
 * through the companion's startActivity, and its ViewModel is the plain BaseViewModel.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ktx.immersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class DevicesSafeActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        private const val AD_TYPE = "ad_type"
        /**
         * Puts isDark under "darkID" and adType under AD_TYPE on the intent, then launches it from
         * the given context.
         */
        fun startActivity(context: Context, isDark: Boolean? = false, adType: Int = 0) {
            context.run {
                val intent = Intent(context, DevicesSafeActivity::class.java)
                intent.putExtra("darkID", isDark)
                intent.putExtra(AD_TYPE, adType)
                startActivity(intent)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_devices_safe
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    override fun initView() {
        immersionBar {
            statusBarDarkFont(darkFront)
            // Hands the top bar to ImmersionBar so that it sits clear of the status bar.
            titleBar(R.id.rl_must_top)
        }

        findViewById<View>(R.id.iv_back).clickDelay {
            finish()
        }
    }

}
