/*
 * Shows a three-column grid of six tools and routes each tap, by its display name, to an analytics
 * event plus a scan or cleanup flow. On resume with all-files access granted, it starts
 * ObservableManager and copies that manager's cached app list, keyed "APP_KEY", into fileItems as
 * icon items. selectedItems is refilled from fileItems when its size differs from that cache, and
 * it is then handed to the scan dialogs. The acceleration flow samples memory on an IO coroutine
 * while DialogUtils is set up with a SpeedLaunchAction that holds the same memory refs. A feed ad
 * loads lazily into the ad container.
 */
package com.jallenia.clear.ui.fragment

import ad.core.AdLoaders
import analytics.AnalyticsConstants
import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.MainToolsAdapter
import com.jallenia.clear.databinding.FragmentOneClickCleanupKingToolBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.PermissionListActivity
import com.didichuxing.doraemonkit.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import dialog.DialogUtils
import app.clear.handlers.SpeedLaunchAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.AppIconItem
import app.model.MainSafeModel
import permission.PermissionChecker
import app.util.MemoryUsage
import app.util.ObservableManager
import app.util.ResultLauncher

class OneClickCleanupKingToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentOneClickCleanupKingToolBinding>() {
    /**
     * Created in initView and null until then, so callers reach it through safe calls.
     */
    var toolsAdapter: MainToolsAdapter? = null
    /**
     * Holds one AppIconItem per cached app entry and is rebuilt only by loadFileItems.
     */
    private val fileItems = ArrayList<AppIconItem>()
    private val selectedItems = ArrayList<AppIconItem>() // 同时处理的选中集合

    override fun getLayoutId(): Int = R.layout.fragment_one_click_cleanup_king_tool

    override fun initView() {
        // 渠道对应的位置（目前未使用）
        val channelIndex = when (AnalyticsConstants.channel) {
            "001", "002" ->  0
            "004" ->  2
            else -> {
                0
            }
        }

        // These labels must match the strings in handleToolClick exactly, because clicks are
        // routed by name rather than by position or icon.
        val mainFunction = mutableListOf(
            MainSafeModel(R.mipmap.ic_phone_clear, "手机加速"),
            MainSafeModel(R.mipmap.ic_phone_safe, "手机杀毒"),
            MainSafeModel(R.mipmap.ic_safe_optimize, "卡慢优化"),
            MainSafeModel(R.mipmap.ic_safe_file, "文件粉碎"),
            MainSafeModel(R.mipmap.ic_safe_inspect, "安全检测"),
            MainSafeModel(R.mipmap.ic_safe_internet, "网络诊断")
        )

        // If binding is null, the grid is not set up and toolsAdapter stays null.
        binding?.apply {
            // Three columns lay the six tools out as two rows.
            mainFunctionList.layoutManager = GridLayoutManager(requireContext(), 3)
            toolsAdapter = MainToolsAdapter(mainFunction)
            mainFunctionList.adapter = toolsAdapter


            toolsAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as MainSafeModel
                handleToolClick(item.name) // 调用 Fragment 的函数
            }

        }
    }

    override fun lazyLoadData() {
        // The feed ad is rendered inside binding.flAd and is hosted by the current activity.
        AdLoaders.loadFeedAd(
            requireActivity(),
            adContainer = binding.flAd)
    }

    override fun onResume() {
        super.onResume()
        // The dark status bar font is applied again on each resume, not once in initView.
        val instance = ImmersionBar.with(this)
        instance.statusBarDarkFont(true)
        instance.init()
        val hasManageExternal = PermissionChecker.isGranted(
            requireContext(),
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        // Without all-files access, the observer is not started and the list is not reloaded, so
        // fileItems keeps its old contents, which are empty on first launch; the scan tools call
        // loadFileItems themselves anyway.
        if (hasManageExternal) {
            ObservableManager.instance.startObservable(requireContext())
            loadFileItems()
        }
    }

    private fun loadFileItems() {
        // Only a size mismatch triggers a rebuild: a cache of 5 entries against 3 held items
        // clears fileItems and re-adds all 5, while a cache of the same size with different apps
        // leaves fileItems unchanged.
        if (fileItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            fileItems.clear()
            ObservableManager.instance.getCachedList("APP_KEY").forEach { bean ->
                fileItems.add(AppIconItem(bean.appIcoPath))
            }
        }
    }
    /**
     * Routes a tool tap by its display label; a label with no branch falls through and does
     * nothing.
     */
    fun handleToolClick(itemName: String) {
        when (itemName) {
            "手机加速" -> {
                // Analytics errors are caught and printed, so the tool action below still runs.
                try {
                    LogUtils.e("MobClickEvent", "cellphone_accelerate_click")
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "cellphone_accelerate_click",
                        AnalyticsConstants.channel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //手机加速
                val activityManager =
                    requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Float refs let the IO coroutine write its before and after readings into objects
                // that SpeedLaunchAction also holds, which plain local floats could not do.
                val startMemory = Ref.FloatRef()
                val endMemory = Ref.FloatRef()

                // This block runs concurrently with the dialog setup below, and setResultData does
                // not wait for it, so each ref reads 0f until its sample has been written.
                launch(Dispatchers.IO){
                    // Memory use is sampled before and after the cached apps' background processes
                    // are killed, so the two readings bracket the cleanup.
                    startMemory.element = MemoryUsage.getMemoryUsagePercent().toFloat()
                    ObservableManager.instance.getCachedList("APP_KEY").forEach { activityManager.killBackgroundProcesses(it.apkPackageName) }
                    endMemory.element = MemoryUsage.getMemoryUsagePercent().toFloat()
                }
                // Sets up the acceleration result dialog; prepareNext receives the fragment and
                // both refs so that the follow-up step can use the memory readings.
                DialogUtils.setResultData(
                    firstFlag = true,
                    secondFlag = false,
                    thirdFlag = true,
                    tips = "手机加速中…",
                    result = "tag_speed",
                    lottieName = "lottie_phone_speed_up.json",
                    secondLottieName = "lottie_success.json",
                    secondResult = "清理完成,60秒后效果更佳哦~",
                    prepareNext = SpeedLaunchAction(this,startMemory,endMemory)
                )
            }
            "卡慢优化" -> {
                // Refreshes from the cache first so that the copy into selectedItems below sees
                // the current items.
                loadFileItems()
                // The selection is refilled only when its size differs from the cache: with 4
                // cached apps and 0 selected, all 4 file items are copied, and with 4 and 4 it is
                // left as is.
                if (selectedItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
                    selectedItems.clear()
                    selectedItems.addAll(fileItems)
                }
                Log.e("MainActivity", "appNumber=${fileItems.size}")

                try {
                    LogUtils.e("MobClickEvent", "kartun_optimize_click")
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "kartun_optimize_click",
                        AnalyticsConstants.channel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                DialogUtils.setResultData(
                    firstFlag = true,
                    secondFlag = false,
                    thirdFlag = true,
                    tips = "正在扫描中...",
                    result = "SAFE_OPTIMIZE",
                    lottieName = "lottie_slow_optimize.json",
                    secondResult = "优化完成",
                    mDataList = selectedItems,
                    prepareNext = {
                        ResultLauncher.startResultActivity(requireContext(),"卡慢优化", "优化完成",
                            "看点有趣的放松下吧！",
                            "lottie_good.json",
                            "卡慢优化",
                            needReward = "needReward")
                    }
                )

            }
            "手机杀毒" -> {
                // Uses the same cache sync as the slow-optimization branch, so all three scans
                // share one selection list.
                loadFileItems()
                if (selectedItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
                    selectedItems.clear()
                    selectedItems.addAll(fileItems)
                }
                try {
                    LogUtils.e("MobClickEvent", "cellphone_antivirus_click")
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "cellphone_antivirus_click",
                        AnalyticsConstants.channel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                DialogUtils.setResultData(
                    firstFlag = true,
                    secondFlag = false,
                    thirdFlag = false,
                    tips = "正在扫描中...",
                    result = "FUNC_PHONE_SAFE",
                    lottieName = "lottie_safe.json",
                    secondResult = "杀毒完成",
                    mDataList = selectedItems,
                    prepareNext = {
                        ResultLauncher.startResultActivity(requireContext(), "手机杀毒", "杀毒完成", "", null)
                    }
                )

            }
            "文件粉碎" -> {
                // Because it is started from the activity, the result for request code 10001 goes
                // to the activity's onActivityResult and not to this fragment.
                requireActivity().startActivityForResult(
                    Intent(
                        requireActivity(),
                        DestroyFileActivity::class.java
                    ), 10001
                )
            }
            "安全检测" -> {
                loadFileItems()
                if (selectedItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
                    selectedItems.clear()
                    selectedItems.addAll(fileItems)
                }
                try {
                    LogUtils.e("MobClickEvent", "security_detection_click")
                    MobclickAgent.onEvent(
                        App.getContext(),
                        "security_detection_click",
                        AnalyticsConstants.channel
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val animationViewDialog =
                    AnimationViewDialog(requireActivity() as AppCompatActivity)
                // The selected items are handed to the dialog before showAndRun is called.
                AnimationViewDialog.startInspect(animationViewDialog, selectedItems)
                animationViewDialog.showAndRun(
                    parentFragmentManager,
                    "SAFE_INSPECT",
                    true,
                    "正在扫描中...",
                    false,
                    false
                ) {
                    // The trailing lambda passed to showAndRun opens the permission list screen.
                    startActivity(Intent(requireContext(), PermissionListActivity::class.java))
                }

            }
            "网络诊断" -> NetworkLibLauncher(this).invoke()
        }
    }

}
