/*
 * Drives a cache-cleaning screen that shows five fixed cleanup rows, each starting in a loading
 * state and filled in as results arrive. Once storage permission and then tree access to an app
 * data directory are granted, CacheScanner runs over cacheKeys, reporting through mainHandler and
 * WXClearResultStorer. updateItemState finishes a row with its size and selection, and
 * refreshTotal sums the selected sizes to drive the header, the clear button and the select-all
 * toggle, while updateSizeStyle picks the unit text and colour band. Back presses go through a
 * lazily built confirm dialog, and onDestroy cancels both jobs and posts the last selected total.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi

import kotlinx.coroutines.Job

import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityWxclearBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.util.ClearUtils
import com.csxx.cleanmaster.R

import app.clear.callbacks.ScreenMessageHandler
import app.clear.callbacks.WxClearClickListener
import app.clear.callbacks.WXClearResultStorer
import app.clear.callbacks.WXClearClickLambda

import app.util.CacheScanner

import ad.core.AdLoaders

import event.clear.ClearSizeEvent

import format.FileSizeFormatter

import click.ClickUtils

import model.CleanItem

import com.ralterix.android.tools.bmi.ClickDispatcher
import com.ralterix.android.tools.netlib.NotificationClickListener
import com.ralterix.android.tools.netlib.SpeedClickListener
import com.ralterix.android.tools.redenvelope.ActionClickListener2

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.max

class WXClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityWxclearBinding>() {

    /**
     * Set to true only by the stop-scan click in initView.
     */
    var scanning = false
    var pendingSize: Long = 0
    /**
     * Holds the job returned by CacheScanner.startScan, so the stop-scan click and onDestroy can
     * cancel it.
     */
    var clearJob: Job? = null
    var secondaryJob: Job? = null

    /** The clearing job WXClearLoadAdCoroutine starts (its name for secondaryJob). */
    var adJob: Job?
        get() = secondaryJob
        set(value) {
            secondaryJob = value
        }
    var hasSelection = false
    var clearDialog: QQClearDialog? = null
    var confirmDialog: QQClearDialog? = null
    /**
     * Keyed by clearItems keys; the stop-scan click puts an empty list here for every row still
     * loading.
     */
    val itemFiles = ConcurrentHashMap<String, List<Any>>()
    /**
     * Read by refreshTotal for selected rows only; a key missing here adds nothing to the total.
     */
    val itemSizes = HashMap<String, Long>()
    /**
     * Last sum written by refreshTotal; onDestroy reads it with !! and posts it in a
     * ClearSizeEvent.
     */
    var totalSize: Long? = 0L
    /**
     * Passed whole to CacheScanner.startScan as the set of keys to scan; every value here is
     * empty.
     */
    val cacheKeys = mapOf(
        "WX_CHAT_IMAGE_KEY" to "",
        "WX_IMAGE_KEY" to "",
        "WX_MP4_KEY" to "",
        "WX_MP3_KEY" to "",
        "WX_FILE_KEY" to "",
        "WX_COLLECT_CACHE_KEY" to ""
    )
    /**
     * Five fixed rows in insertion order; each key is also the row view's tag and the key into
     * itemFiles and itemSizes. On a CleanItem, status 1 means still loading and 0 means finished,
     * and selected 1 means the row counts toward the total.
     */
    val clearItems =
        mapOf(
            "WX_CACHE_KEY" to CleanItem(R.mipmap.ic_qq_rubbish, "垃圾文件", "不含聊天记录，建议清理"),
            "WX_EMOJI_CACHE_KEY" to CleanItem(R.mipmap.ic_wx_em, "缓存表情", "浏览聊天记录产生的表情"),
            "WX_OTHER_CACHE_KEY" to CleanItem(R.mipmap.ic_wx_othen, "其它缓存", "浏览小程序，公众号产生"),
            "WX_SNS_CACHE_KEY" to CleanItem(R.mipmap.ic_wx_sns, "朋友圈缓存", "浏览朋友圈产生的缓存垃圾"),
            "WX_FRIENDS_CACHE_KEY" to CleanItem(R.mipmap.ic_wx_voide, "视频号缓存", "浏览视频号产生的缓存垃圾")
        )

    /**
     * Both launchers are property initializers, so registration happens while the activity is
     * constructed, before it reaches STARTED, as the Activity Result API requires.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val androidDataPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ClearUtils.getAndroidDataPermissions(this)
    ) { treeResult: Boolean ->
        if (treeResult) {
            // Scanning starts only after tree access is granted; on refusal a toast is shown and
            // clearJob stays unchanged.
            clearJob = CacheScanner.startScan(1, this, cacheKeys, mainHandler, WXClearResultStorer(this))
        } else {
            Toast.makeText(this, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ClearUtils.getStoragePermissions()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Tree access is requested only after storage permission succeeds, so the two prompts
            // always come in this order.
            androidDataPermissionLauncher.launch("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mm")
        } else {
            Toast.makeText(this, "获取存储权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Bound to the main looper, so messages posted here during the scan are handled on the UI
     * thread by ScreenMessageHandler.
     */
    val mainHandler = Handler(
        Looper.getMainLooper(),
        ScreenMessageHandler(0, this)
    )

    companion object {
        const val mode = 0

        /**
         * Performs the default back navigation, skipping the confirm dialog.
         */
        fun callSuperBackPressed(activity: WXClearActivity) {
            activity.superOnBackPressed()
        }

        // Ignores unknown ids. For a known id it marks the row finished (status 0) and stores size
        // and selection; a positive size shows the formatted size and a select toggle wired to
        // WxClearClickListener, while zero or less shows the not-found text, hides the toggle and
        // greys the icon. The progress bar is hidden in both cases.
        fun updateItemState(activity: WXClearActivity, itemId: String, size: Long, selected: Int) {
            if (activity.clearItems.containsKey(itemId)) {
                val clearItem = activity.clearItems[itemId]
                clearItem?.size = size
                clearItem?.status = 0
                clearItem?.selected = selected
                val itemView = clearItem?.itemView
                itemView?.let {
                    val tvSelectSize = it.findViewById<TextView>(R.id.tv_select_size)
                    tvSelectSize.visibility = View.VISIBLE
                    if (size > 0) {
                        tvSelectSize.text = FileSizeFormatter.format(1, max(size, 0L))
                        val ivSelect = it.findViewById<ImageView>(R.id.but_select)
                        ivSelect.visibility = View.VISIBLE
                        val iconRes = if (clearItem?.selected == 1) R.mipmap.icon_auth_select
                        else R.mipmap.icon_auth_unselect
                        ivSelect.setImageResource(iconRes)
                        ivSelect.setOnClickListener(WxClearClickListener(0, activity, clearItem!!))
                    } else {
                        tvSelectSize.text = "未发现"
                        it.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE
                        val imageView = it.findViewById<ImageView>(R.id.item_iv_ico)
                        val drawable = imageView.drawable
                        // mutate gives this view its own drawable state, so the colour filter does
                        // not spread to other views that share the same resource.
                        drawable.mutate()
                        val colorMatrix = ColorMatrix()
                        // Saturation 0 turns the icon to greyscale.
                        colorMatrix.setSaturation(0f)
                        drawable.colorFilter = ColorMatrixColorFilter(colorMatrix)
                        imageView.setImageDrawable(drawable)
                    }
                    it.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
                }
            }
        }
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wxclear
    }

    /**
     * Inflates one row per clearItems entry in a loading state and keeps the view on the item,
     * because updateItemState and resetItemViews find rows only through item.itemView.
     */
    override fun initView() {
        val container = binding().layoutClearItem
        clearItems.forEach { (key, item) ->
            item.status = 1
            item.selected = 0
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_clear_layout, container, false)
            itemView.tag = key
            itemView.findViewById<ImageView>(R.id.item_iv_ico).setImageResource(item.iconRes)
            itemView.findViewById<TextView>(R.id.item_tv_title).setText(item.title)
            itemView.findViewById<TextView>(R.id.item_tv_second_title).setText(item.subtitle)
            itemView.findViewById<TextView>(R.id.tv_select_size).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.but_select).visibility = View.GONE
            itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.VISIBLE
            container.addView(itemView)
            item.itemView = itemView
        }

        val params = binding().layoutTitle.layoutParams as LinearLayout.LayoutParams
        val system = Resources.getSystem()
        // Moves the title bar below the status bar. Below, layoutSizeView shrinks by the same height,
        // so the header's overall height is unchanged.
        params.topMargin = system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
        binding().layoutTitle.layoutParams = params

        val layoutParams = binding().layoutSizeView.layoutParams as LinearLayout.LayoutParams
        val system1 = Resources.getSystem()
        layoutParams.height = layoutParams.height -
                system1.getDimensionPixelSize(system1.getIdentifier("status_bar_height", "dimen", "android"))
        binding().layoutSizeView.layoutParams = layoutParams

        binding().tvStartClear.text = "停止扫描"
        // Clicks are throttled to one per 500 ms. The handler stops the background animation,
        // cancels the running scan and finalises every still-loading row as empty before
        // recomputing the total.
        ClickUtils.throttle(binding().butStartClearRipple, 500L) {
            binding().ivBgAb.cancelAnimation()
            scanning = true
            clearJob?.cancel()

            clearItems.forEach { (key, item) ->
                if (item.status == 1) {
                    itemFiles[key] = ArrayList()
                    itemSizes[key] = 0L
                    updateItemState(this@WXClearActivity, key, 0, 0)
                }
            }
            // When the total is positive, refreshTotal calls ClickUtils.throttle again on this
            // same button with WXClearClickLambda.
            refreshTotal()
        }

        binding().butSelectAll.visibility = View.INVISIBLE
        binding().butTitleBack.setOnClickListener(ClickDispatcher(5, this))
        binding().butDepthWx.setOnClickListener(com.google.android.material.search.l_2(5, this))

        binding().ivBgAb.setAnimation("lottie_qqwx_clear.json")
        // A repeat count of -1 makes the Lottie animation loop indefinitely.
        binding().ivBgAb.setRepeatCount(-1)

        // Sends message 0 to mainHandler, which ScreenMessageHandler processes on the main thread.
        mainHandler.sendEmptyMessage(0)
        AdLoaders.loadFeedAd(this, binding().qqAdInfoContent)
        // The reward ad loads only when the launching intent sets this extra to true; it defaults
        // to false.
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadRewardAd(this)
        }
    }

    /**
     * The dialog is built on the first back press and reused after that; show is skipped while
     * dismissing is true, so a closing dialog is not shown again.
     */
    override fun onBackPressed() {
        if (clearDialog == null) {
            clearDialog = QQClearDialog(R.layout.dialog_qq_clear) { view: View, dialog: QQClearDialog ->
                (view.findViewById<View>(R.id.dialog_iv_title_ico) as ImageView).setImageResource(R.mipmap.ic_qq_dialog_cent)
                (view.findViewById<View>(R.id.dialog_tv_qq_title) as TextView).text =
                    getString(R.string.dialog_clear_body_1)
                (view.findViewById<View>(R.id.dialog_tv_qq_body) as TextView).text =
                    getString(R.string.dialog_clear_body_2)
                val butLeft = view.findViewById<View>(R.id.dialog_but_qq_l) as TextView
                butLeft.text = getString(R.string.dialog_clear_body_3)
                butLeft.setOnClickListener(NotificationClickListener(dialog, 5))
                val butRight = view.findViewById<View>(R.id.dialog_but_qq_r) as TextView
                butRight.text = getString(R.string.dialog_clear_body_4)
                butRight.setOnClickListener(SpeedClickListener(this, 2))
                val feedAd = view.findViewById<FrameLayout>(R.id.dialog_layout_ad)
                feedAd.post(androidx.work.impl.f(1, this, feedAd))
            }
        }
        val dialog = clearDialog
        if (dialog != null && !dialog.dismissing) {
            dialog.show(supportFragmentManager, "wxclear")
        }
    }

    override fun onDestroy() {
        // Both jobs are cancelled before the event is posted; totalSize is 0 unless refreshTotal
        // has run.
        clearJob?.cancel()
        secondaryJob?.cancel()
        org.greenrobot.eventbus.EventBus.getDefault().post(
            ClearSizeEvent(
                2,
                this.totalSize!!
            )
        )
        super.onDestroy()
    }

    /**
     * Marks every item as having nothing found.
     */
    fun resetItemViews() {
        // Unlike the empty branch of updateItemState, this changes only the views and leaves size,
        // status and selected on each item untouched.
        clearItems.forEach { (_, item) ->
            item.itemView?.let {
                it.findViewById<TextView>(R.id.tv_select_size).apply {
                    visibility = View.VISIBLE
                    text = "未发现"
                }
                it.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE
                it.findViewById<ImageView>(R.id.item_iv_ico).apply {
                    val drawable = drawable
                    drawable.mutate()
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    drawable.colorFilter = ColorMatrixColorFilter(matrix)
                    setImageDrawable(drawable)
                }
                it.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
            }
        }
    }

    /**
     * Refresh total size and toggle views.
     */
    fun refreshTotal() {
        // A BooleanRef lets the flag be changed inside the forEach lambda and then be handed to
        // ActionClickListener2 as a shared object.
        val allSelected = Ref.BooleanRef()
        allSelected.element = true
        var total = 0L
        clearItems.forEach { (key, item) ->
            if (item.selected == 1 && itemSizes.containsKey(key)) {
                total += itemSizes[key]!!
            }
            // Only finished rows affect the flag, and once it turns false it stays false. Example:
            // A finished and selected, B finished and unselected, C still loading gives true, then
            // false, and C is skipped; the total is A's size alone.
            if (allSelected.element && item.status == 0) {
                allSelected.element = item.selected == 1
            }
        }
        totalSize = total

        updateSizeStyle(total)
        val convertFileSize = FileSizeFormatter.format(0, max(total, 0L))
        // A positive total shows the formatted size, the ripple button, the ad area and the
        // select-all toggle. Zero hides the button and the ad and clears the size text.
        if (total > 0) {
            binding().tvStartClear.text = String.format(getString(R.string.qq_clear_body_4), convertFileSize)
            binding().llStartBg.setBackgroundResource(R.drawable.shape_but_green_qq)
            binding().ivStartAdIc.visibility = View.VISIBLE

            ClickUtils.throttle(binding().butStartClearRipple, 500L, WXClearClickLambda(this))

            binding().tvSelectSize.text = convertFileSize
            binding().butStartClearRipple.visibility = View.VISIBLE
            binding().butStartClearRipple.startRipple()
            binding().qqAdInfoContent.visibility = View.VISIBLE
            binding().butSelectAll.visibility = View.VISIBLE

            val selectIcon = if (allSelected.element) R.mipmap.icon_auth_select
            else R.mipmap.icon_auth_unselect
            binding().butSelectAll.setImageResource(selectIcon)
            binding().butSelectAll.setOnClickListener(ActionClickListener2(2, this, allSelected))
        } else {
            binding().butStartClearRipple.visibility = View.GONE
            binding().qqAdInfoContent.visibility = View.GONE
            binding().tvSelectSize.text = ""
        }
    }

    /**
     * Update style based on total size.
     */
    fun updateSizeStyle(size: Long) {
        val convertFileSize = FileSizeFormatter.format(2, max(size, 0L))
        // Splits the mode-2 formatted string into number and unit: below 1024 the unit is taken as
        // the last character, and otherwise as the last two.
        if (size < 1024) {
            val substring = convertFileSize.substring(convertFileSize.length - 1, convertFileSize.length)
            binding().tvClearUnit.text = substring
            val replaced = convertFileSize.replace(substring, "")
            binding().tvClearSize.text = replaced
        } else {
            val substring = convertFileSize.substring(convertFileSize.length - 2, convertFileSize.length)
            binding().tvClearUnit.text = substring
            val replaced = convertFileSize.replace(substring, "")
            binding().tvClearSize.text = replaced
        }
        // The bands are 1048576 (1 MiB) and 1073741824 (1 GiB). For example, 5 MiB (5242880) falls
        // in the middle band, giving the yellow gradient and orange text, and 2 GiB gives the
        // yellow-red background.
        if (size < 1048576) {
            binding().bgViewColor.setBackgroundResource(R.drawable.shape_qq_gradient)
            binding().tvWxDetapTxt.setTextColor(Color.parseColor("#ffffff"))
            binding().ivWxDetapIco.setImageResource(R.mipmap.ic_qq_detap)
        } else if (size < 1073741824) {
            binding().bgViewColor.setBackgroundResource(R.drawable.shape_qq_yellow_gradient)
            binding().tvWxDetapTxt.setTextColor(Color.parseColor("#FD8303"))
            binding().ivWxDetapIco.setImageResource(R.mipmap.ic_qq_detap_2)
        } else {
            binding().bgViewColor.setBackgroundResource(R.drawable.shape_qq_yellow_red)
            binding().tvWxDetapTxt.setTextColor(Color.parseColor("#FD8303"))
            binding().ivWxDetapIco.setImageResource(R.mipmap.ic_qq_detap_2)
        }
    }
}
