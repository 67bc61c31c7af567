/*
 * Flashlight screen that, after the camera permission is granted, makes the torch blink on and off
 * instead of holding it steadily lit. Each tap on the switch flips torchOn and the switch image.
 * Turning on launches a Main-thread coroutine that looks up the first camera with a flash and
 * alternates setTorchMode between true and false while active stays true. Turning off, and
 * onDestroy, both go through turnOffTorch, which cancels that coroutine, clears active and forces
 * the torch off. cameraManager and cameraId are only assigned inside the coroutine, so every other
 * reader checks isInitialized first.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityLightBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionChecker
import click.onClick

class LightActivity : BaseAdActivity<BaseViewModel<*>, ActivityLightBinding>() {

    /**
     * Mirrors what the screen shows. toggleTorch reads it to choose a branch and then flips it.
     */
    private var torchOn: Boolean = false
    /**
     * Handle to the blinking coroutine. turnOffTorch cancels it so no further setTorchMode(true)
     * calls run.
     */
    private var torchJob: Job? = null
    /**
     * Assigned only inside the blinking coroutine. findFlashCameraId and turnOffTorch check
     * isInitialized because the torch may never have been started.
     */
    lateinit var cameraManager: CameraManager
    lateinit var cameraId: String

    /**
     * 标记相机权限申请是否仍在等待用户选择
     */
    private var isCameraPermissionRequestPending: Boolean = false

    /**
     * 状态栏高度
     */
    private val statusBarHeight = run {
        // Reads the platform "status_bar_height" dimension from system resources, in pixels, once
        // when the activity is constructed.
        val view = Resources.getSystem()
        val identifier = view.getIdentifier("status_bar_height", "dimen", "android")
        view.getDimensionPixelSize(identifier)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_light
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false) // 状态栏字体颜色
            .init()
        // The state_top spacer is resized to the status bar height. Its layoutParams are only
        // reassigned when the height differs, which avoids a needless relayout.
        binding.root.findViewById<View>(R.id.state_top)?.let { view ->
            val layoutParams = view.layoutParams
            if(layoutParams.height != statusBarHeight){
                layoutParams.height = statusBarHeight
                view.layoutParams = layoutParams
            }
        }

        binding.apply {
            ivBack.onClick(debounceTime = 2000){
                finish()
            }
            // Every tap runs the permission check. toggleTorch is only reached through
            // allRequestedPermissionsGranted, so a denial leaves the torch state unchanged.
            ivFlashLightSwitch.onClick(debounceTime = 500){
                val permissions = arrayListOf(Manifest.permission.CAMERA)
                val checker = PermissionChecker(this@LightActivity)
                checker.addPermission(permissions)
                checker.requestPermissions(
                    object : PermissionChecker.PermissionCallback {
                        override fun allRequestedPermissionsGranted() {
                            isCameraPermissionRequestPending = false
                            toggleTorch()
                        }

                        override fun hasPermissionDenied() {
                            isCameraPermissionRequestPending = false
                        }

                        // Set while the system permission dialog is showing. Each outcome callback
                        // sets it back to false.
                        override fun onPermissionRequested(permissions: MutableList<String>?) {
                            isCameraPermissionRequestPending = true
                        }

                        override fun onRequestPermissionsResult(grantedPermissions: MutableList<String>?, deniedPermissions: MutableList<String>?, shouldShowRequestPermissionRationale: Boolean) {
                            isCameraPermissionRequestPending = false
                        }

                    })
            }
        }

    }

    override fun loadData() {


    }
    fun toggleTorch() {
        try {
            if (torchOn) { // turned on
                binding.lvFlashLight.pauseAnimation()
                torchOn = false
                binding.ivFlashLightSwitch.setImageResource(R.drawable.ic_light_switch_off)
                turnOffTorch()
            } else {   // turned off
                binding.lvFlashLight.playAnimation()
                torchOn = true
                binding.ivFlashLightSwitch.setImageResource(R.drawable.ic_light_switch_on)
                // turnOffTorch leaves active false, so it must be set back to true before
                // launching. Otherwise the loop would finish after a single on/off cycle.
                active = true
                // Runs on the main dispatcher. delay suspends between torch calls without blocking
                // the UI thread.
                torchJob = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // Must be assigned before findFlashCameraId, which throws when
                        // cameraManager is not initialized.
                        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                        cameraId = findFlashCameraId()
                        // With flashInterval 1000 ms, each pass keeps the torch on for 1 s and off
                        // for 1 s. active is checked only after the off phase, and cancellation
                        // takes effect at a delay.
                        do {
                            cameraManager.setTorchMode(cameraId, true)
                            delay(flashInterval)
                            cameraManager.setTorchMode(cameraId, false)
                            delay(flashInterval)
                        } while (active)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loop condition of the blinking coroutine. It is set true on each start and false in
     * turnOffTorch.
     */
    var active: Boolean = true

    /**
     * 闪烁间隔（毫秒）
     */
    private val flashInterval = 1000L

    /**
     * Turns the torch off when the screen is destroyed, even if the switch still shows "on".
     */
    override fun onDestroy() {
        super.onDestroy()
        turnOffTorch()

    }


    /**
     * Returns the first id in cameraIdList whose FLASH_INFO_AVAILABLE is true. It throws
     * CameraAccessException with reason code 3 when no camera qualifies or cameraManager is not
     * yet set.
     */
    fun findFlashCameraId(): String {
        if (::cameraManager.isInitialized) {
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                    return id
                }
            }
        }

        throw CameraAccessException(3, "No camera with flashlight found")
    }

    /**
     * Cancels the job first so the loop cannot switch the torch back on. It then forces the torch
     * off, because cancellation may arrive during an "on" phase.
     */
    private fun turnOffTorch() {
        torchJob?.cancel()
        active = false

        try {
            if (::cameraId.isInitialized && ::cameraManager.isInitialized) {
                cameraManager.setTorchMode(cameraId, false)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
