/*
 * Shows a swipeable pager of images handed in through intent extras, keeps a 1-based page counter
 * in step with it, and sets the current image as desktop wallpaper. The companion launcher packs
 * the list, start position, type and ad flag into the intent, and initView reads them and builds
 * MyAdapter, whose init copies the list into mList. The counter and startSetImage both index mList
 * by the pager's current item, so the adapter must exist before either runs. Setting a wallpaper
 * shows a loading dialog, then a success or failure dialog that closes itself after one second.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.LoadingDialog
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewPreviewActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var resultDialog: Dialog? = null
    private var type = 2
    /**
     * Filled only by MyAdapter's init, so it stays empty when the intent carries no list or an
     * empty one.
     */
    val mList = ArrayList<PreviewImageModel>()
    private var isOneAd = false
    private var isAdDownload = false
    private var isAdBrowse = false
    private var isCollect=0
    private var mLoadingDialog:LoadingDialog?=null
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The downloader is set up only once the stored agreement flag is true; with no stored
        // value, the default false skips it.
        if(MMKVUtil.get("is_accept_agreement",false) as Boolean){
            AriaDownloadManagement.getInstance().initDownload(this)
        }

        findViewById<ImageView>(R.id.iv_settings_ad).visibility = View.VISIBLE
        mLoadingDialog= LoadingDialog(this)
        type = intent.getIntExtra("type", 2)

        val data = intent.getParcelableArrayListExtra<PreviewImageModel>("list")
        isOneAd =
            intent.getBooleanExtra("isAd", false)
        if(data!=null&&data.size>0){
            findViewById<ViewPager>(R.id.vp2).adapter=MyAdapter(data)
            // A limit equal to the list size keeps every page attached, so each image is inflated
            // and handed to Glide once rather than being rebuilt while swiping.
            findViewById<ViewPager>(R.id.vp2).offscreenPageLimit=data.size
        }
        // Only types 2 and 3 make the set-wallpaper button visible here; the launcher defaults
        // type to 1, so callers must pass 2 or 3 to get it.
        when (type) {
            2 -> {
                findViewById<View>(R.id.tv_settings).visibility = View.VISIBLE

            }
            3 -> {
                findViewById<View>(R.id.tv_settings).visibility = View.VISIBLE
            }
        }

        findViewById<View>(R.id.tv_settings).setOnClickListener {
            isAdBrowse = false
            startSetImage(WallpaperType.DesktopWallpaper)
        }


        // This runs after the adapter has filled mList, so the size is already known; position 0
        // with five images shows "1/5".
        findViewById<TextView>(R.id.tv_current_page).text="${intent.getIntExtra("position",0)+1}/${mList.size}"
        val position=intent.getIntExtra("position",0)
        findViewById<ViewPager>(R.id.vp2).currentItem = position
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1,position,0),50)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ViewPager>(R.id.vp2).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.tv_current_page).text="${findViewById<ViewPager>(R.id.vp2).currentItem+1}/${mList.size}"
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1,position,0),50)
            }

        })
    }

    /**
     * Waits off the main thread and dismisses on Main. Because it runs in lifecycleScope,
     * destroying the activity cancels it, and the dialog dismissed is whatever resultDialog holds
     * when the second is up.
     */
    private fun dismissResultDialog() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000L)
            withContext(Dispatchers.Main) {
                resultDialog?.dismiss()
            }
        }

    }


    override fun initDataObserver() {

    }


    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * The parameter type shadows the field of the same name. The url comes from mList at the
     * pager's current page, and the callback treats an empty result as success and anything else
     * as failure. The catch covers only what is thrown synchronously, such as indexing an empty
     * mList at item 0.
     */
    private fun startSetImage(type: WallpaperType) {
        try {
            mLoadingDialog?.show("壁纸加载中...")
            WallpaperUtils.setDesktopImage(
                this,
                mList[findViewById<ViewPager>(R.id.vp2).currentItem].url,
                type
            ) {
                mLoadingDialog?.dismiss()
                if (it.isEmpty()) {
                    if (!isFinishing) {
                        resultDialog = showSetWallpaperResultDialog(this, true)
                        dismissResultDialog()
                    }
                } else {
                    if (!isFinishing) {
                        resultDialog = showSetWallpaperResultDialog(this, false)
                        dismissResultDialog()
                    }

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("URL下载异常")
            mLoadingDialog?.dismiss()
        }

    }

    /**
     * The inflated layout is used as is for success; only failure swaps in the fail image and
     * text. The window background is made transparent, and the dialog is returned already shown so
     * the caller can dismiss it later.
     */
    fun showSetWallpaperResultDialog(context: Context, isSuccess: Boolean = true): Dialog {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_set_wallpaper_result, null)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(context, com.ralterix.android.tools.base.R.color.transparent))
        )
        if (!isSuccess) {
            view.findViewById<ImageView>(R.id.iv_result).setImageResource(R.mipmap.set_wallpaper_fail)
            view.findViewById<TextView>(R.id.tv_result).text = "壁纸设置失败"
        }
        dialog.setContentView(view)
        dialog.show()
        return dialog
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 returning RESULT_OK shows the live wallpaper toast; after the
        // super call, any other result is ignored here.
        if (1102 == requestCode && resultCode == RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }


    /**
     * Creating a second adapter would append the list to mList again, doubling the page count.
     */
    inner class MyAdapter( mLisst: ArrayList<PreviewImageModel>) : PagerAdapter() {
        init {
            mList.addAll(mLisst)
        }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeViewAt(position)
        }

        override fun getCount(): Int {
            return mList.size
        }

        /**
         * Each page is a freshly inflated view that also serves as its page key. Types 4 and 5
         * stretch the image to fill the page with center crop; other types keep the layout's own
         * size and scale type.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view= LayoutInflater.from(this@ImageViewPreviewActivity).inflate(R.layout.item_image_preview,null)
            val imageView=view.findViewById<ImageView>(R.id.imageView)
            val type=intent.getIntExtra("type",2)
            if(type==4||type==5){
                imageView.layoutParams.let {
                    it.height=ViewGroup.LayoutParams.MATCH_PARENT
                    it.width=ViewGroup.LayoutParams.MATCH_PARENT
                    imageView.layoutParams=it
                }
                imageView.scaleType=ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(imageView).load(mList[position].url).into(imageView)
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Pages are keyed by their own view, so the object returned by instantiateItem matches
            // only that view.
            return view.equals(obj)
        }

    }


    companion object {
        /**
         * Position is the 0-based start page, and isFull is added only when isCollect is true. The
         * activity is started for result with IMAGE_BACK_KEY, so the caller sees request code
         * 10089 in its onActivityResult.
         */
        fun toImageViewPreviewActivity(context: Activity, arrayList: ArrayList<PreviewImageModel>, isCollect:Boolean=false,position: Int=0,type:Int=1,  isAd:Boolean) {
            val intent = Intent(context, ImageViewPreviewActivity::class.java)
            if(isCollect!=false){
                intent.putExtra("isFull", isCollect)
            }
            intent.putExtra("type", type)
            intent.putExtra("position", position)
            intent.putParcelableArrayListExtra("list", arrayList)
            intent.putExtra("isAd", isAd)
            context.startActivityForResult(
                intent,
                IMAGE_BACK_KEY
            )
        }

        const val IMAGE_BACK_KEY=10089

        /** Closes the preview. */
        fun onCloseClick(activity: ImageViewPreviewActivity, view: View) {
            activity.finish()
        }

        /** Sets the picture shown as desktop wallpaper. */
        fun handleClick(activity: ImageViewPreviewActivity, view: View) {
            // Same steps as the tv_settings listener in initView.
            activity.isAdBrowse = false
            activity.startSetImage(WallpaperType.DesktopWallpaper)
        }


    }
}
