/*
 * Shows the cached list of scanned junk files with a size total and lets the user choose which
 * files count toward the total. initView starts one coroutine: on the IO dispatcher it reads the
 * "CLEAR_KEY" cache and copies icons from the "APP_KEY" cache, then fills the adapter on the main
 * thread. selectedIndexes holds the adapter positions of selected rows. Both the per-row toggle
 * and the select-all button change it, recompute pendingSize and rewrite the two size labels. The
 * clear button only closes the screen.
 */
package com.jallenia.clear.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.TrashDetailAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityTrashDetailBinding
import com.jallenia.clear.view.weight.LoadingDialog
import format.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.AdapterEmptyViews
import app.util.ObservableManager

class TrashDetailActivity : BaseAdActivity<BaseViewModel<*>, ActivityTrashDetailBinding>() {

    /**
     * List handed to the adapter. It is assigned inside initView's coroutine, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fileList: MutableList<FileBean>

    lateinit var trashAdapter: TrashDetailAdapter

    /**
     * Sum of fileSize over every loaded file. It stops changing once loading ends and is reused as
     * the select-all amount.
     */
    var totalSize: Long = 0
    /**
     * Size of the currently selected files, recomputed from scratch on each selection change.
     */
    var pendingSize: Long = 0

    private var loadingDialog: LoadingDialog? = null

    /**
     * Starts with every position, because loading marks every file selected.
     */
    val selectedIndexes = ArrayList<Int>()

    override fun getLayoutId(): Int {
        return R.layout.activity_trash_detail
    }

    override fun initView() {
        loadingDialog = LoadingDialog(this)
        launch {
            loadingDialog?.show()
            // Every app is checked against every file path, so the work grows with the file count
            // times the app count.
            var fileData = async(Dispatchers.IO) {
                val clearList = ObservableManager.instance.getCachedList("CLEAR_KEY")
                // Give each cached file the icon of the installed app whose package name its path contains
                ObservableManager.instance.getCachedList("APP_KEY")
                    .forEach {
                        for (bean in clearList) {
                            // This is a substring test, so a package name that appears inside a
                            // longer path segment also matches. When several apps match, the last
                            // matching app in the list sets the icon.
                            if (bean.filePath.contains(it.apkPackageName)) {
                                bean.appIcoPath = it.appIcoPath
                            }
                        }
                    }
                clearList
            }
            // Suspends until the IO work returns the enriched list, so the title bar and adapter
            // are set up only after the cache read.
            var data = fileData.await()
            binding.titleBar.root.findViewById<TextView>(R.id.tv_title).text = "垃圾详情"

            binding.titleBar.root.findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener { finish() }

            fileList = ArrayList()
            trashAdapter = TrashDetailAdapter(fileList as ArrayList<FileBean>)
            binding.rcvTrash.adapter = trashAdapter

            // Items are appended on the main thread, and each insert is announced as it
            // happens.
            launch(Dispatchers.Main) {
                // For example, sizes 10, 20 and 30 give totalSize 60 and selectedIndexes 0, 1, 2.
                data.forEach {
                    it.isSelect = true
                    totalSize += it.fileSize
                    fileList.add(it)

                    // Returns the first equal entry, which is the one just added unless an earlier
                    // entry compares equal.
                    val index = fileList.indexOf(it)
                    selectedIndexes.add(index)
                    withContext(Dispatchers.Main) {
                        trashAdapter.notifyItemInserted(fileList.size - 1)
                    }
                }

                // Runs after the loop, so the labels show the full total and the dialog closes
                // only after every item is in.
                withContext(Dispatchers.Main) {
                    binding.btnClear.text =
                        "清理${if (totalSize > 0) FileSizeFormatter.format(2, totalSize) else "0.00MB"}"
                    binding.tvTotalSize.text =
                        "清理${if (totalSize > 0) FileSizeFormatter.format(2, totalSize) else "0.00MB"}"

                    loadingDialog?.dismiss()
                    binding.btnClear.setOnClickListener {
                        finish()
                    }

                    // An empty cache leaves no rows, so the list is replaced by the default empty
                    // view and a toast.
                    if (trashAdapter.data.size == 0) {
                        AdapterEmptyViews.setDefaultEmptyView(
                            this@TrashDetailActivity,
                            trashAdapter
                        )
                        showToast("无垃圾可清理")
                    }
                }
            }

            trashAdapter.addChildClickViewIds(R.id.iv_select)
            trashAdapter.setOnItemChildClickListener { _, view, position ->
                val selectedIndex = selectedIndexes.indexOf(position)
                if (selectedIndex != -1) {
                    // The item is already selected, so deselect it
                    selectedIndexes.removeAt(selectedIndex)
                    val isSelected = selectedIndexes.contains(position)
                    view.isSelected = isSelected
                } else {
                    // The item is not selected, so select it
                    selectedIndexes.add(position)
                    val isSelected = selectedIndexes.contains(position)
                    view.isSelected = isSelected
                }


                // With sizes 10, 20 and 30 all selected, tapping position 1 leaves indexes 0 and
                // 2, and pendingSize becomes 40.
                pendingSize = 0
                for (i in selectedIndexes) {
                    pendingSize += fileList[i].fileSize
                }

                binding.tvTotalSize.text =
                    "清理${if (pendingSize > 0) FileSizeFormatter.format(2, pendingSize) else "0.00MB"}"
                binding.btnClear.text =
                    "清理${if (pendingSize > 0) FileSizeFormatter.format(2, pendingSize) else "0.00MB"}"

            }

            binding.ivSelect.setOnClickListener {
                binding.ivSelect.isSelected = !binding.ivSelect.isSelected
                selectedIndexes.clear()
                selectedIndexes.trimToSize()
                // Switching on adds every adapter position. pendingSize then takes totalSize
                // directly instead of summing.
                trashAdapter.data.forEachIndexed { index, _ ->
                    when (binding.ivSelect.isSelected) {
                        true -> {
                            selectedIndexes.add(index)
                        }

                        false -> {
                            selectedIndexes.remove(index)
                        }
                    }
                }

                pendingSize = if (binding.ivSelect.isSelected) totalSize else 0
                binding.tvTotalSize.text =
                    "清理${if (pendingSize > 0) FileSizeFormatter.format(2, pendingSize) else "0.00MB"}"
                binding.btnClear.text =
                    "清理${if (pendingSize > 0) FileSizeFormatter.format(2, pendingSize) else "0.00MB"}"
                // Full refresh so every row is rebound after the bulk change.
                trashAdapter.notifyDataSetChanged()
            }

            // Starts selected to match the all-selected state that loading sets up.
            binding.ivSelect.isSelected = true

            // This runs before the loading loop finishes, so totalSize is usually still 0 here. The
            // labels are overwritten once loading completes.
            binding.tvTotalSize.text =
                if (totalSize > 0) FileSizeFormatter.format(2, totalSize) else "0.00MB"
            binding.btnClear.text =
                "清理${if (totalSize > 0) FileSizeFormatter.format(2, totalSize) else "0.00MB"}"

            binding.rv.startRipple()
        }


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
