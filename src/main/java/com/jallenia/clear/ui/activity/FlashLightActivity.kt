/*
 * Flashlight screen driving the camera torch through CameraManager. loadData stores the system
 * CameraManager and the id of the first camera reporting a flash. The switch click uses both to
 * flip the torch, and only then flips torchOn and the two indicator views. onDestroy switches the
 * torch off. Until a flash camera id has been stored, the switch does nothing. initView also pads
 * a top spacer to the status bar height for the immersive status bar.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityFlashLightBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar
import click.clickNoRepeat
import toast.ToastUtil

//手电筒
class FlashLightActivity : BaseAdActivity<BaseViewModel<*>, ActivityFlashLightBinding>() {
    //状态栏高度
    val statusBarHeight: Int = Resources.getSystem().let {
        // Read once per instance from the platform status_bar_height dimen; the id is 0 when that
        // name is absent.
        val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")
        it.getDimensionPixelSize(resourceId)
    }
    private var cameraManager: CameraManager? = null//相机管理器
    private var cameraId: String? = null


    private var torchOn = false //是否打开


    override fun getLayoutId(): Int {
        return R.layout.activity_flash_light
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        //设置沉浸式顶部填充状态栏高度
        binding.root.findViewById<View?>(R.id.state_top)?.let {
            val layoutParams = it.layoutParams
            // Layout params are reassigned only when the height differs, which avoids a needless
            // relayout.
            if (layoutParams.height != statusBarHeight) {
                layoutParams.height = statusBarHeight
                it.layoutParams = layoutParams
            }
        }

        binding.ivBack.clickNoRepeat(interval = 2000) {
            finish()
        }

        // Taps closer than 500 ms apart are ignored.
        binding.ivFlashLightSwitch.clickNoRepeat(interval = 500 ) {
            try {
                // A null cameraId (no flash camera found, or loadData not yet run) makes the tap a
                // no-op.
                cameraId?.let {
                    cameraManager?.let {
                        // The flag flips only after setTorchMode returns. The icons below follow the new value
                        // only if that call doesn't throw.
                        it.setTorchMode(cameraId!!, !torchOn)
                        torchOn = !torchOn
                        // 更新按钮状态
                        binding.ivLightLeftBg.apply {
                            if (torchOn) {
                                visibility = View.VISIBLE
                            } else {
                                // INVISIBLE rather than GONE keeps the background's space, so the
                                // layout does not shift when toggling.
                                visibility = View.INVISIBLE
                            }
                        }
                        binding.ivLight.apply {
                            if (torchOn) {
                                setImageResource(R.drawable.ic_flash_light_on)
                            } else {
                                setImageResource(R.drawable.ic_flash_light_off)
                            }
                        }
                    }
                }
            } catch (e: CameraAccessException) {
                // Only CameraAccessException is caught; torchOn and the icons then stay as they
                // were.
                e.printStackTrace()

            }
        }

    }

    override fun loadData() {
        // 初始化相机管理器
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            // 获取相机 ID
           cameraId = findFlashCameraId()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            ToastUtil.showToast("没有发现带手电筒的相机")
        }
    }
    //寻找相机
    @Throws(CameraAccessException::class)
    private fun findFlashCameraId(): String {
        // Returns the first id in list order whose FLASH_INFO_AVAILABLE is true; a missing value
        // counts as no flash. For ids ["0","1"] with flags false and true, the result is "1".
        cameraManager?.let {
            val ids = it.getCameraIdList()
            for (id in ids) {
                val characteristics = it.getCameraCharacteristics(id)
                val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                if (flashAvailable == true) {
                    return id
                }
            }
        }
        // Reached when cameraManager is null or no camera matches; loadData catches this
        // exception.
        throw CameraAccessException(CameraAccessException.CAMERA_ERROR, "No camera with flashlight found")

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // 确保在退出时关闭手电筒
            cameraId?.let { id ->
                cameraManager?.let { manager ->
                    manager.setTorchMode(id, false)
                    binding.ivLightLeftBg.visibility = View.INVISIBLE
                    binding.ivLight.setImageResource(R.drawable.ic_flash_light_off)
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
