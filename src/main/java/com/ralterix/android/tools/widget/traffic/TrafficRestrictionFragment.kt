package com.ralterix.android.tools.widget.traffic

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.launch

/** Today's driving restriction (限行尾号) of a city; tapping the result opens its rules. */
class TrafficRestrictionFragment : BaseFragment<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.fragment_traffic_restriction

    override fun initView() {
        requireView().findViewById<View>(R.id.must_query_any)?.clickDelay { query() }
    }

    override fun initDataObserver() {}

    private fun query() {
        val city = requireView().findViewById<EditText>(R.id.must_city_et)?.text?.toString()?.trim().orEmpty()
        if (city.isEmpty()) {
            ToastUtils.showShort("请输入城市")
            return
        }
        lifecycleScope.launch {
            runCatching { getApiLib().getTrafficRestriction(hashMapOf("city" to city)) }
                .onSuccess {
                    if (it.code == 200) show(it.data) else ToastUtils.showShort(it.msg)
                }
                .onFailure { ToastUtils.showShort("网络请求失败，请重试") }
        }
    }

    private fun show(result: TrafficRestrictionResult) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.must_result_tv)?.let { tv ->
            tv.text = "${result.city} ${result.date}\n限行尾号：${result.numbers.ifEmpty { "不限行" }}"
            tv.setOnClickListener(MultiActionClickListener(0, result, this))
        }
    }

    companion object {
        fun newInstance() = TrafficRestrictionFragment()

        fun onResultClick(result: TrafficRestrictionResult, fragment: TrafficRestrictionFragment, view: View) {
            RestrictionRulesLibActivity.startActivity(fragment.requireContext(), result)
        }
    }
}
