/*
 * Shows a static knowledge page defined entirely by its layout. Its only behaviour is the back
 * icon, which finishes the activity through clickDelay, and it observes no data.
 */
package com.ralterix.android.tools.netlib

import android.view.View
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.netlib.R

/** The network-speed knowledge article of the speed classroom (static text of its layout). */
class InternetSpeedKnowledgeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_internet_speed_knowledge

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.clickDelay { finish() }
    }

    override fun initDataObserver() {}
}
