/*
 * Walks external storage recursively on an IO dispatcher and collects every directory whose
 * listing is readable and empty, showing each one pre-selected. scanForEmptyFolders bumps the size
 * counter on the IO thread and switches to Main to add each path to storagePathList and to the
 * adapter's selected collection, so the list grows while the scan runs. Tapping a row toggles its
 * selection. The clean button stores the selected paths as JSON under "empty_folder", opens
 * RootCleanActivity with their count and closes this screen.
 */
package com.jallenia.clear.ui.activity

import android.os.Environment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityKeyEmptyFolderScanBinding
import com.jallenia.clear.ui.adapter.KeyEmptyFolderCleanAdapter
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.csxx.cleanmaster.R
import cache.CacheStore
import click.setDebounceClick
import ad.core.AdLoaders

class KeyEmptyFolderScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityKeyEmptyFolderScanBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val storagePath by lazy {
        Environment.getExternalStorageDirectory().toString()
    }

    /**
     * Handed to the adapter when it is built, and appended to only on the main thread during the
     * scan.
     */
    private val storagePathList by lazy {
        ArrayList<String>()
    }

    /**
     * Incremented on the IO thread for each empty folder and emitted once, after the whole scan
     * finishes.
     */
    private var size = 0

    /** The empty folders found so far and their count (the scan helpers' names). */
    val emptyFolderPaths: ArrayList<String> get() = storagePathList
    val emptyFolderCount: Int get() = size


    private val emptyFolderCleanAdapter by lazy {
        KeyEmptyFolderCleanAdapter(storagePathList)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_key_empty_folder_scan
    }

    override fun initView() {
        AdLoaders.loadInterstitialAd(this)

        binding.ivBack.setDebounceClick(2000L) {
            finish()
        }
        binding.rvRootFile.layoutManager = LinearLayoutManager(this)
        binding.rvRootFile.adapter = getAdapter()
        // Adds the tapped path to the selected collection or removes it, and redraws only that
        // row.
        getAdapter().setOnItemClickListener { _, _, position ->
            // 点击切换文件夹的选中状态
            val path = getAdapter().data[position]
            if (getAdapter().selected.contains(path)) {
                getAdapter().selected.remove(path)
            } else {
                getAdapter().selected.add(path)
            }
            getAdapter().notifyItemChanged(position)
        }
        // flowOn runs the scan and the emit on IO, while onEach runs in the lifecycleScope
        // collector, so the final redraw comes after the last folder is added; catch swallows any
        // exception, and folders found before it stay listed.
        flow {
            scanForEmptyFolders(File(storagePath))
            emit(size)
        }.flowOn(Dispatchers.IO)
            .onEach {
                getAdapter().notifyDataSetChanged()
            }.catch {
                // 扫描异常时直接结束
            }.launchIn(lifecycleScope)

        binding.stvClean.setDebounceClick(2000L) {
            val gson = Gson()
            val toJson = gson.toJson(getAdapter().selected)

            CacheStore.put("empty_folder",toJson)
            // The count is read before the clear() calls below, so it matches the paths just
            // serialized into CacheStore.
            RootCleanActivity.start(this, "空文件夹清理", 2, getAdapter().selected.size, "lottie_anim_empty_clean.json")
            finish()
            getAdapter().selected.clear()
            getAdapter().data.clear()
            getAdapter().notifyDataSetChanged()
        }
    }

    fun getAdapter(): KeyEmptyFolderCleanAdapter {
        return emptyFolderCleanAdapter
    }


    /**
     * Depth-first: a directory with no entries is counted and the walk stops there, otherwise each
     * child directory is scanned and files are ignored. A parent holding only an empty subfolder
     * is not itself empty, so /a containing only /a/b records just /a/b and size becomes 1. An
     * unreadable folder gives a null listing and is neither counted nor entered.
     */
    suspend fun scanForEmptyFolders(folder: File) {
        // 判断是否是文件夹
        if (!folder.isDirectory) {
            return
        }

        // 获取文件夹内的所有文件和文件夹
        val children = folder.listFiles()

        // 如果文件夹内没有文件，则说明是空文件夹（无法读取的文件夹不算）
        if (children != null && children.isEmpty()) {

            // 空文件夹数量加一
            size++
            withContext(Dispatchers.Main){
                // 将空文件夹添加到列表中
                storagePathList.add(folder.path)
                // Every folder found starts selected, so pressing clean without any taps acts on
                // all of them.
                getAdapter().selected.add(folder.path)
                getAdapter().notifyDataSetChanged()
            }
            return
        }

        // 递归扫描子文件夹
        for (child in children ?: return) {
            if (child.isDirectory) {
                scanForEmptyFolders(child)
            }
        }
    }
}
