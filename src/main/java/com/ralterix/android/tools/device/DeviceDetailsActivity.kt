package com.ralterix.android.tools.device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import com.ralterix.android.tools.calendar.ObjectClickListener
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.device.R

/** Device information: model, system, screen, memory and storage of this phone. */
class DeviceDetailsActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = R.layout.activity_device_details

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)?.text = intent.getStringExtra(KEY_TITLE) ?: "设备信息"
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ObjectClickListener(1, this))
        findViewById<TextView>(R.id.must_device_info_tv)?.text = deviceInfo()
    }

    override fun initDataObserver() {}

    private fun deviceInfo(): String {
        val metrics = resources.displayMetrics
        val memory = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        val stat = StatFs(Environment.getDataDirectory().path)
        return listOf(
            "品牌" to Build.BRAND,
            "型号" to Build.MODEL,
            "制造商" to Build.MANUFACTURER,
            "Android版本" to Build.VERSION.RELEASE,
            "API级别" to Build.VERSION.SDK_INT.toString(),
            "处理器" to Build.SUPPORTED_ABIS.joinToString(),
            "CPU核心数" to Runtime.getRuntime().availableProcessors().toString(),
            "屏幕分辨率" to "${metrics.widthPixels}x${metrics.heightPixels}",
            "屏幕密度" to "${metrics.densityDpi}dpi",
            "运行内存" to "${Formatter.formatFileSize(this, memory.availMem)} / ${Formatter.formatFileSize(this, memory.totalMem)}",
            "存储空间" to "${Formatter.formatFileSize(this, stat.availableBytes)} / ${Formatter.formatFileSize(this, stat.totalBytes)}"
        ).joinToString("\n") { "${it.first}：${it.second}" }
    }

    companion object {
        private const val KEY_TITLE = "title"

        fun startActivity(context: Context, title: String, darkId: Boolean?) {
            context.startActivity(
                Intent(context, DeviceDetailsActivity::class.java)
                    .putExtra(KEY_TITLE, title)
                    .putExtra("darkID", darkId)
            )
        }

        fun onBackClicked(activity: DeviceDetailsActivity, view: View) {
            activity.finish()
        }
    }
}
