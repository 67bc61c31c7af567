package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import ad.core.AdUtils
import app.model.PermissionModel
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.PermissionAdapter
import com.jallenia.clear.databinding.ActivityPermissionListBinding
import com.csxx.cleanmaster.R
import kotlinx.coroutines.launch

/**
 * Lists a fixed set of permissions, each with the installed packages that request it.
 */
class PermissionListActivity : BaseAdActivity<BaseViewModel<*>, ActivityPermissionListBinding>() {
    private lateinit var permissionAdapter: PermissionAdapter
    private var permissionGroups : ArrayList<PermissionModel>? = null
    override fun getLayoutId(): Int = R.layout.activity_permission_list

    override fun initView() {
        // Each entry is matched by exact string equality against a package's requestedPermissions,
        // so an app only appears where its requested name equals this value.
        permissionGroups = arrayListOf(
            PermissionModel(
                permission = Manifest.permission_group.LOCATION,
                label = "大致位置（基于网络）",
                apps = ArrayList()
            ),
            PermissionModel(
                permission = Manifest.permission_group.CAMERA,
                label = "拍摄照片和视频",
                apps = ArrayList()
            ),
            PermissionModel(permission = Manifest.permission.RECORD_AUDIO, label = "录音", apps = ArrayList()),
            PermissionModel(permission = Manifest.permission.READ_CONTACTS, label = "读取通讯录", apps = ArrayList()),
            PermissionModel(permission = Manifest.permission.WRITE_CONTACTS, label = "修改通讯录", apps = ArrayList()),
            PermissionModel(
                permission = Manifest.permission.ANSWER_PHONE_CALLS,
                label = "接听来电",
                apps = ArrayList()
            ),
            PermissionModel(permission = Manifest.permission.READ_CALL_LOG, label = "读取通话记录", apps = ArrayList()),
            PermissionModel(permission = Manifest.permission.READ_SMS, label = "读取短信", apps = ArrayList()),
            PermissionModel(
                permission = Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                label = "读取通知栏权限",
                apps = ArrayList()
            ),
        )

        permissionAdapter = PermissionAdapter(R.layout.item_permission_list,permissionGroups!!)
        binding.rcvPermission.adapter = permissionAdapter
        // The keys and the tips text ("label" + "需要使用授权") must match what
        // PermissionAppListActivity reads.
        permissionAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val intent =
                Intent(this@PermissionListActivity, PermissionAppListActivity::class.java)
            val bundle = Bundle()
            bundle.putStringArrayList("appPermissionList", permissionAdapter.data[i].apps)
            bundle.putString("permissionTitle", permissionAdapter.data[i].label)
            bundle.putString("permissionTips", permissionAdapter.data[i].label + "需要使用授权")

            intent.putExtra("permissionData", bundle)
            startActivity(intent)
        }
        // If the scan throws, whatever was collected before the failure is still pushed to the
        // adapter.
        launch {
            try {
                val installedApps = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)

                installedApps.forEach { info ->
                    if (info.packageName == packageName) return@forEach
                    // requestedPermissions is null for packages that request nothing, so they are
                    // skipped.
                    info.requestedPermissions?.forEach { s ->
                        permissionGroups?.forEach { group ->
                            if (group.permission == s) {
                                group.apps.add(info.packageName)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            permissionAdapter.setNewInstance(permissionGroups)
        }

        // Once the first interstitial shows, another load with the same id is started.
        AdUtils.loadInterstitialAd(8, this@PermissionListActivity, {
            Log.e("permisson","onShow Iniview11")
            AdUtils.loadInterstitialAd(8, this@PermissionListActivity, {}, null, {})
        }, null, {
            Log.e("permisson","load Iniview11")
        })
        // The back icon calls the superclass implementation directly, while the finish button goes
        // through onBackPressed.
        binding.ivBack.setOnClickListener {
            super.onBackPressed()
        }
        binding.btnFinish.setOnClickListener {
            onBackPressed()
        }

    }
}
