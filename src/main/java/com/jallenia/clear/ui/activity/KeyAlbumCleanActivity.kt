/*
 * Lists the device's JPEG, PNG and GIF images from MediaStore in a three-column grid. The user can
 * select images, flip the order by time, open a bottom time-filter dialog and confirm deletion of
 * the selection. loadData runs the media query on an IO coroutine, fills imageItems and hands them
 * to mAdapter on the main thread. initView wires every control and the item click to that same
 * adapter, whose getSelectedItems collection holds the selection. The cutoff times and both
 * dialogs are lazy, so each is built once on first use and then reused.
 */
package com.jallenia.clear.ui.activity

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityKeyAlbumCleanBinding
import com.jallenia.clear.dialog.AlbumTimeOptionDialog
import com.jallenia.clear.ui.adapter.KeyImageCleanAdapter
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.KeyCleanImage
import com.csxx.cleanmaster.R
import common.AppInfoHelper
import click.setDebounceClick
import ad.core.AdLoaders

class KeyAlbumCleanActivity : BaseAdActivity<BaseViewModel<*>, ActivityKeyAlbumCleanBinding>() {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Exposes the private two-year cutoff outside the instance; the first call forces the lazy
         * value.
         */
        fun getTwoYearsAgoMillis(activity: KeyAlbumCleanActivity): Long = activity.beforeTwoYearsMillis
    }


    /**
     * Held as a Lazy object rather than a delegated property, so callers read .value; the moment
     * is fixed at first access and never refreshed, and subtracting 30 calendar days keeps the
     * time of day.
     */
    val thirtyDaysAgoMillis = lazy {

        // 当前日期
        val today = Date()

        val calendar: Calendar = Calendar.getInstance()
        calendar.time = today
        calendar.add(Calendar.DATE, -30)
        val beforeThirtyDays = calendar.time

        beforeThirtyDays.time
    }

    /**
     * The six-month and one-year cutoffs go through getBeforeMonthMillis, so month-end days are
     * clamped as described there.
     */
    val sixMonthsAgoMillis = lazy {
        getBeforeMonthMillis(-6)
    }

    val oneYearAgoMillis = lazy {
        getBeforeMonthMillis(-12)
    }

    /**
     * Delegated with by lazy, unlike the three cutoffs above, so inside the class it reads as a
     * plain Long.
     */
    private val beforeTwoYearsMillis by lazy {
        getBeforeMonthMillis(-24)
    }


    /**
     * Filled row by row by loadData on the IO thread and handed to the adapter only afterwards, on
     * the main thread.
     */
    val imageItems: ArrayList<KeyCleanImage> by lazy {
        ArrayList<KeyCleanImage>()
    }

    /**
     * Starts with an empty list that loadData replaces through setList; the check listener is
     * given this activity.
     */
    val mAdapter: KeyImageCleanAdapter by lazy {
        KeyImageCleanAdapter(ArrayList<KeyCleanImage>()).apply {
            checkListener = KeyImageItemClickListener(this@KeyAlbumCleanActivity)
        }
    }

    /**
     * Holds either "desc" or "asc" and starts as "desc" to match the DATE_ADDED DESC order
     * requested in loadData.
     */
    private var sortDes: String = "desc"
    val sortOrder: String get() = sortDes
    val adapter: KeyImageCleanAdapter get() = mAdapter

    private val albumTimeOptionDialog: AlbumTimeOptionDialog by lazy {
        AlbumTimeOptionDialog(this, R.style.AlbumOptinDialogTheme).apply {

            // Inflated against a throwaway FrameLayout only so the root gets layout params;
            // attachToRoot is false, so the view is not added to that frame.
            val inflate =
                LayoutInflater.from(this@KeyAlbumCleanActivity)
                    .inflate(R.layout.dialog_album_time_bottom, FrameLayout(this@KeyAlbumCleanActivity), false)

            setContentView(inflate)

            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.AlbumBottomAnimStyle)

            // getRealSize reports the full physical display including system bars, so on a
            // 1080-pixel-wide panel the dialog window becomes 1080 px wide.
            val attributes = window?.attributes
            if (attributes != null) {
                val windowManager =
                    AppInfoHelper.appContext.getSystemService(WINDOW_SERVICE) as WindowManager

                val point = Point()
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay.getRealSize(point)
                attributes.width = point.x
            }

            //宽度填充父布局
            window?.setAttributes(attributes)
            // The content frame normally wraps the single inflated view; with exactly one child
            // that child is used, otherwise the frame itself.
            val name = this.findViewById<View>(android.R.id.content)
            var g: View? = name
            if (name is ViewGroup) {
                if (name.childCount == 1) {
                    g = name.getChildAt(0)
                }
            }
            val bottomSheetParams = g?.layoutParams
            bottomSheetParams?.let {
                val windowManager =
                    AppInfoHelper.appContext.getSystemService(WINDOW_SERVICE) as WindowManager

                val point = Point()
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay.getRealSize(point)

                // The same screen width is written onto the inflated view's own params, so the
                // layout fills the widened window instead of keeping its inflated width.
                bottomSheetParams.width = point.x //这里的点的宽度，就是屏幕的宽度
                val content = this.findViewById<View>(android.R.id.content)
                var e: View? = content
                if (content is ViewGroup) {
                    if (content.childCount == 1) {
                        e = content.getChildAt(0)
                    }
                }
                e?.layoutParams = bottomSheetParams
            }

            listener = AlbumTimeFilterListener(this@KeyAlbumCleanActivity)
        }
    }

    /**
     * Moves the current time by num calendar months, negative meaning the past, and returns epoch
     * milliseconds; Calendar clamps the day when the target month is shorter, so six months back
     * from an August 31 lands on the last day of February.
     */
    private fun getBeforeMonthMillis(num: Int): Long {
        // 当前日期
        val today = Date()

        val calendar: Calendar = Calendar.getInstance()
        calendar.time = today

        calendar.add(Calendar.MONTH, num)
        val beforeThirtyDays = calendar.time

        return beforeThirtyDays.time
    }

    // 确认是否删除图片对话框
    private val confirmDelImgDialog by lazy {
        // The delete action is obtained once, when the dialog is first built, and runs only from
        // the confirm button.
        val deleteAction = cleanSelectImgs(this)
        val view =
            LayoutInflater.from(this).inflate(R.layout.dialog_key_confirm_del_img, null)
        val cancel = view.findViewById(R.id.tv_cancel) as TextView
        val confirm = view.findViewById(R.id.tv_confirm) as TextView
        view.findViewById<TextView>(R.id.tv_name).text = "照片删除"

        view.findViewById<TextView>(R.id.tvContent).text = "请确认无用后再操作,避免影响使用!"
        Dialog(this).apply {
            setContentView(view)
            // A transparent background lets the inflated layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(0))
            // Converts 327 dp to pixels, rounding to nearest: at density 1.5, 490.5 + 0.5 = 491.0,
            // giving 491 px.
            val width = Resources.getSystem().displayMetrics.density * 327.0f + 0.5f
            window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            cancel.setOnClickListener {
                dismiss()
            }
            confirm.setOnClickListener {
                // The dialog is dismissed before the action runs, so it is already gone by the
                // time the action starts.
                dismiss()
                deleteAction.invoke()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_key_album_clean
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        AdLoaders.loadInterstitialAd(this)

        binding.ivBack.setDebounceClick(2000L) {
            finish()
        }

        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.adapter = mAdapter

        // Sorts the adapter's list in place by time and redraws every cell; lists of zero or one
        // item skip the sort but still flip the icon and the order flag.
        binding.layoutSort.setDebounceClick(2000L) {
            if (sortDes == "desc") {
                binding.ivSort.setImageResource(R.mipmap.ic_key_album_sort_asc)
                sortDes = "asc"
                val data = mAdapter.data
                if (data.size > 1) {
                    data.sortWith(compareBy { it.time })
                }

                mAdapter.notifyDataSetChanged()
            } else {
                binding.ivSort.setImageResource(R.mipmap.ic_key_album_sort_des)
                sortDes = "desc"
                val data = mAdapter.data
                if (data.size > 1) {
                    data.sortWith(compareByDescending { it.time })
                }

                mAdapter.notifyDataSetChanged()
            }
        }

        // Tapping an image adds it to the selected collection or removes it, and only that cell is
        // redrawn; a second tap returns it to unselected.
        mAdapter.setOnItemClickListener { _, _, position ->
            // 点击切换图片的选中状态
            val item = mAdapter.data[position]
            val selected = mAdapter.getSelectedItems()
            if (selected.contains(item)) {
                selected.remove(item)
            } else {
                selected.add(item)
            }
            mAdapter.notifyItemChanged(position)
        }

        binding.layoutTimeOption.setDebounceClick(2000L) {
            albumTimeOptionDialog.show()
        }

        // The confirmation dialog appears only when at least one image is selected; with nothing
        // selected the tap does nothing.
        binding.tvDelImage.setDebounceClick(2000L) {
            if (mAdapter.getSelectedItems().isNotEmpty()) {
                confirmDelImgDialog.show()
            }
        }

    }

    override fun loadData() {
        // The query and the cursor walk stay off the main thread; only setList switches to Main,
        // because the adapter updates views.
        launch(Dispatchers.IO) {
            // 定义要查询的字段
            val projection = null

            // 定义要查询的条件
            val selection = "mime_type=? or mime_type=? or mime_type=?"
            // A null projection returns every column, and the three ? placeholders are bound in
            // order to these MIME types, so WebP and other formats are left out.
            val selectionArgs =
                arrayOf("image/jpeg", "image/png", "image/gif") // 仅查询 JPG、PNG 和 GIF 格式的图片

            // 定义要查询的排序顺序
            val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC" // 按照添加时间降序排列

            // 在contentResolver中查询MediaStore数据库
            val cursor =
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                )

            // If the query returns null, no rows are added and the adapter still receives the
            // empty list.
            cursor?.let {

                // 循环遍历查询结果
                while (it.moveToNext()) {
                    // 获取图片的路径
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // getColumnIndexOrThrow throws when the DATA column is absent, which ends the
                    // coroutine before setList runs.
                    val imagePath = it.getString(columnIndex)

                    // 获取图片的添加时间
                    val dateColumnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                    val createTimeSec = it.getLong(dateColumnIndex)

                    // DATE_ADDED is in seconds since the epoch; multiplying by 1000 gives
                    // milliseconds comparable with the cutoffs above, so 5 s becomes 5000 ms.
                    val createTime = createTimeSec * 1000

                    imageItems.add(
                        KeyCleanImage(
                            imagePath,
                            createTime
                        )
                    )

                }

                it.close()
            }

            withContext(Dispatchers.Main) {
                // Passes the whole accumulated list, already newest-first because of the query's
                // sort order.
                mAdapter.setList(imageItems)
            }
        }
    }
}
