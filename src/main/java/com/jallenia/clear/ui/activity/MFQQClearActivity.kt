/*
 * Runs a QQ storage cleanup screen. It builds one row per clearItems entry, then starts a scan
 * through mainHandler once the storage permission or folder grant is in place. Results come back
 * through MfqqClearResultCallback and fill the rows via updateItemView. Each row's state lives in
 * its CleanItem (selectedFlag, selectState, size, view) plus selectedSizes. refreshTotalSize sums
 * the selected rows into totalSize and decides whether the clear button and select-all toggle
 * show. Pressing the clear button stops the scan and closes every row still loading as empty.
 * onDestroy posts the final total as a ClearSizeEvent.
 */
package com.jallenia.clear.ui.activity

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMfQqclearBinding
import com.jallenia.clear.util.ClearUtils
import app.clear.callbacks.MFQQLoadAdJob
import app.clear.callbacks.MfqqClearResultCallback
import app.clear.callbacks.MultiClickListener
import app.clear.callbacks.PermissionResultLambda
import app.util.FileUtils
import dialog.DialogUtils
import android.Manifest
import app.util.QqFileScanner
import ad.core.AdLoaders
import com.ralterix.android.tools.widget.traffic.MultiActionClickListener
import event.clear.ClearSizeEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import format.FileSizeFormatter
import click.click
import model.CleanItem
import java.util.concurrent.ConcurrentHashMap

class MFQQClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityMfQqclearBinding>() {

    /**
     * Key set passed with every scanQqFiles call, from both permission callbacks and from
     * startScan.
     */
    val cacheKeys = mapOf(
        "QQ_CHAT_IMAGE_KEY" to "",
        "QQ_SAVE_IMAGE_KEY" to "",
        "QQ_MP4_KEY" to "",
        "QQ_MP3_KEY" to "",
        "QQ_FILE_KEY" to "",
        "QQ_PHIZ_IMAGE_KEY" to ""
    )

    /**
     * Set to true once the first clear-button action has run.
     */
    var clearStarted = false
    /**
     * Gets an empty list for each row that the clear button closes while it is still loading.
     */
    val pendingItems = ConcurrentHashMap<String, List<Any>>()
    /**
     * Byte count per row key. refreshTotalSize adds a row's entry only when that row's selectState
     * is 1, so a row with no entry here counts as zero.
     */
    val selectedSizes = HashMap<String, Long>()

    /**
     * Three fixed rows, inflated in this map's order (mapOf keeps insertion order). Each CleanItem
     * is changed in place and also keeps a reference to its inflated view.
     */
    val clearItems = mapOf(
        "QQ_CACHE_KEY" to CleanItem(
            R.mipmap.ic_qq_rubbish,
            "垃圾文件",
            "不含聊天记录，建议清理"
        ),
        "QQ_IMAGE_PHOTO_CACHE_KEY" to CleanItem(
            R.mipmap.ic_wx_em,
            "头像缓存",
            "联网可重新下载，不影响使用"
        ),
        "QQ_IMAGE_CACHE_KEY" to CleanItem(R.mipmap.ic_qq_chat_image, "图片缓存", "浏览看点、空间所产生的垃圾")
    )

    /**
     * Last sum computed by refreshTotalSize; onDestroy posts it only when it is above zero.
     */
    @JvmField
    var totalSize: Long = 0
    /**
     * Current scan job. It is replaced on each scan start and cancelled by the clear button, by
     * the -111/-113 messages and in onDestroy.
     */
    var clearJob: Job? = null
    var pendingJob: Job? = null
    var savedSize: Long = 0
    /**
     * While true, startClearAd does nothing.
     */
    @JvmField
    var isClearing: Boolean = false


    @RequiresApi(Build.VERSION_CODES.R)
    lateinit var storageLauncher: ActivityResultLauncher<String>
    @RequiresApi(Build.VERSION_CODES.R)
    lateinit var androidDataLauncher: ActivityResultLauncher<String>


    override fun getLayoutId(): Int {
        return R.layout.activity_mf_qqclear
    }

    /**
     * A message whose what equals defaultStatus starts the scan; the scanner's -111/-113 (no folder
     * access, no QQ folder) stop it and mark every row "未发现".
     * Returning false lets the Handler's own handleMessage run as well.
     */
    val mainHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            defaultStatus -> startScan()
            -111, -113 -> {
                clearJob?.cancel()
                resetItemViews()
            }
        }
        false
    }

    /**
     * Both launchers are registered in the initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    init {
        androidDataLauncher = registerForActivityResult(
            ClearUtils.getAndroidDataPermissions(this)
        ) { granted: Boolean? ->
            if (granted!!) {
                // With the folder grant in hand the scan starts at once; the job is kept in
                // clearJob so the clear button and onDestroy can cancel it.
                clearJob = QqFileScanner.scanQqFiles<Any>(
                    1,
                    this@MFQQClearActivity,
                    cacheKeys,
                    mainHandler,
                    MfqqClearResultCallback(this@MFQQClearActivity)
                )
            } else {
                Toast.makeText(this, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG).show()
            }
        }

        // On Android 11 and later, startScan launches this first; only a granted storage
        // permission moves on to the folder request.
        storageLauncher = registerForActivityResult(
            ClearUtils.getStoragePermissions()
        ) { granted: Boolean? ->
            if (granted!!) {
                // This tree URI is the same one startScan looks for in persistedUriPermissions to
                // decide whether it can scan without asking.
                androidDataLauncher.launch(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"
                                            + "/document/" + "primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq")
            } else {
                Toast.makeText(this, "获取存储权限失败！无法清理", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Shows every row in a loading state (spinner visible, size text and select button hidden),
     * wires the buttons, then sends the start-scan message.
     */
    override fun initView() {
        val mainLayout = binding.layoutClearItem

        for ((key, value) in clearItems) {
            // selectedFlag 1 marks a row as still waiting for a result; updateItemView sets it to
            // 0.
            value.selectedFlag = 1
            value.selectState = 0
            val itemView: View =
                LayoutInflater.from(this).inflate(R.layout.item_clear_layout, mainLayout, false)
            // The row key is stored as the view's tag.
            itemView.tag = key
            itemView.findViewById<ImageView>(R.id.item_iv_ico).setImageResource(value.icon)
            itemView.findViewById<TextView>(R.id.item_tv_title).text = value.title
            itemView.findViewById<TextView>(R.id.item_tv_second_title).text = value.subtitle

            itemView.findViewById<TextView>(R.id.tv_select_size).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.but_select).visibility = View.GONE
            itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.VISIBLE

            mainLayout.addView(itemView)
            value.view = itemView
        }

        // First clear-button action: cancels the scan and reports each still-waiting row as 0
        // bytes and unselected, which shows it as "未发现". When refreshTotalSize later finds a
        // positive total, it binds ClearClickAction to this same button.
        binding.butStartClearRipple.click(500L,
            action = {
                clearStarted = true

                clearJob?.cancel()
                for ((key, value) in clearItems) {
                    // Example: if only QQ_CACHE_KEY has reported, the other two rows each get an
                    // empty list, a 0 in selectedSizes and updateItemView(…, 0L, 0).
                    if (value.selectedFlag == 1) {
                        pendingItems.put(key, ArrayList<Any>())
                        selectedSizes.put(key, 0L)
                        updateItemView(this@MFQQClearActivity, key, 0L, 0)
                    }
                }

                showFinishState()
                refreshTotalSize()
            })


        // backImage also serves as the select-all toggle; it stays hidden until refreshTotalSize
        // finds a positive total.
        binding.backImage.setVisibility(View.INVISIBLE)
        binding.bottomFrame.setOnClickListener { view: View? ->
            super.onBackPressed()
        }
        // What 0 equals defaultStatus, so this starts the scan.
        mainHandler.sendEmptyMessage(0)
        // A true value in this extra adds an interstitial ad when the screen opens.
        if (getIntent().getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadInterstitialAd(this@MFQQClearActivity)
        }
    }

    /**
     * Stops the animation and cancels both jobs before the size event is sent. The event carries 1
     * and the final totalSize, and is skipped when the total is zero.
     */
    override fun onDestroy() {
        showFinishState()
        pendingJob?.cancel()
        clearJob?.cancel()
        if (totalSize > 0L) {
            EventBus.getDefault().post(ClearSizeEvent(1, totalSize))
        }
        super.onDestroy()
    }

    /**
     * Scans with the persisted grant of QQ's Android/data folder, or asks for it first (as
     * QQClearActivity does); below Android 11, after the storage permissions, by direct path.
     */
    fun startScan() {
        // On Android 11 (R) and later the scan needs a tree grant for QQ's data folder. Earlier
        // versions request read/write storage permissions and pass control to
        // PermissionResultLambda together with a tips dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (contentResolver.persistedUriPermissions.any { it.uri.toString() == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq" }) {
                clearJob = QqFileScanner.scanQqFiles<Any>(1, this, cacheKeys, mainHandler, MfqqClearResultCallback(this))
            } else {
                // No grant yet: this asks for storage permission first, and the storageLauncher
                // callback then asks for the folder tree.
                storageLauncher.launch(packageName)
            }
        } else {
            FileUtils.requestPermissionsThen(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionResultLambda(DialogUtils.showPermissionTipsDialog(this, null, null), this))
        }
    }

    /**
     * 将所有项重置为 "未发现" 状态。
     */
    fun resetItemViews() {
        for (value in clearItems.values) {
            val itemView = value.view
            if (itemView != null) {
                itemView.findViewById<TextView>(R.id.tv_select_size).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_select_size).text = "未发现"
                itemView.findViewById<ImageView>(R.id.but_select).setVisibility(View.INVISIBLE)

                val iconView =
                    itemView.findViewById<ImageView>(R.id.item_iv_ico)
                // mutate() keeps the colour filter on this drawable instead of on others that
                // share its state; saturation 0 makes the icon greyscale.
                val drawable = iconView.drawable
                drawable.mutate()
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                drawable.colorFilter = ColorMatrixColorFilter(matrix)
                iconView.setImageDrawable(drawable)

                itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
            }
        }
    }



    /**
     * Sums selectedSizes over the rows whose selectState is 1. It also computes allSelected, which
     * stays true only while every finished row (selectedFlag 0) is selected; rows still loading
     * are ignored. Example: finished rows of 2048 and 4096 bytes with only the first selected give
     * a total of 2048 and allSelected false.
     */
    fun refreshTotalSize() {
        var totalSize = 0L
        // A Ref.BooleanRef lets the same mutable flag object be handed to
        // MultiActionClickListener.
        val allSelected = Ref.BooleanRef()
        allSelected.element = true
        for (entry in clearItems.entries) {
            if (entry.value.selectState == 1 && selectedSizes.containsKey(entry.key)
            ) {
                totalSize += selectedSizes[entry.key]!!
            }
            // Once allSelected is false it is not re-evaluated, so a single unselected finished
            // row makes it false for the rest of the loop.
            if (allSelected.element && entry.value.selectedFlag == 0) {
                allSelected.element = entry.value.selectState == 1
            }
        }
        updateSizeText(totalSize)
        this.totalSize = totalSize
        FileSizeFormatter.format(0, totalSize.coerceAtLeast(0L))
        // A positive total binds ClearClickAction to the clear button and shows the select-all
        // toggle with the current allSelected flag.
        if (totalSize > 0) {
            binding.butStartClearRipple.click(500L, ClearClickAction(this))
            binding.butStartClearRipple.setVisibility(View.VISIBLE)
            binding.backImage.setVisibility(View.VISIBLE)
            binding.backImage.setOnClickListener(MultiActionClickListener(1, this, allSelected))
        } else {
            binding.butStartClearRipple.setVisibility(View.GONE)
        }
        val resId =
            if (allSelected.element) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
        binding.backImage.setImageResource(resId)
    }

    /**
     * Splits the formatted size into a number and a unit by the unit's length: one trailing
     * character below 1024 bytes and two otherwise. For example, if format returned "512B" the
     * unit would be "B" and the number "512"; for "1.50MB" they would be "MB" and "1.50".
     */
    fun updateSizeText(bytes: Long) {
        val size = FileSizeFormatter.format(2, bytes.coerceAtLeast(0L))
        if (bytes < 1024L) {
            val unit = size.substring(size.length - 1, size.length)
            binding.unitText.text = unit
            // replace removes every occurrence of the unit text, not only the trailing one.
            binding.sizeText.text = size.replace(unit, "")
        } else {
            val unit = size.substring(size.length - 2, size.length)
            binding.unitText.text = unit
            binding.sizeText.text = size.replace(unit, "")
        }
    }

    /**
     * Replaces the animation with the static finish image and stops it; called from the clear
     * button and from onDestroy.
     */
    fun showFinishState() {
        binding.animationView.setImageResource(R.mipmap.qq_finish)
        binding.animationView.cancelAnimation()
    }


    companion object {
        /**
         * The message what that mainHandler treats as "start the scan".
         */
        const val defaultStatus: Int = 0

        /**
         * Applies one row's result. It stores the size, marks the row finished (selectedFlag 0)
         * and sets selectState. It then shows either the selected size with a select toggle, or
         * "未发现" with a greyed icon. An unknown key returns at once; an item with no view returns
         * after its fields are updated.
         */
        @JvmStatic
        fun updateItemView(activity: MFQQClearActivity, key: String, size: Long, selectState: Int) {
            val itemMap = activity.clearItems
            if (!itemMap.containsKey(key)) {
                return
            }
            val item = itemMap[key]
            item?.size = size
            item?.selectedFlag = 0
            item?.selectState = selectState
            val itemView = item?.view ?: return

            val sizeView = itemView.findViewById<TextView>(R.id.tv_select_size)
            sizeView.visibility = View.VISIBLE
            // Only a positive size makes the row selectable; zero falls through to "未发现".
            if (size > 0L) {
                sizeView.text = "已选" + FileSizeFormatter.format(1, size.coerceAtLeast(0L))
                val selectButton = itemView.findViewById<ImageView>(R.id.but_select)
                selectButton.visibility = View.VISIBLE
                selectButton.setImageResource(
                    if (item.selectState == 1) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
                )
                selectButton.setOnClickListener(
                    MultiClickListener(
                        0,
                        activity,
                        item
                    )
                )
            } else {
                sizeView.text = "未发现"
                val selectButton = itemView.findViewById<ImageView>(R.id.but_select)
                selectButton.visibility = View.INVISIBLE
                val iconView = itemView.findViewById<ImageView>(R.id.item_iv_ico)
                val drawable = iconView.drawable
                drawable.mutate()
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                drawable.colorFilter = ColorMatrixColorFilter(matrix)
                iconView.setImageDrawable(drawable)
            }
            itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
        }

        /**
         * Does nothing while isClearing is true. Otherwise it loads an interstitial ad and runs
         * MFQQLoadAdJob.load on the main dispatcher through the activity's launch.
         */
        @JvmStatic
        fun startClearAd(activity: MFQQClearActivity) {
            if (!activity.isClearing) {
                AdLoaders.loadInterstitialAd(activity)
                activity.launch(Dispatchers.Main) {
                    MFQQLoadAdJob(activity).load()
                }
            }
        }
    }
}
