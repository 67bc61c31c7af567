/*
 * Lists the cached APK entries that also appear in the cached app list. The user can check entries
 * one by one or all at once, and the checked ones are deleted behind a rewarded ad and
 * DeleteConfirmDialog. lazyLoadData must run first, because it creates the list and adapter that
 * the dialog and onActivityResult use. The list is filled on an IO coroutine and handed to the
 * main thread, and only then is the delete button wired. updateSelectedCount rewrites the "已选"
 * counter after each change.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import app.model.ApkInfo
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import ad.core.AdLoaders
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ApkListAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.LayoutApkFunctionBinding
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstalledApkListFragment : BaseLazyFragment<BaseViewModel<*>, LayoutApkFunctionBinding>() {

    lateinit var adapter: ApkListAdapter
    lateinit var list: ArrayList<ApkInfo>
    /**
     * Read by onActivityResult for request 1; it must hold a valid index into list when that
     * result arrives.
     */
    var selectedPosition = -1 // 用于保存被卸载应用在 RecyclerView 中的位置
    /**
     * Filled only by the select-all handler, with every adapter item; its size supplies the count
     * shown in DeleteConfirmDialog.
     */
    val selectedItems = ArrayList<Any>()

    override fun getLayoutId(): Int  = R.layout.layout_apk_function


    override fun lazyLoadData() {
        list = arrayListOf()
        adapter = ApkListAdapter(list)
        binding.recyclerView.adapter = adapter
        // 设置item可勾选
        adapter.addChildClickViewIds(R.id.iv_select)
        // item的CheckBox点击事件
        adapter.setOnItemChildClickListener { _, _, _ ->
            updateSelectedCount(
                adapter.data.count { it.isSelect },
                list.size
            )}
        // 全选点击事件
        binding.ivCheck.setOnClickListener {
            selectedItems.clear()
            // Selects all unless every item is already checked. With 5 items and 3 checked, 3 !=
            // 5, so all become checked (5/5); a second tap sees 5 == 5 and clears them (0/5). An
            // empty list takes the clearing branch.
            if (list.size != adapter.data.count{it.isSelect}) {
                adapter.data.forEach {
                    it.isSelect = true
                    selectedItems.add(it)
                }
                updateSelectedCount(list.size, list.size)
            } else {
                adapter.data.forEach { it.isSelect = false }
                updateSelectedCount(0, list.size)
            }
            adapter.notifyDataSetChanged()
        }
        launch(Dispatchers.IO) {
            val found = ArrayList<ApkInfo>()
            ObservableManager.instance.apply{
                val apkList = getCachedList("APK_KEY")
                val appList = getCachedList("APP_KEY")
                apkList.forEach { bean ->
                    if(appList.contains(bean))
                        found.add(ApkInfo(bean.apkPackageName,bean.fileName,bean.filePath,bean.fileSize))
                }
            }
            withContext(Dispatchers.Main) {
                list.addAll(found)
                adapter.notifyDataSetChanged()
                if (list.size == 0) {
                    updateSelectedCount(0, 0)
                    // These two package names get the centered custom empty image and text; any
                    // other package gets the default empty view.
                    if (requireContext().packageName == "com.csxx.cleanmaster" || requireContext().packageName == "com.jallenia.cleankeys")
                        AdapterEmptyViews.setEmptyView(
                            requireContext(),
                            adapter,
                            Gravity.CENTER,
                            R.mipmap.ic_img_empty_simming,
                            "没有发现相关内容哦~"
                        )
                    else
                        AdapterEmptyViews.setDefaultEmptyView(requireContext(), adapter)
                } else {
                    updateSelectedCount(0, list.size)
                }
                // 删除被选中的item
                binding.button.setOnClickListener {
                    // The button is wired only after the first load finishes, so earlier taps do
                    // nothing. The dialog opens only once the reward ad calls onReward.
                    AdLoaders.loadRewardAd(
                        activity = requireActivity(),
                        onReward = DeleteConfirmDialog(this@InstalledApkListFragment),
                    )
                }
            }
        }
    }

    override fun initView() {
    }


    fun updateSelectedCount(selectedCount: Int, totalCount: Int) {
        val text = "已选: $selectedCount/$totalCount"
        binding.textView.text = text
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> when (resultCode) { // 请求码对应不同请求
                Activity.RESULT_OK -> {//卸载成功
                    ToastUtils.showShort("卸载成功")
                    list.removeAt(selectedPosition)
                    adapter.notifyItemRemoved(selectedPosition)
                }

                else -> {
                    ToastUtils.showShort("卸载失败")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
