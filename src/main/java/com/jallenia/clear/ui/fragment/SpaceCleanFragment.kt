/*
 * Shows the storage-cleaning page: five tiles each start a different clean action, but only once
 * the MANAGE_EXTERNAL_STORAGE permission is held. A tap goes through checkStoragePermission, which
 * either runs the tile's action at once or shows the permission tips dialog with that same action
 * attached. Each onResume reapplies the status bar style and, when the permission is held,
 * refreshes the used-space and percentage texts. A feed ad is loaded into mustAdFl from
 * lazyLoadData.
 */
package com.jallenia.clear.ui.fragment

import com.gyf.immersionbar.ImmersionBar
import android.app.Dialog
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentSpaceCleanBinding
import com.csxx.cleanmaster.R
import ad.core.AdLoaders
import anim.AnimHelper
import app.clear.callbacks.ResultStepAction
import click.ClickUtils
import dialog.PermissionTipsDialogRunnable
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

class SpaceCleanFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentSpaceCleanBinding>() {

    // 状态栏高度
    private val statusBarHeight = Resources.getSystem().let {
        // Looks up the platform's status_bar_height dimension by name in the system resources and
        // converts it to pixels once, when the fragment instance is created.
        it.getDimensionPixelSize(it.getIdentifier("status_bar_height", "dimen", "android"))
    }

    /**
     * 检查存储权限，然后执行动作
     * @param fragment Fragment实例，用于获取Context
     * @param action 权限获取成功后的回调
     */
    private fun checkStoragePermission(fragment: SpaceCleanFragment, action: () -> Unit) {
        // One object wraps the fragment and the caller's action, so both paths end in the same
        // object: it is invoked directly below or handed to the tips dialog.
        val navigationAction = ResultStepAction(fragment, action)

        // The check runs on every tap, so a permission granted in system settings takes effect on
        // the next tap with no dialog.
        if (PermissionChecker.hasPermission(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            navigationAction()
        } else {
            val context = fragment.requireContext()
            val builder = navigationAction
            // Created empty here and handed only to the dialog runnable; this method never reads
            // it afterwards.
            val dialogRef = Ref.ObjectRef<Dialog?>()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
            // 仅在页面未结束时弹出权限提示框
            val activity = context as AppCompatActivity
            // The cast throws ClassCastException if the hosting activity is not an
            // AppCompatActivity.
            if (!activity.isFinishing) {
                activity.runOnUiThread(PermissionTipsDialogRunnable(context, view, dialogRef, builder))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_space_clean
    }

    override fun initView() {
        AnimHelper.show(binding.mustSpaceClean1Any)

        // Each of the five tiles debounces taps for 2000 ms and passes a different action built
        // with this fragment; only mustSpaceClean1Any is also passed to AnimHelper.show above.
        ClickUtils.onDebouncedClick(binding.mustSpaceClean1Any, 2000L) {
            checkStoragePermission(this, DepthClearAction(this))
        }

        ClickUtils.onDebouncedClick(binding.mustSpaceClean2Any, 2000L) {
            checkStoragePermission(this, MainImageClearAction(this))
        }

        ClickUtils.onDebouncedClick(binding.mustSpaceClean3Any, 2000L) {
            checkStoragePermission(this, MainVideoClearAction(this))
        }

        ClickUtils.onDebouncedClick(binding.mustSpaceClean4Any, 2000L) {
            checkStoragePermission(this, RepeatFileClearAction(this))
        }

        ClickUtils.onDebouncedClick(binding.mustSpaceClean5Any, 2000L) {
            checkStoragePermission(this, OpenRootScanLambda(this))
        }
    }

    override fun lazyLoadData() {
        // 加载信息流广告
        AdLoaders.loadFeedAd(requireActivity(), binding.mustAdFl)
    }

    override fun onResume() {
        super.onResume()
        // 配置沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        if (PermissionChecker.hasPermission(App.appContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // Integer division truncates to whole gigabytes. For example, 42,949,672,960 free
            // bytes divided by 1,073,741,824 gives 40. The readings come from the file system that
            // holds filesDir.
            val freeSpaceInGB = requireContext().filesDir.freeSpace / (1024 * 1024 * 1024) // 转换为GB
            val totalSpaceInGB = requireContext().filesDir.totalSpace / (1024 * 1024 * 1024) // 转换为GB

            binding.percentText.text = "${totalSpaceInGB - freeSpaceInGB} GB/${totalSpaceInGB} GB"
            // The percentage uses the already-truncated GB values and toInt drops the fraction.
            // For example, with a total of 119 and 40 free, used is 79, 79/119 is 0.6638, and the
            // text becomes 66%.
            binding.memoryText.text =  "${(((totalSpaceInGB - freeSpaceInGB)*1.0 / (totalSpaceInGB)*1.0) * 100).toInt()}%"
        }
    }
}
