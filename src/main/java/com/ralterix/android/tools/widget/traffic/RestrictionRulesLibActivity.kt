package com.ralterix.android.tools.widget.traffic

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.feedback.DispatchClickListener
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import com.ralterix.android.tools.widget.R

/** The driving-restriction rules of a city. */
class RestrictionRulesLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_restriction_rules_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        val result = intent.getSerializableExtra(KEY_RESULT) as? TrafficRestrictionResult
        findViewById<TextView>(R.id.tv_title)?.text = "${result?.city.orEmpty()}限行规则"
        findViewById<TextView>(R.id.must_rules_tv)?.text = result?.rules.orEmpty()
        findViewById<View>(R.id.iv_back)?.setOnClickListener(DispatchClickListener(1, this))
    }

    override fun initDataObserver() {}

    companion object {
        private const val KEY_RESULT = "result"

        fun startActivity(context: Context, result: TrafficRestrictionResult) {
            context.startActivity(Intent(context, RestrictionRulesLibActivity::class.java).putExtra(KEY_RESULT, result))
        }

        /** Back. */
        fun handleClick(activity: RestrictionRulesLibActivity, v: View?) {
            activity.finish()
        }
    }
}
