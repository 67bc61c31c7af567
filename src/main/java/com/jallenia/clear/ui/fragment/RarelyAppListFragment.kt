/*
 * Lists cached apps that show no use since the last boot and lets the user uninstall them.
 * lazyLoadData builds the adapter over appList, filters the cached app list against usage stats on
 * the IO dispatcher, then fills appList on the main thread. Uninstall taps go to the system
 * uninstall screen, and the result comes back through onActivityResult with request code 1. The
 * row itself is removed only when a PackageRemovedEvent arrives, so EventBus registration in
 * initView must stay paired with unregistration in onDestroy.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AppInformationAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.LayoutAppUninstallBinding
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import ad.core.AdLoaders
import app.model.AppInfoItem
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import event.PackageRemovedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RarelyAppListFragment : BaseLazyFragment<BaseViewModel<*>, LayoutAppUninstallBinding>() {
    override fun getLayoutId() = R.layout.layout_app_uninstall
    /**
     * This list backs the adapter. It is changed only on the main thread: rows are added inside
     * withContext(Main) and removed by the MAIN-mode subscriber.
     */
    val appList = ArrayList<AppInfoItem>()
    lateinit var mAdapter: AppInformationAdapter
    override fun initView() {
        AdLoaders.loadFeedAd(requireActivity(), getBinding().appUninstallAd)
        EventBus.getDefault().register(this)
    }

    override fun lazyLoadData() {
        mAdapter = AppInformationAdapter(appList)
        getBinding().recyclerView.adapter = mAdapter
        // Registers btn_uninstall as a child click target so the listener below is called for it.
        mAdapter.addChildClickViewIds(R.id.btn_uninstall)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_uninstall) {
                // EXTRA_RETURN_RESULT makes the uninstaller report a result. Request code 1 is the
                // value onActivityResult checks, and position indexes appList, the adapter's data.
                startActivityForResult(
                    Intent(
                        Intent.ACTION_DELETE,
                        Uri.parse("package:${appList[position].packageName}")
                    ).putExtra(Intent.EXTRA_RETURN_RESULT, true), 1
                )
            }
        }
        // The empty view is set before the async load, so it stays visible if filtering leaves no
        // apps.
        if (mAdapter.data.size == 0) {
            AdapterEmptyViews.setDefaultEmptyView(requireContext(), mAdapter)
        }
        launch(Dispatchers.IO) {
            val appFiles = ObservableManager.instance.getCachedList("APP_KEY")
            val usageStatsManager =
                requireActivity().getSystemService(UsageStatsManager::class.java) as UsageStatsManager
            // The window starts at wall-clock time minus uptime, which is roughly the boot time.
            // For example, with 3,600,000 ms of uptime it covers the last hour. If the map comes
            // back empty, nothing is filtered and every cached app is listed.
            val stats = usageStatsManager.queryAndAggregateUsageStats(
                System.currentTimeMillis() - SystemClock.elapsedRealtime(), System.currentTimeMillis()
            )
            // The loop iterates appFiles and removes from this separate copy, so the list being
            // iterated is never modified.
            val filterList = ArrayList<FileBean>()
            filterList.addAll(appFiles)
            // Drop every app that has been used since the last boot
            stats.entries.forEach {
                // totalTimeVisible exists only from API 29. Older devices fall back to
                // totalTimeInForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (it.value.totalTimeVisible > 0) {
                        appFiles.forEach { fileBean ->
                            if (fileBean.apkPackageName == it.value.packageName) {
                                filterList.remove(fileBean)
                            }
                        }
                    }
                } else {
                    if (it.value.totalTimeInForeground > 0) {
                        appFiles.forEach { fileBean ->
                            if (fileBean.apkPackageName == it.value.packageName) {
                                filterList.remove(fileBean)
                            }
                        }
                    }
                }
            }
            // Switches to the main thread because appList backs the adapter and notify calls must
            // run there.
            withContext(Dispatchers.Main) {
                filterList.forEach {
                    appList.add(
                        AppInfoItem(
                            it.fileSize,
                            it.appIcoPath,
                            it.apkName,
                            it.apkPackageName
                        )
                    )
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK shows the success toast and loads an interstitial ad; any other result, such
        // as a cancel, shows the failure toast.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showShort("卸载成功")
                AdLoaders.loadInterstitialAd(requireActivity())
            } else {
                ToastUtils.showShort("卸载失败")
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removePackage(event: PackageRemovedEvent) {
        event.packageName.let {
            // An empty package name leaves the list untouched.
            if (it.isNotEmpty()) {
                // The scan keeps the last matching index and stays at -1 when nothing matches. For
                // example, with [a, b, c] and an event for b, row 1 is removed and
                // notifyItemRemoved(1) is called. An empty appList never reaches mAdapter.
                var index = -1
                appList.forEachIndexed { i, appInfoItem ->
                    if (appInfoItem.packageName == it) {
                        index = i
                    }
                }
                if (index >= 0 && index < appList.size) {
                    appList.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                }
            }
        }
    }
}
