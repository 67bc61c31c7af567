/*
 * Scans external storage for large files and lets the user select, open or delete them. initView
 * shows a loading dialog and runs FileUtils.listLargeFiles on Dispatchers.IO. Each regular file
 * becomes a BigFileBean in bigFiles, and then message 1 is posted so onHandleMessage refreshes the
 * list and shows either the clear button or an empty view. Selection is kept in each bean's
 * isSelect flag. Row child clicks, the select-all icon and the BigFileListener callbacks all
 * toggle it, and DeleteSelectedAction removes deleted beans from bigFiles.
 */
package com.jallenia.clear.ui.activity

import android.os.Environment
import android.os.Message
import android.view.View
import android.widget.ImageView
import ad.core.AdLoaders
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.BigFileAdapter
import com.jallenia.clear.bean.BigFileBean
import com.jallenia.clear.databinding.ActivityBigFileClearBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import app.util.AdapterEmptyViews
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import toast.ToastUtil
import java.io.File

class BigFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityBigFileClearBinding>() ,BigFileAdapter.BigFileListener{

    companion object {
        const val flagNone = 0
    }

    //文件列表
    val bigFiles = mutableListOf<BigFileBean>()
    private var loadingDialog: LoadingDialog? =
        null
    /**
     * Starts as a placeholder built with null; initView replaces it with an adapter over bigFiles.
     */
    var fileAdapter = BigFileAdapter(null)
    /**
     * Limits the interstitial request in onResume to the first resume only.
     */
    private var hasLoaded=false
    override fun onSelect(item:BigFileBean) {
        item.isSelect = !item.isSelect
        // Only the changed row is redrawn; its position is found with indexOf in the adapter's
        // data.
        fileAdapter.notifyItemChanged(fileAdapter.data.indexOf(item))
    }
    //判断是否全选了
    override fun onOpen(item: BigFileBean) {
        // Starts as true and is set to false by any unselected bean. With bigFiles empty it stays
        // true, so the select-all icon shows as selected.
        var isListIsAllSelected=true
        bigFiles.forEach {
            if (!it.isSelect){
                isListIsAllSelected=false
            }
        }
        binding.ivAllSelected.isSelected=isListIsAllSelected
        com.didichuxing.doraemonkit.util.LogUtils.d("是否全选$isListIsAllSelected")
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_big_file_clear
    }
    override fun initView() {
        //加载中弹框
        loadingDialog = LoadingDialog(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        launch {
            loadingDialog?.show()
            // async(...).await() suspends this coroutine, without blocking the main thread, while
            // listLargeFiles scans from the storage root.
            val files = async(Dispatchers.IO){
                val sd =  Environment.getExternalStorageDirectory().path
                FileUtils.listLargeFiles(sd)
            }.await()
            files.forEach {
                if (it.isFile){
                    // The extension is taken from the last dot in the full path, dot included. For
                    // example, /sdcard/a.mp4 gives ".mp4", and a path with no dot gives "".
                    val beginIndex = it.absolutePath.lastIndexOf(".")
                    val type=if (beginIndex >= 0) it.absolutePath.substring(beginIndex) else ""
                    bigFiles += BigFileBean(
                        false,
                        it.name,
                        it.absolutePath,
                        it.length(),
                        it.lastModified(),
                        type
                    )
                    com.didichuxing.doraemonkit.util.LogUtils.d("文件==="+it.name+"-----"+it.length()+"-----"+it.lastModified()+"--"+type)
                }
            }
            // A delay of 0 still goes through the handler queue, so the dialog is dismissed before
            // onHandleMessage runs the refresh.
            mHandler.sendEmptyMessageDelayed(1, 0)
            loadingDialog?.dismiss()
        }

        fileAdapter = BigFileAdapter(bigFiles)
        // Child clicks on iv_selector flip that row's selection directly by position.
        fileAdapter.addChildClickViewIds(R.id.iv_selector)
        fileAdapter.listener=this@BigFileClearActivity
        fileAdapter.setOnItemChildClickListener { _, view, position ->
            val item = fileAdapter.data[position]
            item.isSelect = !item.isSelect
            fileAdapter.notifyItemChanged(position)

        }
        fileAdapter.setOnItemClickListener { _, view, position ->
            if (fileAdapter.data.isNullOrEmpty()) return@setOnItemClickListener
            // Tapping the row body opens that file through FileUtils.openFile.
            val filrBean = fileAdapter.data[position]
            val file = File(filrBean.filePath)
            FileUtils.openFile(this, file)
        }
        with(binding){
            rcvFile.adapter=fileAdapter
            ivBack.setOnClickListener {
                finish()
            }
            ivAllSelected.setOnClickListener { ivS ->
                ivS.isSelected=!ivS.isSelected
                if(bigFiles.isNotEmpty()){
                    bigFiles.forEach {
                        it.isSelect=ivS.isSelected
                    }
                    fileAdapter.notifyDataSetChanged()
                }
            }
            btnClear.setOnClickListener {
                DeleteSelectedAction(this@BigFileClearActivity).invoke()
            }
        }

    }
    override fun onHandleMessage(msg: Message): Boolean {
        // Only message 1 is handled. The button is GONE when the list is empty and VISIBLE
        // otherwise.
        if (msg.what == 1) {
            fileAdapter.notifyDataSetChanged()
            if (bigFiles.size < 1) {
                binding.btnClear.visibility = View.GONE
            } else {
                binding.btnClear.visibility = View.VISIBLE
            }
            if (bigFiles.size == 0) {
                AdapterEmptyViews.setEmptyView(
                    this,
                    fileAdapter,
                    17,
                    R.mipmap.ic_img_empty_simming,
                    "没有发现相关内容哦~"
                )

            }
        }
        return false
    }

    /**
     * Deletes every selected file and drops each one that is gone from bigFiles through the
     * iterator's remove, which allows removal during the walk.
     */
    class DeleteSelectedAction(private val activity: BigFileClearActivity) :
        () -> Unit {
        override fun invoke() {
            // Inside with(activity), bigFiles, binding, fileAdapter and this all refer to the
            // activity.
            with(activity) {
                var allDeleted = true
                with(bigFiles.iterator()) {
                    while (hasNext()) {
                        val item = next()
                        if (item.isSelect) {
                            val file = File(item.filePath)
                            // A file counts as gone if delete succeeds or if it no longer exists.
                            // Otherwise the bean stays in the list and allDeleted becomes false.
                            if (file.delete() || !file.exists()) {
                                remove()
                            } else {
                                allDeleted = false
                            }
                        }
                        // This is checked on every step of the walk, so the empty view appears as
                        // soon as the last bean is removed.
                        if (bigFiles.size == 0) {
                            binding.btnClear.visibility = View.INVISIBLE
                            AdapterEmptyViews.setEmptyView(
                                activity,
                                fileAdapter,
                                17,
                                R.mipmap.ic_img_empty_simming,
                                "没有发现相关内容哦~"
                            )
                        }
                    }
                }
                fileAdapter.notifyDataSetChanged()
                // The toast shows only when no selected file was left behind. With nothing
                // selected, allDeleted stays true and the toast still shows.
                if (allDeleted) ToastUtil.show("删除成功")
                AdLoaders.loadInterstitialAd(this)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // hasLoaded limits this interstitial to the first resume, while BaseAdActivity's onResume
        // logic still runs on every resume.
        if (!hasLoaded){
            hasLoaded=true
            AdLoaders.loadInterstitialAd(this@BigFileClearActivity)
        }
    }

}
