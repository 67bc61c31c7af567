/*
 * Shows cached document files in five types (doc, pdf, ppt, xls, txt) behind a row of tabs, and
 * lets the user select files of the shown type and delete them. currentType decides which pair of
 * lists getAllFiles and getSelectedFiles return, and the other methods reach the per-type lists
 * through those two calls. setupAdapter builds a fresh adapter over the current list and routes
 * its selection callback into the matching selected list. updateDeleteButton then shows the delete
 * bar with the selection's total size, or hides it. DeleteAction removes the selected files from
 * disk, clears the selection and calls setupAdapter to rebuild the list.
 */
package com.jallenia.clear.ui.activity

import android.text.format.Formatter
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.callbacks.MultiActionClickListener
import app.clear.callbacks.TabClickListener
import app.feedback.WallpaperDialogClickListener
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.DocumentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityDocumentBinding
import com.ralterix.android.tools.bmi.ClickDispatcher
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class DocumentActivity  : BaseAdActivity<BaseViewModel<*>, ActivityDocumentBinding>(){

    override fun getLayoutId(): Int =
        R.layout.activity_document

    /**
     * The three tab lists are filled in initVar in the same order as the typeNames keys, so index
     * 0 is the doc tab and index 4 is the txt tab.
     */
    var tabLayouts = arrayListOf<LinearLayout>()
    var tabTexts = arrayListOf<TextView>()
    var tabLines = arrayListOf<View>()

    /**
     * Keys 0 to 4 are tab positions. The values are the strings that currentType is compared
     * against.
     */
    val typeNames = hashMapOf(
        Pair(0, "doc"), Pair(1, "pdf"), Pair(2, "ppt"), Pair(3, "xls"),Pair(4,"txt")
    )

    /**
     * Each type keeps all its files here. The matching selected list below grows and shrinks
     * through the adapter's onItemSelect callback.
     */
    var docFiles = CopyOnWriteArrayList<FileBean>()
    var pdfFiles = CopyOnWriteArrayList<FileBean>()
    var pptFiles = CopyOnWriteArrayList<FileBean>()
    var xlsFiles = CopyOnWriteArrayList<FileBean>()
    var txtFiles = CopyOnWriteArrayList<FileBean>()
    var docSelected = CopyOnWriteArrayList<FileBean>()
    var pdfSelected = CopyOnWriteArrayList<FileBean>()
    var pptSelected = CopyOnWriteArrayList<FileBean>()
    var xlsSelected = CopyOnWriteArrayList<FileBean>()
    var txtSelected = CopyOnWriteArrayList<FileBean>()

    /**
     * typeNames[0] is "doc", so the screen starts on the doc lists. The lookup returns a nullable
     * String, and toString turns it into a plain one.
     */
    var currentType = typeNames[0].toString()

    /**
     * setupAdapter replaces this with a new adapter each time it runs, and DeleteAction reaches
     * the current one through this field.
     */
    var adapter =  DocumentAdapter(null)
    /**
     * The listener loop in initView reads tabLayouts, so these lists must be filled before that
     * loop runs, or no tab gets a click listener.
     */
    override fun initVar() {
        tabLayouts = arrayListOf(
            mBinding.llDocBtn,
            mBinding.llPdfBtn,
            mBinding.llPptBtn,
            mBinding.llXlsBtn,
            mBinding.llTxtBtn
        )

        tabTexts = arrayListOf(
            mBinding.tvDocText,
            mBinding.tvPdfText,
            mBinding.tvPptText,
            mBinding.tvXlsText,
            mBinding.tvTxtText
        )

        tabLines = arrayListOf(
            mBinding.viewDocLine,
            mBinding.viewPdfLine,
            mBinding.viewPptLine,
            mBinding.viewXlsLine,
            mBinding.viewTxtLine
        )
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(WallpaperDialogClickListener(3, this))

        findViewById<TextView>(R.id.tv_title).text = "文档"

        // isSelect is reset on every cached entry so the screen opens with nothing ticked, which
        // matches the selected lists starting empty.
        docFiles = ObservableManager.instance.getCachedList("DOC_KEY")
        docFiles.forEach {
            it.isSelect = false
        }

        pdfFiles = ObservableManager.instance.getCachedList("PDF_KEY")
        pdfFiles.forEach {
            it.isSelect = false
        }

        pptFiles = ObservableManager.instance.getCachedList("PPT_KEY")
        pptFiles.forEach {
            it.isSelect = false
        }

        xlsFiles = ObservableManager.instance.getCachedList("XLS_KEY")
        xlsFiles.forEach {
            it.isSelect = false
        }

        txtFiles = ObservableManager.instance.getCachedList("TXT_KEY")
        txtFiles.forEach {
            it.isSelect = false
        }

        // Each tab's listener is given its own position, which is the same number as its key in
        // typeNames.
        for ((index, button) in tabLayouts.withIndex()) {
            button.setOnClickListener(TabClickListener(this@DocumentActivity, index))
        }

        // This fires the listener set in the loop above, so it has to come after that loop.
        mBinding.llDocBtn.callOnClick()
        mBinding.cbSelectAll.setOnClickListener(MultiActionClickListener(0, this))
        mBinding.tvDelete.setOnClickListener(ClickDispatcher(2, this))
    }

    /**
     * The checks run one after another rather than as else-if. A currentType that matches none of
     * the names falls back to docSelected.
     */
    fun getSelectedFiles(): CopyOnWriteArrayList<FileBean> {
        var list = docSelected
        if (currentType == typeNames[1]) {
            list = pdfSelected
        }
        if (currentType == typeNames[2]) {
            list = pptSelected
        }
        if (currentType == typeNames[3]) {
            list = xlsSelected
        }
        if (currentType == typeNames[4]) {
            list = txtSelected
        }
        return list
    }

    /**
     * This uses the same matching as getSelectedFiles, so for any currentType the two results
     * belong to the same type. An unmatched type returns docFiles.
     */
    fun getAllFiles(): CopyOnWriteArrayList<FileBean> {
        var list = docFiles
        if (currentType == typeNames[1]) {
            list = pdfFiles
        }
        if (currentType == typeNames[2]) {
            list = pptFiles
        }
        if (currentType == typeNames[3]) {
            list = xlsFiles
        }
        if (currentType == typeNames[4]) {
            list = txtFiles
        }
        return list
    }

    /**
     * Each call makes a new adapter and a new layout manager over the current type's list. The
     * empty view is attached only when that list has no entries.
     */
    fun setupAdapter() {
        var currentList = getAllFiles()
        mBinding.rvFiles.visibility = View.VISIBLE
        adapter = DocumentAdapter(currentList)
        mBinding.rvFiles.layoutManager = LinearLayoutManager(this@DocumentActivity)
        mBinding.rvFiles.adapter = adapter
        if (currentList.size <= 0) {
            AdapterEmptyViews.setEmptyView(
                this@DocumentActivity,
                adapter,
                Gravity.CENTER,
                R.mipmap.img_empty,
                "没有发现相关内容哦~"
            )
        }
        adapter.listener = object : DocumentAdapter.FileActionListener {
            override fun onItemSelect(item: FileBean) {
                // The item's isSelect value decides the branch. A ticked item is appended to the
                // current type's selected list, and an unticked one is filtered out by filePath.
                if (item.isSelect) {
                    if (currentType == typeNames[0]) {
                        docSelected.add(item)
                    }
                    if (currentType == typeNames[1]) {
                        pdfSelected.add(item)
                    }
                    if (currentType == typeNames[2]) {
                        pptSelected.add(item)
                    }
                    if (currentType == typeNames[3]) {
                        xlsSelected.add(item)
                    }
                    if (currentType == typeNames[4]) {
                        txtSelected.add(item)
                    }
                } else {
                    if (currentType == typeNames[0]) {
                        // Deselecting builds a new list without every entry of that file path, so
                        // a reference from an earlier getSelectedFiles call no longer sees later
                        // changes.
                        docSelected = CopyOnWriteArrayList(docSelected.filter { docFile ->
                            docFile.filePath != item.filePath
                        })
                    }
                    if (currentType == typeNames[1]) {
                        pdfSelected = CopyOnWriteArrayList(pdfSelected.filter { docFile ->
                            docFile.filePath != item.filePath
                        })
                    }
                    if (currentType == typeNames[2]) {
                        pptSelected = CopyOnWriteArrayList(pptSelected.filter { docFile ->
                            docFile.filePath != item.filePath
                        })
                    }
                    if (currentType == typeNames[3]) {
                        xlsSelected = CopyOnWriteArrayList(xlsSelected.filter { docFile ->
                            docFile.filePath != item.filePath
                        })
                    }
                    if (currentType == typeNames[4]) {
                        txtSelected = CopyOnWriteArrayList(txtSelected.filter { docFile ->
                            docFile.filePath != item.filePath
                        })
                    }
                }
                // The bar is refreshed after every tick or untick so the size and the select-all
                // state follow the selection.
                updateDeleteButton()
            }

            override fun onItemClick(item: FileBean) {

            }
        }
        // Without this call the bar would keep the previous tab's state until the first tick.
        updateDeleteButton()
    }

    fun updateDeleteButton() {
        var list = getSelectedFiles()
        // An empty selection hides the whole delete bar.
        if (list.size <= 0) {
            mBinding.llDelete.visibility = View.GONE
        } else {
            var currentList = getAllFiles()
            // This compares counts only. For example, 3 of 3 files selected sets the select-all
            // box, and 2 of 3 clears it.
            mBinding.cbSelectAll.isSelected = currentList.size == list.size
            var totalSize: Long = 0
            // fileSize values are summed as Long, so 1024 + 2048 gives 3072. formatFileSize then
            // turns that into a short readable size for the label.
            list.forEach {
                totalSize += it.fileSize
            }
            mBinding.tvDelete.text = "删除${Formatter.formatFileSize(this@DocumentActivity, totalSize)}"
            mBinding.llDelete.visibility = View.VISIBLE
        }
    }

    // Deletes the selected files of the current type from disk and the list, then reloads it
    class DeleteAction(private val activity: DocumentActivity) : () -> Unit {
        /**
         * The selection is copied into batch first so the loop walks a fixed snapshot. When a
         * delete fails, return@forEach skips only that item: it is unticked and stays in the
         * adapter. Missing paths and non-file paths are removed from the adapter without touching
         * disk.
         */
        override fun invoke() {
            var list = activity.getSelectedFiles()
            val batch = ArrayList<FileBean>().apply { addAll(list) }
            batch.forEach { item ->
                val file = File(item.filePath)
                if (file.exists() && file.isFile) {
                    if (!file.delete()) {
                        item.isSelect = false
                        Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show()
                        return@forEach
                    }
                }
                activity.adapter.remove(item)
            }
            batch.clear()
            // list refers to the current type's selected list itself, so clearing it resets the
            // selection before setupAdapter rebuilds the list and the delete bar.
            list.clear()
            activity.setupAdapter()
        }
    }

    companion object {
        /**
         * Value 0 is the same index that typeNames gives to "doc".
         */
        const val INITIAL_TAB = 0
    }
}
