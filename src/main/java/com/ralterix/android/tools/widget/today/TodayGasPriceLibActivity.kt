package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.WallpaperDialogClickListener
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.GasBean
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.launch

/** Today's fuel prices by region, from the tools server. */
class TodayGasPriceLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val data = mutableListOf<GasBean>()
    private lateinit var adapter: GasPriceAdapter

    override fun getLayoutId(): Int = R.layout.activity_today_gas_price_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(WallpaperDialogClickListener(2, this))
        adapter = GasPriceAdapter(data)
        findViewById<RecyclerView>(R.id.must_recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }

    override fun initDataObserver() {}

    override fun loadData() {
        lifecycleScope.launch {
            runCatching { getApiLib().getGasPrice(HashMap()) }
                .onSuccess {
                    if (it.code == 200) adapter.setList(it.data) else showToast(it.msg)
                }
                .onFailure { showToast("网络请求失败，请重试") }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TodayGasPriceLibActivity::class.java))
        }

        /** Back. */
        fun onViewClicked(activity: TodayGasPriceLibActivity, v: View) {
            activity.finish()
        }
    }
}
