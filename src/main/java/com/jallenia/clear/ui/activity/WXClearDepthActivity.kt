/*
 * Runs a deep-clean screen. initView builds a two-column grid and a looping background animation,
 * then sends message 0 to a main-looper handler backed by WxClearDepthHandler. A scan needs two
 * grants in a fixed order: storage first, then access to a document tree. CacheScanner.startScan
 * runs only after both succeed, and it receives cacheKeyMap, the shared handler and a
 * WXResultStore. The CleanItem entries in itemMap and the header text are updated through
 * updateItemSize, markItemsNotFound, showTotalSize and hideLoadingAnimation, which touch views and
 * so must run on the main thread.
 */
package com.jallenia.clear.ui.activity

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager

import kotlinx.coroutines.Job

import com.chad.library.adapter.base.BaseQuickAdapter
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.WxDepthClearAdapter
import com.jallenia.clear.databinding.ActivityWxclearDepthBinding
import com.jallenia.clear.util.AndroidDataPermissionContract
import com.jallenia.clear.util.StoragePermissionContract
import com.jallenia.clear.view.weight.LoadingDialog

import app.clear.callbacks.WXResultStore
import app.clear.callbacks.WxClearDepthHandler
import app.util.CacheScanner
import format.FileSizeFormatter
import model.CleanItem

import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

class WXClearDepthActivity : BaseAdActivity<BaseViewModel<*>, ActivityWxclearDepthBinding>() {
     val requestCode: Int = 112
     var totalCleanedSize: Long = 0L
     var adapter: WxDepthClearAdapter? =null
     /**
      * The only job onDestroy cancels; it holds whatever the tree-permission callback started, and
      * stays null until then.
      */
     var cleanJob: Job? = null

    /**
     * Null until initView runs.
     */
    var loadingDialog: LoadingDialog? = null
    val cacheMap = ConcurrentHashMap<String, List<*>>()
    val sizeMap = HashMap<String, Long>()
    val itemList = ArrayList<CleanItem>()

    val cacheKeyMap = mapOf(
        "WX_CACHE_KEY" to "",
        "WX_EMOJI_CACHE_KEY" to "",
        "WX_OTHER_CACHE_KEY" to "",
        "WX_SNS_CACHE_KEY" to "",
        "WX_FRIENDS_CACHE_KEY" to ""
    )

    /**
     * Must be registered during construction, because registerForActivityResult may not be called
     * once the activity is started. This launcher is private and is launched only from the storage
     * callback, so the scan can start only after both grants.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private val androidDataPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        AndroidDataPermissionContract(this)
    ) { isAndroidXGranted ->
        if (isAndroidXGranted) {
            // Kept so onDestroy can cancel it; stays null if either permission is
            // refused.
            cleanJob = CacheScanner.startScan(
                1, this, cacheKeyMap, handler,
                WXResultStore(this)
            )
        } else {
            // On refusal nothing is scanned, cleanJob keeps its previous value, and the grid stays
            // in its loading state.
            Toast.makeText(this, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * First step of the permission chain; its success is the only path to the tree-access request.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        StoragePermissionContract()
    ) { isGranted ->
        if (isGranted) {
            // The argument is the document tree URI of one app folder under Android/data, handed
            // to AndroidDataPermissionContract as its input.
            androidDataPermissionLauncher.launch("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mm")
        } else {
            Toast.makeText(this, "获取存储权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
    }

     /**
      * Built at field initialisation with the main looper, so every message WxClearDepthHandler
      * handles runs on the UI thread, even when the scan posts it from a background thread.
      */
     val handler = Handler(
        Looper.getMainLooper(),
        WxClearDepthHandler(this)
    )
     /**
      * Fixed set of six categories keyed by result key; updateItemSize ignores any key not listed
      * here, and an item whose itemView is still null is updated only in its model fields.
      */
     val itemMap = mapOf(
        Pair(
            "WX_CHAT_IMAGE_KEY",
            CleanItem(
                R.mipmap.ic_qq_chat_image,
                "聊天图片",
                ""
            )
        ),
        Pair(
            "WX_IMAGE_KEY",
            CleanItem(
                R.mipmap.ic_wx_detap_poto,
                "图片",
                ""
            )
        ),
        Pair(
            "WX_MP4_KEY",
            CleanItem(
                R.mipmap.ic_qq_my_video,
                "视频",
                ""
            )
        ),
        Pair(
            "WX_MP3_KEY",
            CleanItem(
                R.mipmap.ic_qq_voice,
                "语音",
                ""
            )
        ),
        Pair(
            "WX_FILE_KEY",
            CleanItem(
                R.mipmap.ic_qq_file,
                "文件",
                ""
            )
        ),
        Pair(
            "WX_COLLECT_CACHE_KEY",
            CleanItem(
                R.mipmap.ic_wx_sc,
                "收藏",
                ""
            )
        )
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_wxclear_depth
    }

    override fun initView() {
        adapter =  WxDepthClearAdapter(R.layout.item_usable_clear_layout, itemList)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 2))
        adapter?.setOnItemClickListener(com.google.android.exoplayer2.source.hls.a_2(0, this))
        this.loadingDialog = LoadingDialog(this)
        val titleLayout = binding.titleLayout
        val layoutParams = titleLayout.layoutParams as LinearLayout.LayoutParams
        // Pushes the title below the status bar by using the system status_bar_height dimension as
        // the top margin; the cast requires the parent to be a LinearLayout.
        layoutParams.topMargin = Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        )
        titleLayout.layoutParams = layoutParams
        val sizeLayout = binding.sizeLayout
        val layoutParams2 = sizeLayout.layoutParams as LinearLayout.LayoutParams
        // Takes the same height off the size block, so the pair keeps its combined height; for
        // example, 600 px minus a 72 px status bar gives 528 px.
        layoutParams2.height -= Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        )
        sizeLayout.layoutParams = layoutParams2
        // An empty listener still makes the root clickable, so taps on the root are consumed
        // instead of reaching views behind it.
        binding.rootFrame.setOnClickListener { }
        binding.bgAnimationView.setAnimation("lottie_depth_qq_wx.json")
        // Loops until hideLoadingAnimation cancels it.
        binding.bgAnimationView.setRepeatCount(ValueAnimator.INFINITE)
        // Starts the handler's work once the views above exist.
        handler.sendEmptyMessage(0)
    }

     /**
      * Only items whose row view is bound are changed; a null itemView is skipped silently.
      */
     fun markItemsNotFound() {
        for ((_, item) in itemMap) {
            val view = item.itemView
            if (view != null) {
                val tvSelectSize = view.findViewById<TextView>(R.id.tv_select_size)
                tvSelectSize.visibility = View.VISIBLE
                tvSelectSize.text = "未发现"
                view.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE
                val imageView = view.findViewById<ImageView>(R.id.item_iv_ico)
                val drawable = imageView.getDrawable()
                // Drawables from the same resource share state, so mutate stops the grey filter
                // from spreading to other uses of that icon.
                drawable.mutate()
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                drawable.colorFilter = ColorMatrixColorFilter(colorMatrix)
                imageView.setImageDrawable(drawable)
                view.findViewById<ProgressBar>(R.id.load_progressBar).visibility =
                    View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Stops a running scan before the activity goes, so it no longer posts to a destroyed
        // screen.
        if (cleanJob != null) cleanJob!!.cancel()
        super.onDestroy()
    }

     /**
      * Splits the formatted size into number and unit by taking the last characters as the unit.
      * Below 1024 one character is taken, for example "512B" gives "B" and "512"; otherwise two
      * are taken, so "1.50MB" gives "MB" and "1.50". A negative size formats as 0 but still takes
      * the one-character branch.
      */
     fun showTotalSize(totalSize: Long) {
        val fileSize = FileSizeFormatter.formatSize(2, max(totalSize, 0L))
        if (totalSize < 1024L) {
            val str2 = fileSize.substring(fileSize.length - 1, fileSize.length)
            binding.clearUnitText.text = str2
            val str = fileSize.replace(str2, "")
            binding.clearSizeText.text = str
        } else {
            val str2 = fileSize.substring(fileSize.length - 2, fileSize.length)
            binding.clearUnitText.text = str2
            val str = fileSize.replace(str2, "")
            binding.clearSizeText.text = str
        }
    }

     /**
      * Sets status 0 and the new size on the item; a size of 0 or less shows the not-found text,
      * but unlike markItemsNotFound it keeps the select button visible and the icon in colour.
      */
     fun updateItemSize(size: Long, key: String) {
        if (itemMap.containsKey(key)) {
            val cleanItem = itemMap[key]
            cleanItem?.status = 0
            cleanItem?.size = size
            val view = cleanItem?.itemView
            if (view != null) {
                val tvSelectSize = view.findViewById<TextView>(R.id.tv_select_size)
                tvSelectSize.visibility = View.VISIBLE
                if (size > 0L) {
                    tvSelectSize.text = FileSizeFormatter.formatSize(1, max(size, 0L))
                } else {
                    tvSelectSize.text = "未发现"
                }
                view.findViewById<ImageView>(R.id.but_select).visibility =
                    View.VISIBLE
                view.findViewById<ProgressBar>(R.id.load_progressBar).visibility =
                    View.GONE
            }
        }
    }

     /**
      * The animation is cancelled every call; only the visibility change is skipped when the view
      * is already gone.
      */
     fun hideLoadingAnimation() {
        if (binding.bgAnimationView.getVisibility() != View.GONE) {
            binding.bgAnimationView.setVisibility(View.GONE)
        }
        binding.bgAnimationView.cancelAnimation()
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
