/*
 * Starts the security scan from the AntCleanUpToolsFragment. First it syncs the fragment's pending
 * and selected items with the cached "APP_KEY" list in ObservableManager. Then it logs an
 * analytics click and opens an AnimationViewDialog that inspects the selected icons.
 * OpenPermissionListAction is passed to that dialog as the action to run.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.LogUtils

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.clear.App
import app.model.AppIconItem
import analytics.AnalyticsConstants
import app.util.ObservableManager
import com.jallenia.clear.dialog.AnimationViewDialog
import com.umeng.analytics.MobclickAgent

/**
 * 开始扫描操作
 * 处理扫描逻辑的整个流程
 */
class StartScanAction(private val fragment: AntCleanUpToolsFragment) : () -> Unit {
    override fun invoke() {
        // 初始化pending列表
        if (fragment.pendingItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            // The list is rebuilt only when its size differs from the cache. A list of the same
            // size with different entries is kept as it is. Each new entry wraps a cached item's
            // appIcoPath.
            fragment.pendingItems.clear()
            ObservableManager.instance.getCachedList("APP_KEY").forEach {
                fragment.pendingItems.add(AppIconItem(it.appIcoPath))
            }
        }

        // 初始化selectedItems列表
        if (fragment.selectedItems.size != ObservableManager.instance.getCachedList("APP_KEY").size) {
            // A size mismatch resets the selection to every pending item. For example, with 5
            // cached apps and 3 selected, the selection becomes all 5.
            fragment.selectedItems.clear()
            fragment.selectedItems.addAll(fragment.pendingItems)
        }

        // 记录点击事件
        try {
            LogUtils.e("MobClickEvent", "security_detection_click")
            MobclickAgent.onEvent(
                App.ContextHolder.getContext(),
                "security_detection_click",
                AnalyticsConstants.label
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 创建并显示扫描动画对话框
        val animationDialog = AnimationViewDialog(fragment.requireActivity() as AppCompatActivity).apply {
            // Only AppIconItem entries from selectedItems are passed to the inspection.
            AnimationViewDialog.startInspect(this, fragment.selectedItems.filterIsInstance<AppIconItem>())
            // The dialog is shown under the tag "INSPECT" in the parent fragment manager, with
            // OpenPermissionListAction as its final argument.
            showAndRun(
                fragment.parentFragmentManager,
                "INSPECT",
                false,
                "正在扫描中...",
                false,
                false,
                OpenPermissionListAction(fragment)
            )
        }
    }
}
