/*
 * Runs one of two cleanup modes chosen by the "launch_type" extra, each as a flow collected in
 * lifecycleScope. Mode 1 deletes cached root paths and reports progress as a size. Mode 2 deletes
 * empty folders and reports a count. The steps inside each flow and at completion are delegated to
 * helpers that receive this activity. Inputs come from intent extras set by Launcher.start and
 * from CacheStore values read lazily on first access. The running Job is kept so onDestroy can
 * cancel it.
 */
package com.jallenia.clear.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import ad.core.AdLoaders
import app.clear.callbacks.DeleteRootCacheFlow
import app.clear.callbacks.EmptyFolderDeleteCoroutine
import app.clear.callbacks.ProgressUpdateJob
import app.clear.callbacks.RootCleanCountCoroutine
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityRootCleanBinding
import com.csxx.cleanmaster.R
import com.google.gson.Gson
import cache.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.text.DecimalFormat

class RootCleanActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityRootCleanBinding>() {
    /**
     * The extra keys written here must match those read by initView and the lazy properties below.
     * An empty lottieName means the layout's own animation is played.
     */
    companion object Launcher {
        fun start(
            context: Context,
            title: String,
            launchType: Int,
            cleanCount: Int,
            lottieName: String
        ) {
            val intent = Intent(context, RootCleanActivity::class.java)
            intent.putExtra("launch_type", launchType)
            intent.putExtra("clean_count", cleanCount)
            intent.putExtra("title", title)
            intent.putExtra("lottieName", lottieName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_root_clean
    }

    private var cleanJob: Job? = null

    override fun initView() {
        // 有待清理的数据时才加载广告
        if (getRootCleanLength() > 0 || getCleanCount() > 0) {
            AdLoaders.loadFeedAd(this, requireBinding().cleanAdContainer)
        }
        val title = intent.getStringExtra("title") ?: ""
        requireBinding().tvTitle.text = title
        val lottieName = intent.getStringExtra("lottieName") ?: ""
        // With no name given, the animation already set on lv_root_clean is played. Otherwise the
        // named asset replaces it before playing.
        if (lottieName.isEmpty()) {
            requireBinding().root.findViewById<LottieAnimationView>(R.id.lv_root_clean)?.playAnimation()
        } else {
            requireBinding().root.findViewById<LottieAnimationView>(R.id.lv_root_clean)?.setAnimation(lottieName)
            requireBinding().root.findViewById<LottieAnimationView>(R.id.lv_root_clean)?.playAnimation()
        }
        // Any value other than 1 or 2, including the default -1, starts no flow.
        when (launchTypeLazy) {
            1 -> {
                requireBinding().tvUnit.visibility = View.VISIBLE
                // cleanSize is still 0 at this point, so the display starts at "0" B until the
                // progress step changes it.
                displaySize(cleanSize)
                val pathList = rootCleanPathsLazy.value
                val cleanRootSize = pathList.size
                // Only the path count is passed in. The IO-dispatched flow emits Long values that
                // the progress step receives on the collecting context, and completion runs
                // whether the flow ends, fails or is cancelled. Without catch here, an exception
                // in this flow reaches lifecycleScope.
                cleanJob = flow<Long> { DeleteRootCacheFlow(this@RootCleanActivity, cleanRootSize) }
                    .flowOn(Dispatchers.IO)
                    .onEach { ProgressUpdateJob(this@RootCleanActivity, it) }
                    .onCompletion { deleteRootCacheFileCoroutine() }
                    .launchIn(lifecycleScope)
            }

            2 -> {
                requireBinding().tvUnit.visibility = View.GONE
                requireBinding().llLoading.visibility = View.GONE
                requireBinding().tvNumber.visibility = View.GONE
                requireBinding().layoutCleanCount.visibility = View.VISIBLE
                requireBinding().tvNumber.text = getCleanCount().toString()
                // 记录清理开始时间
                startTime = System.currentTimeMillis()
                // Emitted Int values go to the count step. catch comes after onCompletion, so
                // completion still runs before the error is swallowed.
                cleanJob = flow<Int> { EmptyFolderDeleteCoroutine(this@RootCleanActivity) }
                    .flowOn(Dispatchers.IO)
                    .onEach { RootCleanCountCoroutine(this@RootCleanActivity, it) }
                    .onCompletion { deleteEmptyFolderCoroutine() }
                    .catch {
                        // 异常不做处理
                    }
                    .launchIn(lifecycleScope)
            }
        }
    }

    /**
     * Picks the largest unit under which size stays below 1024 and formats it to two decimals. For
     * example, 1536 becomes "1.50" KB and 500 becomes "500.00" B, while 0 alone shows as a bare
     * "0".
     */
    fun displaySize(size: Long) {
        val df = DecimalFormat("0.00")
        if (size == 0L) {
            requireBinding().tvNumber.text = "0"
            requireBinding().tvUnit.text = "B"
            return
        }
        if (size < 1024) {
            requireBinding().tvNumber.text = df.format(size.toDouble())
            requireBinding().tvUnit.text = "B"
        } else if (size < 1024 * 1024) {
            requireBinding().tvNumber.text = df.format((size.toDouble() / 1024))
            requireBinding().tvUnit.text = "KB"
        } else if (size < 1024 * 1024 * 1024) {
            requireBinding().tvNumber.text = df.format((size.toDouble() / (1024 * 1024)))
            requireBinding().tvUnit.text = "MB"
        } else {
            requireBinding().tvNumber.text = df.format((size.toDouble() / (1024 * 1024 * 1024)))
            requireBinding().tvUnit.text = "GB"
        }
    }

    /**
     * Dropping the reference after cancelling leaves no stale Job for later code to touch.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleanJob?.cancel()
        cleanJob = null
    }

    /**
     * The -1 default makes initView skip both modes when the extra is absent.
     */
    private val launchTypeLazy by lazy { intent.getIntExtra("launch_type", -1) }
    fun getCleanCount(): Int {
        return cleanCountLazy
    }

    private val cleanCountLazy by lazy { intent.getIntExtra("clean_count", 0) }
    var startTime = 0L

    fun getRootCleanLength(): Long {
        return rootCleanLengthLazy
    }


    /**
     * 获取RootCleanLength
     */
    private val rootCleanLengthLazy by lazy(RootCleanLengthLoader)
    /**
     * 获取RootCleanPaths
     */
    val rootCleanPathsLazy = lazy(RootCleanPathLoader)

    private object RootCleanLengthLoader : () -> Long {
        override fun invoke(): Long {
            // The stored value is cast to Long, so a value saved under this key as another type
            // throws here.
            return CacheStore.get("root_clean_length", 0L) as Long
        }
    }

    /**
     * 获取RootCleanPath
     */
    private object RootCleanPathLoader : () -> ArrayList<String> {
        override fun invoke(): ArrayList<String> {
            val json =
                CacheStore.get("root_clean_path", "") as String
            // A missing or empty entry yields an empty list without calling Gson. The !! throws if
            // Gson returns null for the stored text.
            return if (json.isEmpty()) {
                arrayListOf()
            } else {
                Gson().fromJson<ArrayList<String>>(json, rootScanListToken.type)!!
            }
        }
    }

    var cleanSize = 0L

    /**
     * 获取EmptyFolder
     */
    private object EmptyFolderLoader : () -> ArrayList<String> {
        /**
         * This reads the "empty_folder" key the same way as the root path loader, using
         * rootCleanListToken.
         */
        override fun invoke(): ArrayList<String> {
            val json =
                CacheStore.get("empty_folder", "") as String
            return if (json.isEmpty()) {
                arrayListOf()
            } else {
                Gson().fromJson<ArrayList<String>>(json, rootCleanListToken.type)!!
            }
        }
    }
    val emptyFolderLazy = lazy(EmptyFolderLoader)
}
