/*
 * Hosts the carve-prize screen. The activity inflates its layout and places a CarvePrizeFragment
 * into the container, and its companion builds and fires the launching intent with the extras.
 */
package com.ralterix.android.tools.redenvelope

import android.content.Context
import android.content.Intent
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel

class CarvePrizeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * The extra is read on first access, after the intent is available. It falls back to 0 when
     * startDoublePoint was not supplied.
     */
    val doublePoint by lazy { intent.getIntExtra("startDoublePoint", 0) }

    override fun getLayoutId() = R.layout.activity_carve_prize

    override fun getViewModel() = BaseViewModel::class.java

    override fun initDataObserver() {
    }

    override fun initView() {
        // replace removes any fragment already in the container, so running this again does not
        // stack copies.
        supportFragmentManager.beginTransaction().replace(R.id.fl_care_prize_container, CarvePrizeFragment.getInstance()).commit()
    }

    companion object {
        fun startActivity(context: Context, showAd: Boolean, startDoublePoint: Int, darkID: Boolean = false) {
            val intent = Intent(context, CarvePrizeActivity::class.java)
            intent.putExtra("startDoublePoint", startDoublePoint)
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkID)
            intent.addFlags(0)
            context.startActivity(intent)
        }
    }

}
