/*
 * Lists cached APK entries that are absent from the cached app list and lets the user select, open
 * or delete them. On lazy load it wires the adapter and click handlers, then filters the two
 * cached lists on the IO dispatcher and publishes the result to mList on the main thread.
 * Selection is kept in two places that the handlers update together: each ApkInfo's isSelect flag
 * and the selectedItems list. Each selection change refreshes the selected/total label. Deletion
 * runs after a confirmation dialog and removes the files whose isSelect is true, then resets the
 * selection and loads an interstitial ad.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.core.content.FileProvider
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ApkListAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.LayoutApkFunctionBinding
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.ToastUtils
import ad.core.AdLoaders
import app.model.ApkInfo
import app.util.ObservableManager
import app.util.AdapterEmptyViews
import dialog.DialogUtils
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class UninstalledApkListFragment :
    BaseLazyFragment<BaseViewModel<*>, LayoutApkFunctionBinding>() {
    override fun getLayoutId(): Int =
        R.layout.layout_apk_function

    /**
     * This list is handed to the adapter at creation and filled on the main thread after the
     * background scan; it is lateinit, so it must not be read before lazyLoadData runs.
     */
    lateinit var mList: ArrayList<ApkInfo>
    lateinit var mAdapter: ApkListAdapter
    /**
     * This list mirrors the items whose isSelect is true; each handler changes the flag and this
     * list together.
     */
    val selectedItems = ArrayList<ApkInfo>()

    override fun initView() {

    }


    override fun lazyLoadData() {
        mList = ArrayList()
        mAdapter = ApkListAdapter(mList)

        requireBinding().recyclerView.adapter = mAdapter

        // Only these two child views report clicks, so other taps on a row do nothing here.
        mAdapter.addChildClickViewIds(R.id.iv_select, R.id.tv_apk_name)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_select -> {
                    // The item is found through its index in the adapter data; indexOf returns the
                    // first equal element, so among equal duplicates the first one is toggled.
                    mList[mAdapter.data.indexOf(mAdapter.data[position])].let { item ->
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item)
                            item.isSelect = false
                        } else {
                            selectedItems.add(item)
                            item.isSelect = true
                        }
                        // Passing the item as a payload redraws only this row.
                        mAdapter.notifyItemChanged(position, item)
                    }
                }

                R.id.tv_apk_name -> {
                    // Open the APK file with the system installer
                    val file = File(mList[position].filePath)
                    // A missing or unreadable file is ignored without any message.
                    if (file.exists() && file.canRead()) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The authority is the package name plus ".fileProvider" and must match a
                        // declared FileProvider; getUriForFile throws IllegalArgumentException
                        // when the file lies outside the provider's configured paths.
                        val uri: Uri = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".fileProvider",
                            file
                        )
                        // The read grant lets the installer open the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(uri, "application/vnd.android.package-archive")
                        startActivity(intent)
                    }
                }
            }
            updateSelectionText(selectedItems.size, mList.size)
        }

        // The fragment's coroutine scope runs the comparison on Dispatchers.IO to keep the cache
        // scan off the main thread.
        launch(Dispatchers.IO) {


            val apkList = ObservableManager.instance.getCachedList("APK_KEY")

            val appCaches: CopyOnWriteArrayList<FileBean> =
                ObservableManager.instance.getCachedList("APP_KEY")
            val found = ArrayList<ApkInfo>()
            for (i in apkList.indices) {
                // contains uses equals, so an APK entry is kept only when no element of the app
                // cache equals it. Each kept entry is copied into an ApkInfo with its package
                // name, file name, path and size.
                if (!(appCaches.contains(apkList[i]))) {
                    found.add(
                        ApkInfo(
                            apkList[i].apkPackageName,
                            apkList[i].fileName,
                            apkList[i].filePath,
                            apkList[i].fileSize
                        )
                    )
                }
            }
            // The list is changed and the adapter notified only on the main thread.
            withContext(Dispatchers.Main) {
                mList.addAll(found)
                mAdapter.notifyDataSetChanged()
                if (mList.size == 0) {
                    updateSelectionText(0,0)
                    // The illustrated empty view is used only when the package name is exactly
                    // "com.csxx.cleanmaster"; any other package name gets the default empty view.
                    if (requireContext().packageName == "com.csxx.cleanmaster") {
                        AdapterEmptyViews.setEmptyView(
                            requireContext(),
                            mAdapter,
                            Gravity.CENTER,
                            R.mipmap.ic_img_empty_simming,
                            "没有发现相关内容哦~"
                        )
                    } else {
                        AdapterEmptyViews.setDefaultEmptyView(
                            requireContext(),
                            mAdapter
                        )
                    }
                }else{
                    updateSelectionText(0, mList.size)
                }
            }
        }


        // The select-all toggle does nothing when the list is empty.
        requireBinding().ivCheck.setOnClickListener {
            if (mList.isNotEmpty()) {
                // The toggle's new state is copied to every item. The contains checks keep
                // selectedItems free of duplicates and skip removals for items that were never
                // selected.
                requireBinding().ivCheck.isSelected = !requireBinding().ivCheck.isSelected
                mList.forEach {
                    it.isSelect = requireBinding().ivCheck.isSelected
                    if (it.isSelect) {
                        if (!selectedItems.contains(it)) {
                            selectedItems.add(it)
                        }
                    } else {
                        if (selectedItems.contains(it)) {
                            selectedItems.remove(it)
                        }
                    }

                }
                mAdapter.notifyDataSetChanged()
                updateSelectionText(selectedItems.size, mList.size)
            }
        }
        requireBinding().button.setOnClickListener {
            // The deletion body runs in the dialog callback, so nothing is removed until the user
            // confirms.
            DialogUtils.showTitledDialog(requireActivity(), "是否要删除已选的apk文件？(并不会影响已安装应用)") {
                if (requireContext() != null) {
                    // An explicit iterator lets items be removed from mList during the walk
                    // without a ConcurrentModificationException.
                    val iterator = mList.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.isSelect) {
                            // The entry leaves the list before FileUtils.clearFile deletes its
                            // file.
                            iterator.remove()
                            updateSelectionText(0, mList.size)
                            FileUtils.clearFile(requireContext(), File(item.filePath))
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    // Every selected item has just been removed, so both the selection list and
                    // the select-all toggle are reset.
                    selectedItems.clear()
                    AdLoaders.loadInterstitialAd(activity = requireActivity())
                    requireBinding().ivCheck.isSelected = false
                    ToastUtils.showShort("删除成功")
                    if (mList.isEmpty()) {
                        AdapterEmptyViews.setDefaultEmptyView(requireContext(), mAdapter)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Formats the label as selected count slash total; for example, (2, 5) gives "已选: 2/5".
     */
    fun updateSelectionText(selectedCount: Int, totalCount: Int) {
        requireBinding().textView.text =
            "已选: $selectedCount" + "/" + totalCount
    }

    private val selectedPosition = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled here. RESULT_OK shows a success toast and removes the row
        // at selectedPosition from both mList and the adapter, while any other result only shows a
        // failure toast. The super call runs for every request code.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showShort("卸载成功")
                mList.removeAt(selectedPosition)
                mAdapter.notifyItemRemoved(selectedPosition)
            } else {
                ToastUtils.showShort("卸载失败")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** Opens [apk] with the system installer once the install dialog is confirmed. */
    class OpenApkFileAction(private val apk: ApkInfo, private val fragment: UninstalledApkListFragment) : () -> Unit {
        /**
         * Builds the same installer intent as the name-click handler and combines the new-task and
         * read-URI flags with or, but it does not check first whether the file exists or is
         * readable.
         */
        override fun invoke() {
            val ctx = fragment.requireContext()
            val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileProvider", File(apk.filePath))
            fragment.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
