/*
 * Lists apps that have been used since boot, with their cached size, and lets the user uninstall
 * them. lazyLoadData builds the adapter, then on the IO dispatcher matches UsageStatsManager's
 * aggregated stats against the list cached under APP_KEY. It switches to the main thread to fill
 * appList, refresh the adapter and show the count and total size. An uninstall tap starts the
 * system delete screen with request code 1, and onActivityResult reports the outcome by toast. A
 * PackageRemovedEvent, received over EventBus between initView and onDestroy, removes the matching
 * row.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import app.model.AppInfoItem
import com.jallenia.clear.adapter.AppInformationAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.LayoutAppUninstallBinding
import event.PackageRemovedEvent
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import ad.core.AdLoaders
import app.util.ObservableManager
import format.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonAppListFragment : BaseLazyFragment<BaseViewModel<*>, LayoutAppUninstallBinding>() {

    /**
     * Assigned in lazyLoadData; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: AppInformationAdapter

    /**
     * Backing list handed to the adapter, so adapter positions are indexes into it; the click
     * handler and removePackage rely on that.
     */
    val appList = ArrayList<AppInfoItem>()
    /**
     * Summed on the IO thread as matches are found, then read on the main thread for the summary
     * text.
     */
    var totalStorageSize = 1L

    override fun getLayoutId(): Int {
        return R.layout.layout_app_uninstall
    }

    override fun initView() {
        AdLoaders.loadFeedAd(requireActivity(), getBinding().appUninstallAd)
        EventBus.getDefault().register(this)
    }

    override fun lazyLoadData() {
        mAdapter = AppInformationAdapter(appList)
        getBinding().recyclerView.adapter = mAdapter
        // Only views registered here reach the child click listener set below.
        mAdapter.addChildClickViewIds(R.id.btn_uninstall)
        mAdapter.setOnItemChildClickListener { _, view: View, position: Int ->
            if (view.id == R.id.btn_uninstall) {

                // position comes from the adapter built on appList, so it indexes the same row.
                val data = appList[position]
                // An empty package name would make an unusable package: URI, so no uninstall
                // screen is started.
                if (data.packageName.isNotEmpty()) {
                    val intent =
                        Intent(Intent.ACTION_DELETE, Uri.parse("package:${data.packageName}"))
                            .putExtra(Intent.EXTRA_RETURN_RESULT, true)
                    startActivityForResult(intent, 1)
                }

            }
        }

        launch(Dispatchers.IO) {


            // Cached entries supply each app's size, icon path, name and package; an app missing
            // from this cache never appears in the list.
            val list = ObservableManager.instance.getCachedList("APP_KEY")
            val usageStatsManager =
                requireActivity().getSystemService(UsageStatsManager::class.java) as UsageStatsManager

            // The window runs from boot (now minus elapsed realtime) to now; on a device up for 2
            // hours it covers the last 2 hours. The result maps package names to aggregated stats.
            val statsMap: MutableMap<String, UsageStats> = usageStatsManager.queryAndAggregateUsageStats(
                System.currentTimeMillis() - SystemClock.elapsedRealtime(),
                System.currentTimeMillis()
            )

            // Rows are gathered here and only passed to appList in the main-thread block, so the
            // adapter's list is never changed from the IO thread.
            val found = ArrayList<AppInfoItem>()
            statsMap.entries.forEach {
                // totalTimeVisible exists from API 29 (Q); older versions use time in the
                // foreground as the sign that an app was used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (it.value.totalTimeVisible > 0L) {
                        // Every cache entry with the same package name adds a row and adds its
                        // size, so two entries for one package give two rows.
                        list.forEach { file ->
                            if (file.apkPackageName == it.value.packageName) {
                                found.add(
                                    AppInfoItem(
                                        file.fileSize,
                                        file.appIcoPath,
                                        file.apkName,
                                        file.apkPackageName
                                    )
                                )
                                totalStorageSize += file.fileSize
                            }
                        }
                    }
                } else {
                    if (it.value.totalTimeInForeground > 0) {
                        list.forEach { file ->
                            if (file.apkPackageName == it.value.packageName) {
                                found.add(
                                    AppInfoItem(
                                        file.fileSize,
                                        file.appIcoPath,
                                        file.apkName,
                                        file.apkPackageName
                                    )
                                )
                                totalStorageSize += file.fileSize
                            }
                        }
                    }
                }
            }
            // The rows are collected on the IO dispatcher, so filling the list, the adapter refresh
            // and the summary text are done on the main thread.
            withContext(Dispatchers.Main) {
                appList.addAll(found)
                mAdapter.notifyDataSetChanged()
                // Count and size are read after addAll, so they cover exactly the rows now shown.
                getBinding().textView.text =
                    "已安装${appList.size}款软件,占用存储空间" + FileSizeFormatter.format(2, totalStorageSize)
            }
        }
        getBinding().imageView.setImageResource(R.mipmap.ic_app_common)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun removePackage(event: PackageRemovedEvent) {
        val packageName = event.packageName
        if (packageName.isNotEmpty()) {
            // indexOfLast returns -1 when no row matches, and the range check below rejects it.
            val itemPos = appList.indexOfLast { it.packageName == packageName }
            if (itemPos in 0 until appList.size) {
                appList.removeAt(itemPos)
                // notifyItemRemoved keeps adapter positions in step with appList without redrawing
                // every row.
                mAdapter.notifyItemRemoved(itemPos)
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Same request code as the uninstall intent started above
        if (requestCode == 1) {
            // Success comes from resultCode, which the uninstall intent asks for (EXTRA_RETURN_RESULT).
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showShort("卸载成功")
                // An interstitial ad is loaded only after a successful uninstall.
                AdLoaders.loadInterstitialAd(requireActivity())
            } else {
                ToastUtils.showShort("卸载失败")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /** Starts the system uninstall of the app at [position]; the outcome arrives in onActivityResult. */
    class UninstallIntentAction(private val fragment: CommonAppListFragment, private val position: Int) : () -> Unit {
        /**
         * The package name is read when invoke runs, so position must still be a valid index into
         * appList at that moment.
         */
        override fun invoke() = fragment.startActivityForResult(Intent(Intent.ACTION_DELETE, Uri.parse("package:${fragment.appList[position].packageName}")).putExtra(Intent.EXTRA_RETURN_RESULT, true), 1)
    }
}
