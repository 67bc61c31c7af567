/*
 * Shows nine fixed sensitive permissions and, for each, which installed apps request it. initView
 * builds the permission groups with empty app lists and shows them at once. A coroutine then scans
 * installed packages and fills each group's list before handing the groups back to the adapter.
 * Tapping a row passes that group's description and app list to PermissionAppListActivity. An
 * interstitial ad is also requested while the screen opens.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import ad.core.AdLoaders
import app.model.PermissionModel
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.PermissionAdapter
import com.jallenia.clear.databinding.ActivityPermissionListBinding
import com.csxx.cleanmaster.R
import kotlinx.coroutines.launch

class PermissionListActivity : BaseAdActivity<BaseViewModel<*>, ActivityPermissionListBinding>() {
    private lateinit var permissionAdapter: PermissionAdapter
    var permissionGroups : ArrayList<PermissionModel>? = null
    override fun getLayoutId(): Int = R.layout.activity_permission_list

    override fun initView() {
        // Each group matches on the exact permission string; appList starts empty and is filled by
        // the scan below.
        permissionGroups = arrayListOf(
            PermissionModel(
                permissionName = Manifest.permission.ACCESS_COARSE_LOCATION,
                permissionDescribe = "大致位置（基于网络）",
                appList = ArrayList()
            ),
            PermissionModel(
                permissionName = Manifest.permission.CAMERA,
                permissionDescribe = "拍摄照片和视频",
                appList = ArrayList()
            ),
            PermissionModel(permissionName = Manifest.permission.RECORD_AUDIO, permissionDescribe = "录音", appList = ArrayList()),
            PermissionModel(permissionName = Manifest.permission.READ_CONTACTS, permissionDescribe = "读取通讯录", appList = ArrayList()),
            PermissionModel(permissionName = Manifest.permission.WRITE_CONTACTS, permissionDescribe = "修改通讯录", appList = ArrayList()),
            PermissionModel(
                permissionName = Manifest.permission.ANSWER_PHONE_CALLS,
                permissionDescribe = "接听来电",
                appList = ArrayList()
            ),
            PermissionModel(permissionName = Manifest.permission.READ_CALL_LOG, permissionDescribe = "读取通话记录", appList = ArrayList()),
            PermissionModel(permissionName = Manifest.permission.READ_SMS, permissionDescribe = "读取短信", appList = ArrayList()),
            PermissionModel(
                permissionName = Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                permissionDescribe = "读取通知栏权限",
                appList = ArrayList()
            ),
        )

        permissionAdapter = PermissionAdapter(R.layout.item_permission_list,permissionGroups!!)
        binding.rcvPermission.adapter = permissionAdapter
        // The tapped row's app list is copied into a new ArrayList for the bundle, and the hint
        // text is the description followed by "需要使用授权".
        permissionAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val intent =
                Intent(this@PermissionListActivity, PermissionAppListActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList("appPermissionList", ArrayList(permissionAdapter.data[i].appList))
            bundle.putString("permissionTitle", permissionAdapter.data[i].permissionDescribe)
            bundle.putString("permissionTips", permissionAdapter.data[i].permissionDescribe + "需要使用授权")

            intent.putExtra("permissionData", bundle)
            startActivity(intent)
        }
        // Until this scan finishes, the list shows every group with no apps.
        launch {
            try {
                val installedApps = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)

                // This app's own package is skipped, so it never appears under any permission.
                installedApps.forEach { info ->
                    if (info.packageName == packageName) return@forEach
                    info.requestedPermissions?.forEach { s ->
                        permissionGroups?.forEach { group ->
                            if (group.permissionName == s) {
                                // An app is added to every group whose permission it requests, so
                                // one requesting CAMERA and READ_SMS shows up under both.
                                group.appList.add(info.packageName)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // A failed scan is only logged, and the adapter still gets whatever groups were
                // filled before the failure.
                e.printStackTrace()
            }
            // Hands the same group list, now filled, back to the adapter so the rows refresh.
            permissionAdapter.setNewInstance(permissionGroups)
        }

        // When the interstitial is shown, another interstitial load is started.
        AdLoaders.loadInterstitialAd(this@PermissionListActivity, onAdShow = {
            Log.e("permisson","onShow Iniview11")
            AdLoaders.loadInterstitialAd(this@PermissionListActivity)
        }, onAdLoaded = {
            Log.e("permisson","load Iniview11")
        })
        binding.ivBack.setOnClickListener {
            super.onBackPressed()
        }
        // Both the back icon and the finish button leave the screen.
        binding.btnFinish.setOnClickListener {
            onBackPressed()
        }

    }
}
