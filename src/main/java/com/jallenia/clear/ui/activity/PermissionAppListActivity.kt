/*
 * Lists the apps that request one chosen permission. The title, hint text and package names come
 * from the "permissionData" bundle, which the permission list screen fills, and each package name
 * becomes one row.
 */
package com.jallenia.clear.ui.activity

import android.os.Bundle
import app.model.PermissionAppModel
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.PermissionAppAdapter
import com.jallenia.clear.databinding.ActivityPermissionAppListBinding
import com.csxx.cleanmaster.R
import com.gyf.immersionbar.ImmersionBar

class PermissionAppListActivity : BaseAdActivity<BaseViewModel<*>,ActivityPermissionAppListBinding>() {

    private lateinit var appAdapter: PermissionAppAdapter
    val permissionApps = ArrayList<PermissionAppModel>()
    override fun getLayoutId(): Int = R.layout.activity_permission_app_list

    override fun initView() {
        // With no bundle the title and hint stay null and the list stays empty.
        val bundle: Bundle? = intent.getBundleExtra("permissionData")
        binding.tvTitle.text = bundle?.getString("permissionTitle")
        binding.tvTips.text = bundle?.getString("permissionTips")

        // One row is added per package name in the order given; a missing list adds nothing.
        permissionApps.apply {
            bundle?.getStringArrayList("appPermissionList")?.forEach {
                add(PermissionAppModel(it))
            }
        }
        appAdapter = PermissionAppAdapter(R.layout.item_app_list,permissionApps).apply {
            setOnItemClickListener { _, _, _ ->
            }
        }
        binding.rcvPermission.adapter = appAdapter
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Dark status-bar icons are set only when running under this one package name.
        if (packageName == "com.csxm.cleanpunchy"){
            val immersionBar = ImmersionBar.with(this)
            immersionBar.statusBarDarkFont(true)
            immersionBar.init()
        }

    }

}
