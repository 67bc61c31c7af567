/*
 * Turns the torch on or off for LightActivity. The camera id is looked up only while cameraId is
 * still null. If findFlashCameraId throws CameraAccessException, cameraId stays null and a toast
 * is shown. toggleTorch is still called after a failed lookup, and the next invoke repeats the
 * lookup.
 */
package com.jallenia.clear.ui.activity

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import toast.ToastUtil

class CameraFlashInitAction(private val targetActivity: LightActivity) : () -> Unit {
    override fun invoke() {
        if (targetActivity.cameraId != null) {
            targetActivity.apply {
                toggleTorch()
            }
        } else {
            targetActivity.apply {
                cameraManager =
                    getSystemService(Context.CAMERA_SERVICE) as CameraManager
                try {
                    cameraId = findFlashCameraId()
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                    ToastUtil.show("没有发现带闪光灯的相机")
                }
                toggleTorch()
            }
        }
    }
}
