/*
 * Lists apps in two RecyclerViews, split by battery-optimization state. initView walks
 * d.b("APP_KEY") and casts each element to FileBean. For each one it asks PowerManager whether
 * that package ignores battery optimizations and adds an item to closeAppList or openAppList. Each
 * list then backs its own BatteryOptimizeAdapter. Tapping a row in either list opens the system
 * app-details settings for that package, and a tap in the open list is also passed on to a
 * CompositeClickListener.
 */
package com.jallenia.clear.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.BatteryOptimizeAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityBatteryOptimizeAppListBinding
import com.jallenia.clear.util.CustomDecoration
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import app.model.BatteryOptimizeItem
import com.ralterix.android.tools.redenvelope.CompositeClickListener

class BatteryOptimizeAppListActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityBatteryOptimizeAppListBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_battery_optimize_app_list

    companion object {
        const val flagNone = 0

        /** Opens this screen (the Mine page's grid starts it this way). */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BatteryOptimizeAppListActivity::class.java))
        }
    }


    /**
     * Pixel height of the status bar, read from the framework's status_bar_height dimen once, when
     * the activity is constructed.
     */
    private val statusBarHeight = run {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        resources.getDimensionPixelSize(resourceId)  //获取通知栏高度
    }


    /**
     * Holds items with isOpen = true, which are packages already exempt from battery optimization.
     */
    val closeAppList = ArrayList<BatteryOptimizeItem>()//已关闭
    /**
     * Holds items with isOpen = false, which are packages still under battery optimization.
     */
    val openAppList = ArrayList<BatteryOptimizeItem>()//已开启

    /**
     * Both adapters are assigned in initView; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCloseAdapter: BatteryOptimizeAdapter
    lateinit var mOpenAdapter: BatteryOptimizeAdapter


    override fun initView() {

        // Dark status-bar icons are set only for this one package name; other package names keep
        // the default bar.
        if (packageName == "com.csxm.cleanpunchy") {
            val bar = ImmersionBar.with(this)
            bar.statusBarDarkFont(true)
            bar.init()
        }
        androidx.constraintlayout.core.state.d.b("APP_KEY")
            .forEach {
            // The cast uses `as`, so any element that is not a FileBean throws ClassCastException
            // and stops initView.
            val bean = it as FileBean
            val packageName = bean.apkPackageName
            // Defaults to true, so a package whose PowerManager check throws is placed in
            // closeAppList.
            var isOpt = true
            try {
                val powerManager =
                    com.didichuxing.doraemonkit.util.Utils.getApp()
                        .getSystemService(Context.POWER_SERVICE) as PowerManager
                // True means the package is exempt from optimization, which sends it to
                // closeAppList below.
                isOpt = powerManager.isIgnoringBatteryOptimizations(packageName)
            } catch (e: Exception) {
            }

            if (isOpt) {
                //已忽略的应用
                closeAppList.add(
                    BatteryOptimizeItem(
                        imgIco = bean.appIcoPath,
                        title = bean.apkName,
                        pkgName = bean.apkPackageName,
                        isOpen = true
                    )
                )
            } else {
                openAppList.add(
                    BatteryOptimizeItem(
                        imgIco = bean.appIcoPath,
                        title = bean.apkName,
                        pkgName = bean.apkPackageName,
                        isOpen = false
                    )
                )
            }
        }

        // The click handler reads the tapped item back from mCloseAdapter.data at the clicked
        // position.
        mCloseAdapter = BatteryOptimizeAdapter(closeAppList)
        mCloseAdapter.setOnItemClickListener { _, _, position ->
            val batteryOptimizeItem = mCloseAdapter.data[position]
            // The "package:" URI scheme chooses which app's details page the settings screen
            // opens.
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + batteryOptimizeItem.pkgName)
                )
            )
        }
        binding.rcvClose.adapter = mCloseAdapter

        mOpenAdapter = BatteryOptimizeAdapter(openAppList)
        mOpenAdapter.setOnItemClickListener { adapter, view, position ->
            val batteryOptimizeItem = mOpenAdapter.data[position]
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + batteryOptimizeItem.pkgName)
                )
            )
            // Only the open list does this. It runs after the settings page is launched and passes
            // on the same adapter, view and position.
            CompositeClickListener(1, this).onItemClick(adapter, view, position)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rcvOpen.adapter = mOpenAdapter

        // Both lists get the same CustomDecoration(40).
        binding.rcvClose.addItemDecoration(CustomDecoration(40))
        binding.rcvOpen.addItemDecoration(CustomDecoration(40))
    }

}
