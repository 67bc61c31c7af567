package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtils
import com.ralterix.android.tools.calendar.AppCompatClickListener
import com.ralterix.android.tools.calendar.ContextClickListener
import com.ralterix.android.tools.netlib.R

/** Result of [SpeedTestActivity]: network type, delay and download speed; "重新测速" tests again. */
class SpeedResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_speed_result

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        val netType = intent.getIntExtra(KEY_NET_TYPE, -1)
        val delay = intent.getLongExtra(KEY_DELAY, -1)
        val download = intent.getLongExtra(KEY_DOWNLOAD, -1)
        findViewById<TextView>(R.id.must_net_type_tv)?.text = when (netType) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "移动网络"
            ConnectivityManager.TYPE_ETHERNET -> "有线"
            else -> "未知"
        }
        findViewById<TextView>(R.id.must_delay_tv)?.text = if (delay < 0) "超时" else "${delay}ms"
        findViewById<TextView>(R.id.must_download_tv)?.text =
            if (download < 0) "测速失败" else WifiUtils.getBps(download, 1) + "Mbps"
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ContextClickListener(this, 2))
        findViewById<View>(R.id.must_retest_any)?.setOnClickListener(AppCompatClickListener(this, 1))
    }

    override fun initDataObserver() {}

    companion object {
        private const val KEY_NET_TYPE = "netType"
        private const val KEY_DELAY = "delay"
        private const val KEY_DOWNLOAD = "download"

        fun startActivity(context: Context, netType: Int, delay: Long, download: Long) {
            context.startActivity(
                Intent(context, SpeedResultActivity::class.java)
                    .putExtra(KEY_NET_TYPE, netType).putExtra(KEY_DELAY, delay).putExtra(KEY_DOWNLOAD, download)
            )
        }

        fun onRetestClicked(activity: SpeedResultActivity, view: View) {
            SpeedTestActivity.startActivity(activity)
            activity.finish()
        }

        fun onBackClicked(activity: SpeedResultActivity, view: View) {
            activity.finish()
        }
    }
}
