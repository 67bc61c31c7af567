/*
 * Lists the installed apps for uninstalling. loadData waits two seconds, reads the "APP_KEY" cache
 * and maps each entry's name and package name into an UninstallAppBean, then attaches the adapter.
 * initView only wires the back button.
 */
package com.jallenia.clear.ui.activity

import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UninstallAppAdapter
import com.jallenia.clear.databinding.ActivityUninstallAppListBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.UninstallAppBean
import app.util.ObservableManager

class UninstallAppListActivity : BaseAdActivity<BaseViewModel<*>, ActivityUninstallAppListBinding>() {

    private lateinit var appList: MutableList<UninstallAppBean>

    private lateinit var appAdapter: UninstallAppAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_uninstall_app_list
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun loadData() {
        launch {
            // delay suspends the coroutine rather than blocking the thread, so the screen shows
            // without a list for two seconds.
            delay(2000)
            var data = ObservableManager.instance.getCachedList("APP_KEY")
            appList = ArrayList()
            //循环遍历赋值
            data.forEach {
                appList.add(UninstallAppBean(appName = it.apkName, packageName = it.apkPackageName))
            }

            // The cast only retypes the same list object to the MutableList<Any> the adapter
            // expects.
            appAdapter = UninstallAppAdapter(R.layout.item_uninstall_app_list, appList as MutableList<Any>)
            binding.rcvPermission.adapter = appAdapter

        }

    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
