/*
 * Shows one picture category as a three-column grid and lets the user view and save an image.
 * loadData fetches the first 60 records for the category id in the intent and hands them to the
 * adapter. A tap stores the record in current and opens the large view over the grid. onImageClick
 * saves current's url: it downloads the bitmap with Glide on the IO dispatcher and inserts it into
 * MediaStore as a PNG. Below Android 10 it asks for storage permission first. handleClick closes
 * the large view before it closes the screen.
 */
package com.ralterix.android.tools.widget.emoticons

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.didichuxing.doraemonkit.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.loan.ActivityClickListener
import com.ralterix.android.tools.loan.ClickActionListener
import com.ralterix.android.tools.widget.DialogUtils
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.Records
import com.ralterix.android.tools.widget.net.apiWallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Avatars / emoticons of one category ([BaseWallpaperListModel]) in a grid. A tap shows the
 * picture large; the save button stores it in the gallery.
 */
class HeadImageBrowseActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * The list the adapter was built with; item clicks index it by adapter position.
     */
    private val data = mutableListOf<Records>()
    /**
     * The record shown large. It stays null until the first tap, and while it is null onImageClick
     * does nothing.
     */
    private var current: Records? = null
    private lateinit var adapter: ImageAdapter

    override fun getLayoutId(): Int = R.layout.activity_head_image_browse

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)?.text = intent.getStringExtra(KEY_TITLE) ?: ""
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ActivityClickListener(1, this))
        findViewById<View>(R.id.must_save_any)?.setOnClickListener(ClickActionListener(this, 1))
        findViewById<View>(R.id.must_big_layout_any)?.setOnClickListener(ActivityClickListener(1, this))
        adapter = ImageAdapter(data)
        adapter.setOnItemClickListener { _, _, position -> showBig(data[position]) }
        findViewById<RecyclerView>(R.id.must_recycler_view)?.let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = adapter
        }
    }

    override fun initDataObserver() {}

    override fun loadData() {
        // lifecycleScope cancels the request when the screen is destroyed.
        lifecycleScope.launch {
            runCatching {
                apiWallpaper.getWallpaperList(
                    hashMapOf("classId" to (intent.getStringExtra(KEY_CLASS_ID) ?: ""), "pageNo" to "1", "pageSize" to "60")
                )
            }.onSuccess {
                // Only code 200 fills the grid. Any other code shows the server's msg, and a
                // thrown request shows a generic toast.
                if (it.code == 200) adapter.setList(it.data.records) else showToast(it.msg)
            }.onFailure { showToast("网络请求失败！") }
        }
    }

    private fun showBig(item: Records) {
        current = item
        findViewById<View>(R.id.must_big_layout_any)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.must_big_iv)?.let { Glide.with(this).load(item.url).into(it) }
    }

    private fun save(url: String) {
        lifecycleScope.launch {
            // submit().get() blocks until the download ends, so this must stay off the main
            // thread.
            val ok = withContext(Dispatchers.IO) {
                try {
                    val bitmap = Glide.with(this@HeadImageBrowseActivity).asBitmap().load(url).submit().get()
                    val values = ContentValues().apply {
                        // The timestamp keeps successive saves from sharing a file name.
                        put(MediaStore.Images.Media.DISPLAY_NAME, "head_${System.currentTimeMillis()}.png")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        // RELATIVE_PATH exists only from Android 10 on, where it puts the file
                        // under Pictures.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                        }
                    }
                    // A null uri, a null stream or any exception all end as false, and the toast
                    // then reports failure.
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: return@withContext false
                    // The result is the success flag that compress itself returns.
                    contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
                } catch (e: Exception) {
                    false
                }
            }
            ToastUtils.showShort(if (ok) "保存成功" else "保存失败")
        }
    }

    private class ImageAdapter(data: MutableList<Records>) :
        BaseQuickAdapter<Records, BaseViewHolder>(R.layout.item_head_image, data) {
        override fun convert(holder: BaseViewHolder, item: Records) {
            holder.getViewOrNull<ImageView>(R.id.must_image_iv)?.let { Glide.with(it).load(item.url).into(it) }
        }
    }

    companion object {
        private const val KEY_CLASS_ID = "classId"
        private const val KEY_TITLE = "title"

        fun startActivity(context: Context, category: BaseWallpaperListModel) {
            context.startActivity(
                Intent(context, HeadImageBrowseActivity::class.java)
                    .putExtra(KEY_CLASS_ID, category.classId)
                    .putExtra(KEY_TITLE, category.title)
            )
        }

        /** Saves the picture shown large (asking for storage access first on Android 9 and lower). */
        fun onImageClick(activity: HeadImageBrowseActivity, view: View) {
            val url = activity.current?.url ?: return
            // From Android 10 on, an app may add its own images to MediaStore without a
            // permission, so saving starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.save(url)
                return
            }
            // The tips dialog stays open during the system prompt and is dismissed whatever the
            // answer.
            val tips = DialogUtils.showPermissionTipsDialog(activity)
            PermissionX.init(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    tips.dismiss()
                    if (allGranted) activity.save(url) else ToastUtils.showShort("需要存储权限才能保存")
                }
        }

        /** Back: closes the large picture, or the screen. */
        fun handleClick(activity: HeadImageBrowseActivity, v: View) {
            val big = activity.findViewById<View>(R.id.must_big_layout_any)
            // While the large view shows, back only hides it; the next back closes the screen.
            if (big != null && big.visibility == View.VISIBLE) big.visibility = View.GONE else activity.finish()
        }
    }
}
