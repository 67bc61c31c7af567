/*
 * Shows audio FileBean items read from ObservableManager's cache under "MP3_KEY". The user can
 * tick items one by one or all at once, and a tapped file opens in an external audio player.
 * Loading runs once in initView. After a 400 ms delay the list is read and every item is
 * unselected, then the adapter and its listener are installed. allFiles and selectedFiles are the
 * shared state, and each selection change ends in setToolbarDelete, which redraws the toolbar from
 * those two lists.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.MusicAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMusicBinding
import com.gyf.immersionbar.ImmersionBar
import common.AppInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.feedback.ActivityClickListener
import app.util.AdapterEmptyViews
import app.util.ObservableManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Lists the cached audio files, lets the user select them, and deletes the selected files
 * (MusicDeleteTask).
 */
class MusicActivity : BaseAdActivity<BaseViewModel<*>, ActivityMusicBinding>() {

    /**
     * Makes the interstitial load in onResume happen on the first resume of this instance only.
     */
    private var hasResumed = false

    /**
     * Starts empty and is replaced by the cached list once loading finishes; the selection flags
     * live on its FileBean items.
     */
    var allFiles = CopyOnWriteArrayList<FileBean>()
    /**
     * Holds those FileBean objects of allFiles that are ticked; deselect and select-all replace
     * the list instead of clearing it.
     */
    var selectedFiles = CopyOnWriteArrayList<FileBean>()
    /**
     * A placeholder with no data until the coroutine in initView builds the real adapter, so a
     * select-all tap before loading reaches this empty instance.
     */
    var adapter = MusicAdapter(null)

    override fun getLayoutId(): Int {
        return R.layout.activity_music
    }

    override fun initView() {
        // The status bar font is darkened, and a shorter title is used, only when running under
        // this one package name.
        if (packageName == "com.csxm.cleanpunchy") {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                init()
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        if (packageName == "com.csxm.cleanpunchy") {
            findViewById<TextView>(R.id.tv_title).text = "音频"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "音乐管理"
        }
        // The read and the reset of isSelect run on Dispatchers.IO; the views are touched only
        // after withContext returns to the launching context.
        launch {
            delay(400)
            withContext(Dispatchers.IO) {
                allFiles = ObservableManager.instance.getCachedList("MP3_KEY")
                // 默认全部未选中
                allFiles.forEach { it.isSelect = false }
            }
            adapter = MusicAdapter(allFiles)
            binding.itemList.layoutManager = LinearLayoutManager(applicationContext)
            binding.itemList.adapter = adapter
            adapter.listener = object : MusicAdapter.MusicItemListener {
                override fun onItemClick(item: FileBean) {
                    // isSelect already holds the state after the tap. Deselecting matches by
                    // filePath, so only the tapped file leaves the selection.
                    if (item.isSelect) selectedFiles.add(item) else selectedFiles = CopyOnWriteArrayList(selectedFiles.filter { it.filePath != item.filePath })
                    setToolbarDelete()
                }

                override fun onItemSelect(item: FileBean) {
                    try {
                        // getUriForFile needs the authority packageName plus ".fileProvider" to
                        // match a declared provider, and the path must lie in that provider's
                        // roots, or it throws; the read grant lets the external player open the
                        // content URI.
                        startActivity(
                            Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(this@MusicActivity, packageName + ".fileProvider", File(item.filePath)), "audio/*")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        )
                    } catch (t: Throwable) {
                        // 没有可用的播放器时忽略
                    }
                }

            }
            // With files present, deleteButtonText shows the total count, while setToolbarDelete
            // writes the selected count and a slash into totalNumText; with none, the adapter gets
            // an empty view and the header is hidden.
            if (allFiles.size > 0) {
                binding.infoTitleLayout.visibility = View.VISIBLE
                binding.deleteButtonText.text = allFiles.size.toString()
            }else{
                AdapterEmptyViews.setEmptyView(AppInfoHelper.get(), adapter, 17, R.mipmap.img_empty, "没有发现相关内容哦~")
                binding.infoTitleLayout.visibility = View.GONE
            }

        }

        binding.allSelectedImage.setOnClickListener {
            // 全选/取消全选
            val selectAll = !binding.allSelectedImage.isSelected
            allFiles.forEach { it.isSelect = selectAll }
            // A copy is taken so the two lists stay separate objects that hold the same items.
            selectedFiles = if (selectAll) CopyOnWriteArrayList(allFiles) else CopyOnWriteArrayList()
            adapter.notifyDataSetChanged()
            setToolbarDelete()
        }

        binding.deleteNumText.setOnClickListener {
            // 从列表中移除已选中的音频
            val removeSelected: () -> Unit = {
                launch {
                    // Removal matches by filePath, as deselecting does.
                    // Afterwards the selection is always empty.
                    selectedFiles.forEach { selected ->
                        allFiles.removeAll { item -> item.filePath == selected.filePath }
                    }
                    selectedFiles = CopyOnWriteArrayList()
                    adapter.notifyDataSetChanged()
                    setToolbarDelete()
                }
            }
            ActivityClickListener(6, this@MusicActivity).onClick(it)
        }
    }

    fun setToolbarDelete() {
        binding.totalNumText.text = "${selectedFiles.size}/"

        if (allFiles.isEmpty()) {
            binding.infoTitleLayout.visibility = View.GONE
            AdapterEmptyViews.setEmptyView(AppInfoHelper.get(), adapter, 17, R.mipmap.img_empty, "没有发现相关内容哦~")

        }

        if (selectedFiles.size <= 0) {
            binding.bottomLayout.visibility = View.GONE
        } else {
            // Example: with 5 files and 5 selected the select-all mark is set; with 4 selected it
            // is cleared.
            binding.allSelectedImage.isSelected = allFiles.size == selectedFiles.size
            // Sums the byte sizes of the selected items; 1,500,000 and 500,000 give 2,000,000,
            // which Formatter turns into a readable size for the delete label.
            var fileSize = 0L
            selectedFiles.forEach {
                fileSize += it.fileSize
            }
            binding.deleteNumText.text =
                "删除${Formatter.formatFileSize(this@MusicActivity, fileSize)}"
            binding.bottomLayout.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

}
