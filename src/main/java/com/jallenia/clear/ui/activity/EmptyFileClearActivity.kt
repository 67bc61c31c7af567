/*
 * Scans external storage for empty folders, lists them for cleaning and then shows a result panel.
 * initView starts a flow whose body runs scamEmptyFolder on Dispatchers.IO. That scan appends to
 * emptyFolders and updates the count label on the main thread as each folder is found. When the
 * flow completes, the adapter is refreshed and either the "nothing to clean" result or the folder
 * list is shown. Item selection and the clean button go to listener objects built with this
 * activity and an int code. ShowResultAfterDelay later reports cleanedCount through showResult(1).
 */
package com.jallenia.clear.ui.activity

import app.clear.callbacks.RepeatFileSelectionListener
import ad.core.AdLoaders
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.EmptyFolderAdapter
import com.jallenia.clear.databinding.ActivityEmptyFileClearBinding
import com.csxx.cleanmaster.R
import com.didichuxing.doraemonkit.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.EmptyFolderModel
import java.io.File
import com.ralterix.android.tools.redenvelope.ActionClickListener

//空文件清理
class EmptyFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityEmptyFileClearBinding>() {
    var isCleaning = false
    var cleanedCount = 0
    var emptyFolderCount = 0
    val emptyFolders = arrayListOf<EmptyFolderModel>()
    /**
     * Placeholder built with null; initView replaces it with an adapter over emptyFolders before
     * the list is attached.
     */
    var adapter: EmptyFolderAdapter = EmptyFolderAdapter(null)
    private var hasLoggedResume = false //是否已经加载过插屏广告
    private val externalStorageDir by lazy() { Environment.getExternalStorageDirectory().toString() }
    override fun getLayoutId(): Int {
        return R.layout.activity_empty_file_clear
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        //扫描文件夹
        flow<Unit> {
            scamEmptyFolder(File(externalStorageDir))
        }
            .flowOn(Dispatchers.IO)
            .onCompletion {
                adapter.notifyDataSetChanged()
                if (emptyFolders.isEmpty()) {
                    showResult(0)
                } else {
                    binding.layoutScanAnim.visibility = View.GONE
                    binding.clResultView.visibility = View.VISIBLE
                }
            }.catch {
                it.printStackTrace()
            }
            .launchIn(lifecycleScope)

        // The adapter is built over the same list the scan appends to, so the notifyDataSetChanged
        // on completion shows everything collected.
        adapter = EmptyFolderAdapter(emptyFolders)
        adapter.addChildClickViewIds(R.id.iv_selector)
        adapter.setOnItemChildClickListener(RepeatFileSelectionListener(0, this))
        binding.rcvFolders.adapter = adapter

        binding.btnClean.setOnClickListener(ActionClickListener(this, 2))
        // Rescan finishes this screen and starts a new instance, so the list, the counters and
        // hasLoggedResume all start over.
        binding.ivReScan.setOnClickListener {
            finish()
            val intent = Intent(this, EmptyFileClearActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first onResume of this instance loads the interstitial; later resumes skip it.
        if (!hasLoggedResume) {
            hasLoggedResume = true
            AdLoaders.loadInterstitialAd(this)

        }
    }
    /**
     * Recurses depth-first: a non-directory returns at once, and a directory whose listing is null
     * or empty counts as empty. A folder holding only empty subfolders is not itself counted. For
     * /a holding empty /a/b and file x, only /a/b is added.
     */
    suspend fun scamEmptyFolder(folder: File) { //扫描空目录
        if (!folder.isDirectory) return
        val files = folder.listFiles()
        if (files != null && !files.isEmpty()) {
            // The folder is listed a second time here; a null result ends this branch without
            // recursing.
            val subFiles = folder.listFiles() ?: return
            for (file in subFiles) {
                if (file.isDirectory) {
                    scamEmptyFolder(file)
                }
            }
        } else {
            LogUtils.d("文件路径=====${folder.path}")
            emptyFolders.add(EmptyFolderModel(filePath = folder.path))
            emptyFolderCount++
            withContext(Dispatchers.Main) {
                // The scan runs on IO, so the label is switched to Main; it shows
                // emptyFolders.size, not emptyFolderCount.
                binding.tvTotalEmptyFolders.text = "${emptyFolders.size}个"
            }
        }
    }

    /** Runs after the clean: waits a fixed 2000 ms, then shows the cleaned-count result. */
    class ShowResultAfterDelay(private val activity: EmptyFileClearActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(2000)
            activity.showResult(1)
        }
    }

    /**
     * scanState 0 means the scan found nothing; any other value reports cleanedCount. Both the
     * scan animation and the list are hidden in favour of the no-animation panel, and a feed ad is
     * loaded into flAd2.
     */
    private fun showResult(scanState: Int) {
        binding.layoutScanAnim.visibility = View.GONE
        binding.clResultView.visibility = View.GONE
        binding.clNoAnim.visibility = View.VISIBLE
        if(scanState == 0){
            binding.tvResult.text = "手机很干净，暂无可清理文件夹"
        }else{
            binding.tvResult.text = "已清理${cleanedCount}个空文件夹"
        }
        binding.container.setBackgroundResource(R.drawable.gradient_file_scan_bg)
        AdLoaders.loadFeedAd(
            this@EmptyFileClearActivity,
            binding.flAd2,
        )
    }
}
