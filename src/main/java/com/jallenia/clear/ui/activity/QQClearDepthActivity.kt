/*
 * Drives a deep-clean screen that shows six file categories in a two-column grid, fills in each
 * category's size as a scan reports it, and totals the sizes the user selects. Scanning starts
 * only after two permission requests succeed in turn: storage first, then a document-tree grant,
 * whose result starts QqFileScanner with the main-thread handler and a ResultCallback.
 * Per-category results reach the views through updateItemSize, which looks items up in itemsByKey
 * by key. The scan job is kept in clearJob so that onDestroy can cancel it.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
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
import app.clear.callbacks.DepthMessageHandler
import app.clear.callbacks.ResultCallback
import app.clear.callbacks.itemClick
import kotlinx.coroutines.launch
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.QQDepthClearAdapter
import com.jallenia.clear.databinding.ActivityQqclearDepthBinding
import com.jallenia.clear.util.ClearUtils
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R
import app.feedback.ActivityClickListener
import format.FileSizeFormatter
import model.CleanItem
import app.util.QqFileScanner
import java.util.concurrent.ConcurrentHashMap

class QQClearDepthActivity : BaseAdActivity<BaseViewModel<*>,
    ActivityQqclearDepthBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Static entry point for recording one category's result. An unknown key is ignored.
         * Otherwise the item's status is reset to 0 and its size is stored before the view is
         * touched, so the data is updated even when no view is bound yet (itemView is null and the
         * method returns early).
         */
        @JvmStatic
        fun updateItemSize(activity: QQClearDepthActivity, key: String, size: Long) {
            if (activity.itemsByKey.containsKey(key)) {
                val cleanItem = activity.itemsByKey[key]
                cleanItem?.let { item ->
                    item.status = 0
                    item.size = size

                    val itemRootView = cleanItem?.itemView ?: return
                    itemRootView.findViewById<TextView>(R.id.tv_select_size).apply {
                        visibility = View.VISIBLE
                        // A size of zero or less shows the not-found label instead of a formatted
                        // size, so an empty category reads as not found rather than as 0 B.
                        if (size > 0) {
                            text = FileSizeFormatter.format(1, Math.max(size, 0L))
                        } else {
                            text = "未发现"
                        }
                    }
                    // Once a result exists the select button is shown and the per-item spinner is
                    // removed.
                    itemRootView.findViewById<ImageView>(R.id.but_select).visibility = View.VISIBLE
                    itemRootView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
                }
            }
        }
    }

    var totalSize: Long = 0L
    /**
     * Holds the scan job started by dirPermissionLauncher so that onDestroy can cancel it.
     */
    var clearJob: Job? = null
    var loadingDialog: LoadingDialog? = null
    var adapter: QQDepthClearAdapter?=null
    /** Request code of the DepthClearActivity opened from an item (as WXClearDepthActivity.requestCode). */
    val depthClearRequestCode: Int = 112
    val scanLimit = 110

    /**
     * ConcurrentHashMap, so it can be read and written from more than one thread without external
     * locking.
     */
    val resultCache = ConcurrentHashMap<String, List<*>>()

    val sizeByKey = hashMapOf<String, Long>()

    /**
     * Key map passed to QqFileScanner.scanQqFiles when the scan starts.
     */
    val cacheKeys: Map<String, String> = mapOf(
        "QQ_CACHE_KEY" to "",
        "QQ_IMAGE_PHOTO_CACHE_KEY" to "",
        "QQ_IMAGE_CACHE_KEY" to "",
    )

    /**
     * Fixed set of six categories, each with an icon and a label. It is the lookup table for
     * updateItemSize and markNotFound, and the click handler searches it in reverse, from item to
     * key.
     */
    val itemsByKey: Map<String, CleanItem> = mapOf(
        "QQ_CHAT_IMAGE_KEY" to CleanItem(
            R.mipmap.ic_qq_chat_image,
            "聊天图片",
            ""
        ),
        "QQ_SAVE_IMAGE_KEY" to CleanItem(
            R.mipmap.ic_qq_save_image,
            "保存的图片",
            ""
        ),
        "QQ_MP4_KEY" to CleanItem(
            R.mipmap.ic_qq_my_video,
            "视频",
            ""
        ),
        "QQ_MP3_KEY" to CleanItem(
            R.mipmap.ic_qq_voice,
            "语音",
            ""
        ),
        "QQ_FILE_KEY" to CleanItem(
            R.mipmap.ic_qq_file,
            "文件",
            ""
        ),
        "QQ_PHIZ_IMAGE_KEY" to CleanItem(
            R.mipmap.ic_qq_emojt,
            "表情",
            ""
        )
    )

    val dataList = ArrayList<CleanItem>()

    /**
     * Both launchers are registered while fields are initialised, before the activity starts,
     * which is when registerForActivityResult has to be called.
     */
    @RequiresApi(30)
    val dirPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ClearUtils.getAndroidDataPermissions(this)
        ) { granted: Boolean ->
            if (granted) {
                // Reached only after both the storage and tree grants succeed, so a denial at
                // either step shows a toast and never scans.
                clearJob = QqFileScanner.scanQqFiles(
                    1,
                    this@QQClearDepthActivity,
                    cacheKeys,
                    handler,
                    ResultCallback(this)
                )
            } else {
                Toast.makeText(this@QQClearDepthActivity, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG).show()
            }
        }

    @RequiresApi(30)
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ClearUtils.getStoragePermissions()
        ) { granted: Boolean ->
            if (granted) {
                // The tree request targets a fixed document-tree URI under Android/data and is
                // chained from the storage grant, so the two prompts always appear in this order.
                dirPermissionLauncher.launch(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"
                )
            } else {
                Toast.makeText(this@QQClearDepthActivity, "获取存储权限失败！无法清理", Toast.LENGTH_LONG).show()
            }
        }
    /**
     * Uses the main looper, so the messages that DepthMessageHandler receives are handled on the
     * UI thread.
     */
    val handler: Handler =
        Handler(Looper.getMainLooper(), DepthMessageHandler(0, this@QQClearDepthActivity))

    override fun getLayoutId(): Int {
        return R.layout.activity_qqclear_depth
    }

    override fun initView() {

        loadingDialog = LoadingDialog(this@QQClearDepthActivity);

        // 获取当前布局参数
        val layoutParams = requireBinding().layoutTitle.layoutParams as LinearLayout.LayoutParams
        // 设置顶部边距
        layoutParams.topMargin = Resources.getSystem()
            .getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            )
        // 应用修改后的布局参数
        requireBinding().layoutTitle.layoutParams = layoutParams

        val viewLayoutParams = requireBinding().layoutSizeView.layoutParams as LinearLayout.LayoutParams
        // 减去状态栏高度
        viewLayoutParams.height -= Resources.getSystem()
            .getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            )
        // 应用修改后的布局参数
        requireBinding().layoutSizeView.layoutParams = viewLayoutParams

        requireBinding().butTitleBack.setOnClickListener(
            ActivityClickListener(8, this@QQClearDepthActivity)
        )
        requireBinding().ivBgAb.setAnimation("lottie_translate.json")
        // A repeat count of -1 makes the animation loop until stopScanAnimation cancels it.
        requireBinding().ivBgAb.repeatCount = -1

        handler.sendEmptyMessage(DEFAULT_FLAG)

        adapter = QQDepthClearAdapter(R.layout.item_usable_clear_layout, dataList)
        requireBinding().recyQqDepthClear.layoutManager = GridLayoutManager(this, 2)
        requireBinding().recyQqDepthClear.adapter = adapter
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? CleanItem ?: return@setOnItemClickListener
            val size1 = item.size
            // Items with no size or a non-positive size cannot be toggled, so a category with
            // nothing found never changes the total.
            if (size1 == null || size1 <= 0L) return@setOnItemClickListener

            // A null canClean counts as not selected, so the first tap selects the item.
            val currentlySelected = item.canClean != true
            item.canClean = currentlySelected

            // Example: the total is 300 and the item's size is 100; deselecting gives 200 and
            // selecting again gives 300. coerceIn keeps the total from going below 0.
            val target = totalSize + if (currentlySelected) size1 else -size1
            totalSize = target.coerceIn(0L, Long.MAX_VALUE)
            showTotalSize(totalSize)

            adapter.notifyItemChanged(position)
            // Finds the key by instance identity (===), not by equality, so only the exact
            // CleanItem object held in itemsByKey matches.
            launch { itemClick(itemsByKey.entries.first { it.value === item }.key, this) }
        }

    }

    override fun onDestroy() {
        // The scan is cancelled before super.onDestroy, so a running scan does not keep posting
        // results to a destroyed screen.
        clearJob?.cancel()
        super.onDestroy()
    }

    /**
     * Changes only the views of bound items; sizes and selection state in the items are left as
     * they are.
     */
    fun markNotFound() {
        itemsByKey.values.forEach { cleanItem ->
            val itemRootView = cleanItem.itemView ?: return@forEach

            itemRootView.findViewById<TextView>(R.id.tv_select_size).apply {
                visibility = View.VISIBLE
                text = "未发现"

                // 获取itemIvIco图标并改为灰色
                val imageView = itemRootView.findViewById<ImageView>(R.id.item_iv_ico)
                val drawable = imageView.drawable
                drawable.mutate()  // 使图像副本，避免修改原图
                val colorMatrix = ColorMatrix().apply {
                    setSaturation(0f)  // 将饱和度设置为0，变为灰色
                }
                drawable.colorFilter = ColorMatrixColorFilter(colorMatrix)
                imageView.setImageDrawable(drawable)

                // 隐藏加载进度条
                itemRootView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
            }
            // INVISIBLE rather than GONE, so the button keeps its space in the layout.
            itemRootView.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE

        }
    }

    /**
     * The formatted text is split into a number and a unit for two separate views. Below 1024 the
     * last character is taken as the unit, and otherwise the last two are. For example, a string
     * such as "12.5MB" would split into "12.5" and "MB".
     */
    fun showTotalSize(size: Long) {
        val totalSize = FileSizeFormatter.format(2, Math.max(size, 0L))
        if (size < 1024L) {
            val unit = totalSize.substring(totalSize.length - 1, totalSize.length)
            requireBinding().tvClearUnit.text = unit
            requireBinding().tvClearSize.text = totalSize.replace(unit, "")
        } else {
            val unit = totalSize.substring(totalSize.length - 2, totalSize.length)
            requireBinding().tvClearUnit.text = unit
            requireBinding().tvClearSize.text = totalSize.replace(unit, "")
        }
    }

    /**
     * Hides the animation view if it is not already gone, then always stops the loop that initView
     * started.
     */
    fun stopScanAnimation() {
        if ( requireBinding().ivBgAb.visibility!=View.GONE){
            requireBinding().ivBgAb.visibility=View.GONE
        }
        requireBinding().ivBgAb.cancelAnimation()
    }
}
