/*
 * Builds a tools screen whose four tiles open a flashlight, a screen light, a fill light and a
 * glow stick. The flashlight and fill-light tiles first check the CAMERA permission. If it is
 * missing, they show an explanation dialog and hand it the same granted action. initView wires the
 * clicks once the binding exists, lazyLoadData puts a feed ad into flAd, and onResume reapplies
 * dark status-bar text every time the fragment resumes. statusBarHeight is read once, when the
 * fragment is constructed, and is used to size the state_top spacer.
 */
package com.jallenia.clear.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentMemoryCleanerKingToolBinding
import com.jallenia.clear.ui.activity.GlowStickActivity
import com.jallenia.clear.ui.activity.ScreenLightActivity
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import dialog.PermissionDialogRunnable
import ad.core.AdLoaders
import permission.PermissionChecker
import click.ClickUtils

class MemoryCleanerKingToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMemoryCleanerKingToolBinding>() {

    /**
     * 状态栏高度
     */
    private val statusBarHeight = run {
        val resources = Resources.getSystem()
        // The framework's own status_bar_height dimen is looked up by name in the "android"
        // package, then returned in pixels for the current display density.
        val resourceId=resources.getIdentifier("status_bar_height","dimen","android")
        resources.getDimensionPixelSize(resourceId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_memory_cleaner_king_tool
    }

    override fun initView() {
        // Found by id rather than through a binding property, so it is null when the layout lacks
        // state_top; the safe call then skips the resize.
        val topView = requireBinding().root.findViewById<View>(R.id.state_top)

        topView?.let {
            val lp = it.layoutParams
            // Reassigning layoutParams asks for a new layout pass, so the spacer is only updated
            // when its height actually differs.
            if (lp.height != statusBarHeight) {
                lp.height = statusBarHeight
                it.layoutParams = lp
            }
        }
        requireBinding().apply {
            // 手电筒
            ClickUtils.click(sclToolFlashLight, 2000) {
                val context = requireContext()
                val permissions = arrayListOf(Manifest.permission.CAMERA)
                // Wrapping the action in one lambda lets it run directly when the permission is
                // held, or be handed to the dialog otherwise.
                val onGranted: () -> Unit = { MemoryCleanerFlashLightOpenAction(this@MemoryCleanerKingToolFragment)() }
                // all() over the one-element list is true only if CAMERA is already granted.
                if (permissions.all { PermissionChecker.isGranted(context, it) }) {
                    onGranted()
                } else {
                    // 未授权时弹出权限说明
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The host context must be an AppCompatActivity; any other host throws a
                    // ClassCastException here.
                    val activity: Activity = context as AppCompatActivity
                    // No dialog is shown while the activity is finishing.
                    if (!activity.isFinishing) {
                        // Click callbacks arrive on the main thread, so runOnUiThread runs the
                        // dialog runnable straight away.
                        activity.runOnUiThread(
                            PermissionDialogRunnable(
                                context,
                                view,
                                "打开手电筒功能需要相机的闪光灯权限，请获取相机闪光灯权限",
                                {},
                                permissions,
                                onGranted
                            )
                        )
                    }
                }
            }
            // 屏幕灯
            ClickUtils.click(sclToolScreenLight, 2000) {
                val context = requireContext()
                // The screen light needs no permission, so it is started directly.
                context.startActivity(Intent(context, ScreenLightActivity::class.java))
            }
            // 补光灯
            ClickUtils.click(sclToolLight, 2000) {
                val context = requireContext()
                val permissions = arrayListOf(Manifest.permission.CAMERA)
                // This repeats the flashlight flow, with the same CAMERA check and dialog, but
                // ends in LightActivityStarter.
                val onGranted: () -> Unit = { LightActivityStarter(this@MemoryCleanerKingToolFragment)() }
                if (permissions.all { PermissionChecker.isGranted(context, it) }) {
                    onGranted()
                } else {
                    // 未授权时弹出权限说明
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    val activity: Activity = context as AppCompatActivity
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(
                            PermissionDialogRunnable(
                                context,
                                view,
                                "打开光功能需要相机的闪光灯权限，请获取相机闪光灯权限",
                                {},
                                permissions,
                                onGranted
                            )
                        )
                    }
                }

            }
            // 荧光棒
            ClickUtils.click(sclToolGlowStick, 2000) {
                val context = requireContext()
                // Like the screen light, the glow stick opens without any permission check.
                context.startActivity(Intent(context, GlowStickActivity::class.java))
            }
        }
    }

    override fun lazyLoadData() {
        val flAd=requireBinding().flAd
        requireActivity().let {
            AdLoaders.loadFeedAd(it, flAd)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so returning to this fragment restores dark status-bar icons
        // after another screen has changed them.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }
}
