/*
 * Shows a fixed three-row settings list whose row layout depends on the running package name.
 * initView picks the layout, binds the adapter to settingsItems, wires the back button and
 * installs one click listener for all rows.
 */
package com.jallenia.clear.ui.activity

import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UserSettingsAdapter
import com.jallenia.clear.databinding.ActivityUserSettingsBinding
import com.gyf.immersionbar.ImmersionBar
import model.UserSetting
import com.ralterix.android.tools.redenvelope.CompositeClickListener

class UserSettingsActivity : BaseAdActivity<BaseViewModel<*>, ActivityUserSettingsBinding>() {

    private lateinit var settingsAdapter: UserSettingsAdapter

    /**
     * Built once per activity instance. The third row differs from the first two in both its
     * number and its flag.
     */
    val settingsItems = arrayListOf<Any>(
        UserSetting(
            "隐私设置",
            R.mipmap.ic_private_lock,
            12,
            false
        ),
        UserSetting(
            "加速白名单",
            R.mipmap.ic_battery_white,
            12,
            false
        ),
        UserSetting(
            "打开常驻通知栏",
            R.mipmap.ic_message_switch,
            8,
            true
        )
    )
    override fun getLayoutId(): Int {
        return R.layout.activity_user_settings
    }

    override fun initView() {
        // Only these two exact package names get their own layout, and any other name falls back
        // to item_user_function. Only the first branch sets a dark status-bar font.
        if(packageName == "com.csxx.cleanup") {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
            settingsAdapter = UserSettingsAdapter(R.layout.item_user_function_cleanup, settingsItems)

        } else if(packageName == "com.csxx.cleanmaster") {
            settingsAdapter = UserSettingsAdapter(R.layout.item_user_function_cleanall, settingsItems)
        }

        else {
            settingsAdapter = UserSettingsAdapter(R.layout.item_user_function, settingsItems)

        }
        // Set after the branch, so all three layout choices share this step.
        binding.userListView.adapter = settingsAdapter

        // Tapping the back row closes the screen.
        binding.ivBack.setOnClickListener { finish() }

        // One CompositeClickListener instance receives taps from every row, so any per-row
        // handling happens inside it.
        settingsAdapter.setOnItemClickListener(CompositeClickListener(3, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
