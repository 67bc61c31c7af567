/*
 * Drives a cleaning screen: each entry in clearItemMap becomes an inflated row, rows fill in as
 * per-key sizes arrive, the sizes of checked rows are summed into a header total, and a clean
 * button hands off to an ad-then-clear job. Scanning runs through two chained permission launchers
 * that end in QqFileScanner.scanQqFiles, which receives mainHandler and a QQClearCallback and
 * whose Job is kept in scanJob. The items, sizeByKey, pendingItemsByKey and selectedSize are
 * shared with the handler, callback and listener classes through public members and the aliases
 * lastTimestamp, cleanupJob, refreshClearState and resetItemStates. initClearItemViews must run
 * before any row update, because updateClearItem and showAllNotFound silently skip items whose
 * view is still null.
 */
package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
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
import app.clear.callbacks.QQClearCallback
import app.clear.callbacks.QQClearClickHandler
import app.clear.callbacks.QQClearMessageHandler
import app.clear.callbacks.QQClearSelectAllListener
import app.clear.callbacks.QQClickListener
import app.clear.callbacks.QQLoadAdJob
import app.util.QqFileScanner
import click.ClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityQqclearBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.util.ClearUtils
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.calendar.ContextClickListener
import event.clear.ClearSizeEvent
import format.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.CleanItem
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import kotlin.math.max
import java.util.concurrent.ConcurrentHashMap

/**
 * QQ深度清理
 */
class QQClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityQqclearBinding>() {

    /**
     * Created on the first back press and reused on later ones.
     */
    var clearDialog: QQClearDialog? = null
    var secondaryDialog: QQClearDialog? = null
    /**
     * Assigned when the data-folder permission is granted; cancelled by the stop-scan button and
     * in onDestroy.
     */
    var scanJob: Job? = null
    var clearJob: Job? = null

    /**
     * Bound to the main looper, so messages sent from any thread are handled on the UI thread by
     * QQClearMessageHandler, which holds this activity.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper(), QQClearMessageHandler(this))

    /**
     * The stop-scan handler resets each key that is still loading to an empty ArrayList here.
     */
    val pendingItemsByKey = ConcurrentHashMap<String, List<Any>>()
    /**
     * Per-key byte totals that checkSelectState sums for checked items; a missing key counts as 0.
     */
    val sizeByKey = HashMap<String, Long>()

    var isScanning = false
    var startTime = 0L
    var isClearing = false
    /**
     * The last sum of checked sizes, written by checkSelectState; onDestroy reports it when
     * positive.
     */
    var selectedSize: Long? = 0L

    /** The running size total of the scan and of the clean (the handlers' name for selectedSize). */
    var lastTimestamp: Long
        get() = selectedSize ?: 0L
        set(value) {
            selectedSize = value
        }

    /** The clearing job that QQLoadAdJob starts (the loader's name for clearJob). */
    var cleanupJob: Job?
        get() = clearJob
        set(value) {
            clearJob = value
        }

    fun refreshClearState() = checkSelectState()

    fun resetItemStates() = showAllNotFound()

    /**
     * Passed to QqFileScanner.scanQqFiles; these keys differ from the clearItemMap keys.
     */
    val cacheKeyMap: Map<String, String> = mapOf(
        "QQ_CHAT_IMAGE_KEY" to "",
        "QQ_SAVE_IMAGE_KEY" to "",
        "QQ_MP4_KEY" to "",
        "QQ_MP3_KEY" to "",
        "QQ_FILE_KEY" to "",
        "QQ_PHIZ_IMAGE_KEY" to ""
    )

    /**
     * mapOf keeps insertion order, so rows are inflated in this order. Each CleanItem carries
     * mutable state: enabled is 1 while its size is loading and 0 once updateClearItem has run,
     * checked is 1 when selected, and view holds its row.
     */
    val clearItemMap: Map<String, CleanItem> = mapOf(
        "QQ_CACHE_KEY" to CleanItem(R.mipmap.ic_qq_rubbish, "垃圾文件", "不含聊天记录，建议清理"),
        "QQ_IMAGE_PHOTO_CACHE_KEY" to CleanItem(R.mipmap.ic_qq_user, "头像缓存", "联网可重新下载，不影响使用"),
        "QQ_IMAGE_CACHE_KEY" to CleanItem(R.mipmap.ic_qq_image, "图片缓存", "浏览看点，空间所产生的垃圾")
    )

    companion object {
        // Skipped while isClearing is true, so a tap during a clean neither reloads the
        // interstitial nor starts another job.
        fun QQClearActivity.showAdIfNotShown() {
            if (!isClearing) {
                AdLoaders.loadInterstitialAd(activity = this)
                QQLoadAdJob(this).load()
            }
        }

        /** The clean button: shows the interstitial once and starts clearing the selected items. */
        fun onCleanClick(activity: QQClearActivity) = activity.showAdIfNotShown()

        // The JvmName keeps this wrapper from clashing with the extension below, which compiles to
        // the same JVM signature (activity, key, size, checked).
        @JvmName("updateClearItemOf")
        fun updateClearItem(activity: QQClearActivity, cleanItemKey: String, totalByteSize: Long, checked: Int) =
            activity.updateClearItem(cleanItemKey, totalByteSize, checked)

        // Marks a key as finished (enabled 0), stores its size and check state, then redraws its
        // row; an unknown key or a row that is not yet inflated changes nothing. Example:
        // totalByteSize 2048 with checked 1 shows the formatted size in orange and a selected
        // toggle, while totalByteSize 0 shows the not-found text, hides the toggle and greys the
        // icon. In both cases the loading spinner is hidden.
        fun QQClearActivity.updateClearItem(cleanItemKey: String, totalByteSize: Long, checked: Int) {
            val cleanItem = clearItemMap[cleanItemKey]
            cleanItem?.size = totalByteSize
            cleanItem?.enabled = 0
            cleanItem?.checked = checked
            val rootView = cleanItem?.view
            if (rootView != null) {
                rootView.findViewById<TextView>(R.id.tv_select_size).apply {
                    this.visibility = View.VISIBLE
                    if (totalByteSize > 0) {
                        val caculateSize = max(totalByteSize, 0L)
                        text = FileSizeFormatter.formatSize(1, caculateSize)

                        setTextColor(Color.parseColor("#FC802D"))

                        rootView.findViewById<ImageView>(R.id.but_select).apply {
                            visibility = View.VISIBLE
                            val imageSrc =
                                if (cleanItem?.checked == 1) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
                            setImageResource(imageSrc)
                            // Reassigned on every update, replacing any earlier listener on this
                            // row's toggle.
                            setOnClickListener(QQClickListener(this@updateClearItem, cleanItem))
                        }
                    } else {
                        text = "未发现"

                        rootView.findViewById<ImageView>(R.id.but_select).visibility =
                            View.INVISIBLE

                        rootView.findViewById<ImageView>(R.id.item_iv_ico).apply {
                            val itemDrawable: Drawable = drawable
                            itemDrawable.apply {
                                // Mutating first keeps the grey filter from spreading through
                                // shared drawable state to other views that use the same resource.
                                mutate()
                                // Saturation 0 renders the icon in greyscale.
                                val matrix = ColorMatrix().apply { setSaturation(0f) }
                                colorFilter = ColorMatrixColorFilter(matrix)
                                setImageDrawable(this)
                            }
                        }
                    }
                }.also { rootView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qqclear
    }

    override fun initView() {
        // Rows must exist before the handler message below or any scan result tries to update
        // them.
        initClearItemViews()

        adjustLayoutHeight()
        setupClickListeners()

        // Queued on the main looper, so it is handled after initView returns, with the rows and
        // listeners already in place.
        mainHandler.sendEmptyMessage(0)

        binding.qqAdInfoContent.apply {
            AdLoaders.loadFeedAd(
                activity = this@QQClearActivity, adContainer = this
            )
        }

        // A missing extra defaults to false, so the interstitial loads here only when the caller
        // set it.
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadInterstitialAd(activity = this)
        }
    }

    // 将所有条目显示为未发现状态
    fun showAllNotFound() {
        // Only redraws views; enabled, checked and size keep their values, so checkSelectState
        // still sees them.
        clearItemMap.forEach { (_, item) ->
            val rootView = item.view
            if (rootView != null) {
                rootView.findViewById<TextView>(R.id.tv_select_size).apply {
                    visibility = View.VISIBLE
                    text = "未发现"
                }
                rootView.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE

                rootView.findViewById<ImageView>(R.id.item_iv_ico).apply {
                    val itemDrawable: Drawable = drawable
                    itemDrawable.apply {
                        mutate()
                        val matrix = ColorMatrix().apply { setSaturation(0f) }
                        colorFilter = ColorMatrixColorFilter(matrix)
                        setImageDrawable(this)
                    }
                }
                rootView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
            }
        }
    }

    /**
     * Sums sizeByKey over checked items, shows the total, and switches the bottom controls.
     * Example: two finished items holding 2048 and 4096 bytes, with only the first checked, give a
     * total of 2048; the button becomes the clean action and select-all shows unselected.
     */
    fun checkSelectState() {
        var totalCleanSize = 0L
        val allSelected = Ref.BooleanRef()
        allSelected.element = true

        clearItemMap.forEach { (key, item) ->
            if (item.checked == 1) {
                totalCleanSize += sizeByKey[key] ?: 0L
            }
            // Items that are still loading are ignored. The first finished, unchecked item turns
            // the flag false, and it then stays false; if no item has finished, it stays true.
            if (allSelected.element && item.enabled == 0) allSelected.element = item.checked == 1
        }

        updateSizeDisplay(totalCleanSize)
        // Stored after the display update, so onDestroy and the lastTimestamp alias read the same
        // total.
        selectedSize = totalCleanSize

        val sizeShow = FileSizeFormatter.formatSize(0, max(totalCleanSize, 0L))
        if (totalCleanSize > 0L) {
            binding.tvStartClear.text = String.format(getString(R.string.qq_clear_body_4), sizeShow)
            binding.ivStartAdIc.visibility = View.VISIBLE

            // This rebinds binding.butStartClearRipple, replacing the stop-scan handler from setupClickListeners.
            // Once something is selected, the button runs the clean action instead.
            ClickUtils.throttleClick(binding.butStartClearRipple, 500L, QQClearClickHandler(this))

            binding.tvSelectSize.apply {
                visibility = View.VISIBLE
                text = sizeShow
            }

            binding.butStartClearRipple.apply {
                visibility = View.VISIBLE
                startRipple()
            }

            binding.qqAdInfoContent.visibility = View.VISIBLE

            binding.butSelectAll.apply {
                visibility = View.VISIBLE
                // The listener gets this same BooleanRef, so it sees the all-selected value
                // computed above. Each call installs a new listener.
                setOnClickListener(QQClearSelectAllListener(0, this@QQClearActivity, allSelected))
            }
        } else {
            // With nothing selected, the clean button and the feed ad are hidden; butSelectAll
            // keeps its current visibility.
            binding.butStartClearRipple.visibility = View.GONE
            binding.qqAdInfoContent.visibility = View.GONE
            binding.tvSelectSize.text = ""
        }

        // Applied in both branches, so the select-all icon always matches the computed flag.
        binding.butSelectAll.setImageResource(
            if (allSelected.element) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
        )
    }

    /**
     * Splits the formatted total into number and unit, then picks colours by size. Example:
     * 5,000,000 bytes is at least 1024, so the last two characters become the unit; it lies
     * between 1048576 and 1073741824, so the yellow gradient is used.
     */
    fun updateSizeDisplay(totalSize: Long) {
        val dataTotalSize = FileSizeFormatter.formatSize(2, max(totalSize, 0L))
        if (totalSize < 1024) {
            // 只能是byte了,单位占一个字符
            val textSizeTypeByterHit = dataTotalSize.substring(dataTotalSize.length - 1, dataTotalSize.length)
            binding.tvClearUnit.text = textSizeTypeByterHit

            // replace removes every occurrence of the unit text, leaving only the number.
            binding.tvClearSize.text = dataTotalSize.replace(textSizeTypeByterHit, "")
        } else {
            // 单位占两个字符
            val textSizeTypeGB =
                dataTotalSize.substring(dataTotalSize.length - 2, dataTotalSize.length)
            binding.tvClearUnit.text = textSizeTypeGB

            binding.tvClearSize.text = dataTotalSize.replace(textSizeTypeGB, "")
        }
        // The thresholds test the raw total, not the clamped one, so a negative total also takes
        // this first branch.
        if (totalSize < 1048576) {

            binding.bgViewColor.setBackgroundResource(R.drawable.shape_qq_gradient)
            binding.tvQqDetapTxt.setTextColor(Color.parseColor("#06D571"))

            binding.ivQqDetapIco.setImageResource(R.mipmap.ic_qq_detap)
        } else if (totalSize < 1073741824) {

            binding.bgViewColor.setBackgroundResource(R.drawable.shape_qq_yellow_gradient)
            binding.tvQqDetapTxt.setTextColor(Color.parseColor("#FD8303"))

            binding.ivQqDetapIco.setImageResource(R.mipmap.ic_qq_detap_2)
        } else {

            binding.bgViewColor.setBackgroundResource(R.drawable.shape_qq_yellow_red)
            binding.tvQqDetapTxt.setTextColor(Color.parseColor("#FD8303"))

            binding.ivQqDetapIco.setImageResource(R.mipmap.ic_qq_detap_2)
        }
    }

    /**
     * Resets every item to loading (enabled 1, unchecked) and inflates its row without attaching
     * it, then adds it explicitly.
     */
    private fun initClearItemViews() {
        val layoutClearItem = binding.layoutClearItem
        clearItemMap.forEach { (key, item) ->
            item.enabled = 1
            item.checked = 0

            val rootView = LayoutInflater.from(this).inflate(R.layout.item_clear_layout, layoutClearItem, false).apply {
                // The row is tagged with its clearItemMap key.
                tag = key
                findViewById<ImageView>(R.id.item_iv_ico).setImageResource(item.icon)
                findViewById<TextView>(R.id.item_tv_title).text = item.title
                findViewById<TextView>(R.id.item_tv_second_title).text = item.subtitle
                findViewById<TextView>(R.id.tv_select_size).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.but_select).visibility = View.GONE
                findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.VISIBLE
            }

            layoutClearItem.addView(rootView)
            // Stored so later updates reach the row through the item.
            item.view = rootView
        }
    }

    private fun adjustLayoutHeight() {
        binding.layoutTitle.apply {
            // The cast requires layoutTitle's parent to be a LinearLayout. If the status_bar_height
            // identifier is missing, getIdentifier returns 0 and getDimensionPixelSize throws.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                )
            }
        }

        binding.layoutSizeView.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                // layoutSizeView shrinks by the same status-bar height that layoutTitle gained as top margin, so the
                // combined height is unchanged.
                height -= Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                )
            }
        }
    }

    /**
     * Sets the initial stop-scan label and handler; this handler stays until checkSelectState
     * finds a positive total and rebinds the button.
     */
    private fun setupClickListeners() {

        binding.tvStartClear.text = "停止扫描"
        binding.butStartClearRipple.apply {

            ClickUtils.throttleClick(this, 500L) {
                isScanning = true

                scanJob?.cancel()

                clearItemMap.forEach { (key, item) ->
                    if (item.enabled == 1) {
                        pendingItemsByKey[key] = ArrayList()
                        sizeByKey[key] = 0L

                        // This sets enabled to 0, so each key is reset at most once across
                        // repeated presses.
                        updateClearItem(key, 0, 0)
                    }
                }

                // Recomputes the totals so the header and button reflect the zeroed items.
                checkSelectState()
            }
        }
        binding.butSelectAll.visibility = View.INVISIBLE

        binding.butTitleBack.setOnClickListener { finish() }
        // Opens a further screen through ContextClickListener with argument 8.
        binding.butDepthQq.setOnClickListener(ContextClickListener(this, 8))
    }

    /**
     * Asks for confirmation instead of leaving at once; the dialog is built lazily and kept for
     * reuse.
     */
    override fun onBackPressed() {
        if (clearDialog == null) {
            clearDialog = QQClearDialog(R.layout.dialog_qq_clear) { view, dialog ->
                with(view) {
                    findViewById<ImageView>(R.id.dialog_iv_title_ico).setImageResource(R.mipmap.ic_qq_dialog_cent)
                    findViewById<TextView>(R.id.dialog_tv_qq_title).text = getString(R.string.dialog_clear_body_1)
                    findViewById<TextView>(R.id.dialog_tv_qq_body).text = getString(R.string.dialog_clear_body_2)

                    findViewById<TextView>(R.id.dialog_but_qq_l).apply {
                        text = getString(R.string.dialog_clear_body_3)
                        // The left button only closes the dialog and keeps the user on this
                        // screen.
                        setOnClickListener { dialog.dismiss() }
                    }

                    findViewById<TextView>(R.id.dialog_but_qq_r).apply {
                        text = getString(R.string.dialog_clear_body_4)
                        // Only this button actually leaves, by running the default back behaviour.
                        setOnClickListener { super@QQClearActivity.onBackPressed() }
                    }

                    findViewById<FrameLayout>(R.id.dialog_layout_ad).apply {
                        // post defers the ad load until the container is attached and can run on
                        // the main thread.
                        post {
                            AdLoaders.loadFeedAd(
                                activity = this@QQClearActivity, adContainer = this
                            )
                        }
                    }
                }
            }
        }

        clearDialog?.let { dialog ->
            if (dialog.dismissing) return
            dialog.show(supportFragmentManager, "qqclear")
        }
    }

    override fun onDestroy() {
        // Both jobs are cancelled before the final size is reported.
        clearJob?.cancel()
        scanJob?.cancel()
        // Only a positive total is posted, as a ClearSizeEvent with first argument 1.
        if (selectedSize!! > 0L) {
            EventBus.getDefault().post(ClearSizeEvent(1, selectedSize!!))
        }
        super.onDestroy()
    }

    /**
     * Registered during construction, before the activity starts, which registerForActivityResult
     * requires.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val androidDataPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ClearUtils.getAndroidDataPermissions(this)) { granted ->
            if (granted) {
                // Storing the job lets the stop button and onDestroy cancel it.
                scanJob = QqFileScanner.scanQqFiles(1, this@QQClearActivity, cacheKeyMap, mainHandler, QQClearCallback(this))
            } else {
                Toast.makeText(this, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG).show()
            }
        }

    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ClearUtils.getStoragePermissions()) { isGranted ->
            if (isGranted) {
                val initUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"
                // On storage grant, the second launcher starts with this tree URI as its input; on
                // denial a toast is shown and no scan starts.
                androidDataPermissionLauncher.launch(initUri)
            } else Toast.makeText(this, "获取存储权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
}
