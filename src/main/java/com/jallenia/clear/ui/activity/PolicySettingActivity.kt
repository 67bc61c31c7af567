/*
 * A settings screen that opens web pages, the about screen and the app's system details page. It
 * also shows whether the phone-state and all-files storage permissions are granted.
 */
package com.jallenia.clear.ui.activity

import com.google.gson.internal.g_2
import com.jallenia.base.view.activity.WebViewActivity
import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings

import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityPolicySettingBinding
import com.csxx.cleanmaster.R

import permission.PermissionChecker

class PolicySettingActivity : BaseAdActivity<BaseViewModel<*>, ActivityPolicySettingBinding>()  {
    // 状态栏高度
    private val top = Resources.getSystem().let { system ->
        system.getDimensionPixelSize(
            system.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_policy_setting
    }

    override fun initView() {
        mBinding.itemPrivacy.setOnClickListener {
            // Opens the web view with the "url" extra taken from g_2.g(); the agreement row below
            // does the same with g_2.h().
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", g_2.g()))
        }

        mBinding.itemAgreement.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", g_2.h()))
        }

        mBinding.itemAbout.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }

        // The row opens the app's system settings page, where READ_PHONE_STATE can be granted or
        // revoked.
        mBinding.itemPermission.setOnClickListener {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
            )
        }
    }

    override fun loadData() {
        // Each label reads 已开启 when the permission is granted and 未开启 otherwise, and both rows use
        // the same PermissionChecker call.
        mBinding.tvPhoneState.text = if (PermissionChecker.isGranted(
                this,
                Manifest.permission.READ_PHONE_STATE
            )
        ) "已开启" else "未开启"

        mBinding.tvStorageState.text = if (PermissionChecker.isGranted(
                this,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) "已开启" else "未开启"
    }

    override fun onResume() {
        super.onResume()
        // Reading the permissions again on every resume makes the labels change after the user
        // returns from the settings page opened above.
        loadData()
    }

    companion object {
        /** Opens this screen (the Mine page's grid starts it this way). */
        fun startActivity(context: android.content.Context) {
            // Needs no extras, since this screen reads nothing from its intent.
            context.startActivity(android.content.Intent(context, PolicySettingActivity::class.java))
        }
    }
}
