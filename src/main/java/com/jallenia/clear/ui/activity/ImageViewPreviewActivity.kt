/*
 * Shows a swipeable gallery of preview images passed in through the intent, and lets the user set
 * the visible image as wallpaper. initView reads the intent extras and hands the list to
 * MyAdapter. The adapter's constructor copies the list into the shared images list, which the page
 * counter, the adapter and setWallpaper all index into. Each page change updates the counter text
 * and posts a delayed message carrying the position. The settings button opens a dialog whose
 * three listeners are small action classes, each calling the companion setWallpaper with a
 * different target.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ad.core.AdLoaders
import app.util.WallpaperSetter
import app.util.WallpaperTarget
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityImageViewPreviewBinding
import com.jallenia.clear.model.PreviewImageModel
import com.jallenia.clear.view.weight.LoadingDialog
import com.csxx.cleanmaster.R

class ImageViewPreviewActivity : BaseActivity<BaseViewModel<*>, ActivityImageViewPreviewBinding>() {

    /**
     * Filled only by MyAdapter's init block, so it stays empty when the intent carries no list or
     * an empty one.
     */
    private val images = ArrayList<PreviewImageModel>()
    /**
     * The companion setWallpaper shows and dismisses this dialog through the activity reference.
     */
    var loadingDialog: LoadingDialog? = null
    private var imageType = 2
    /**
     * Starts from the isAd extra; once it is true, onResume skips the interstitial load.
     */
    private var adShown = false

    override fun getLayoutId(): Int = R.layout.activity_image_view_preview

    override fun initView() {
        binding.settingsAdImage.visibility = View.VISIBLE
        loadingDialog = LoadingDialog(this)

        imageType = intent.getIntExtra("type", 2)
        val list = intent.getParcelableArrayListExtra<PreviewImageModel>("list")
        adShown = intent.getBooleanExtra("isAd", false)
        if (list != null && list.size > 0) {
            binding.viewPager.adapter = MyAdapter(list)
            // Sets the offscreen limit to the list size, so every page is kept alive instead of
            // being rebuilt while swiping.
            binding.viewPager.offscreenPageLimit = list.size
        }

        // 设置按钮点击
        if (imageType == 2 || imageType == 3) {
            binding.settingsLayout.visibility = View.VISIBLE
        }
        binding.settingsLayout.setOnClickListener { showSetWallpaperDialog() }

        // 页码指示根据初始位置渲染
        binding.currentPageText.text = "${getIntent().getIntExtra("position", INITIAL_INDEX) + 1}/${images.size}"

        val initIndex = getIntent().getIntExtra("position", INITIAL_INDEX)
        binding.viewPager.currentItem = initIndex
        // Posts message what=1 with the start index in arg1 after 50 ms; the page listener below
        // posts the same message for each later selection.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, initIndex, 0), 50)

        binding.backImage.setOnClickListener {
            finish()
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                binding.currentPageText.text = "${binding.viewPager.currentItem + 1}/${images.size}"
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Returns false for every message, so none is consumed here.
     */
    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 together with RESULT_OK shows the success toast; any other result
        // is ignored.
        if (1102 == requestCode && resultCode == Activity.RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }

    override fun onResume() {
        super.onResume()
        // Show the ad only once, and not at all when the caller already handled it
        if (!adShown) {
            adShown = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

    inner class MyAdapter(list: ArrayList<PreviewImageModel>) : PagerAdapter() {
        init {
            images.addAll(list)
        }

        override fun getCount(): Int = images.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(this@ImageViewPreviewActivity).inflate(R.layout.item_image_preview, null)
            val imageView = inflate.findViewById<ImageView>(R.id.imageView)
            // Reads the type extra again instead of using imageType; types 4 and 5 stretch the
            // image to MATCH_PARENT (-1) in both directions and crop it centered.
            val type = intent.getIntExtra("type", 2)
            if (type == 4 || type == 5) {
                val layoutParams = imageView.layoutParams
                layoutParams.height = -1
                layoutParams.width = -1
                imageView.layoutParams = layoutParams
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            Glide.with(imageView).load(images[position].url).into(imageView)
            container.addView(inflate)
            // The returned object is the page view itself, which isViewFromObject matches by
            // equals.
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeViewAt(position)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view.equals(obj)
        }
    }

    private fun showSetWallpaperDialog() {
        val dialog = WallPaperSettingDialogFragment.newInstance()
        val fragment = dialog
            .setClickLeftListener(SetDesktopWallpaperAction(this))
            .setClickRightListener(SetLockWallpaperAction(this))
            .setClickBothListener(SetDesktopAndLockWallpaperAction(this))
        fragment.show(supportFragmentManager, "SetWallpaperDialog")
    }

    /**
     * Used as the dialog's left listener; it keeps the activity so the companion function can read
     * its pager and images.
     */
    class SetDesktopWallpaperAction(
        private val activity: ImageViewPreviewActivity
    ) : () -> Unit {
        override fun invoke() {
            setWallpaper(activity, WallpaperTarget.DesktopWallpaper)
        }
    }
    class SetLockWallpaperAction(
        private val activity: ImageViewPreviewActivity
    ) : () -> Unit {
        override fun invoke() {
            setWallpaper(activity, WallpaperTarget.LockWallpaper)
        }
    }
    class SetDesktopAndLockWallpaperAction(
        private val activity: ImageViewPreviewActivity
    ) : () -> Unit {
        override fun invoke() {
            setWallpaper(activity, WallpaperTarget.DesktopAndLockWallpaper)
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0

        private fun setWallpaper(activity: ImageViewPreviewActivity, target: WallpaperTarget) {
            try {
                activity.loadingDialog?.show()
                // The URL comes from whichever page is showing when the button is tapped, not from
                // the initial position.
                val visible: Int = activity.binding.viewPager.currentItem
                val url: String = activity.images[visible].url
                WallpaperSetter.downloadWallpaper(
                    activity,
                    url,
                    target,
                    {
                        // The download callback shows the message it receives and then dismisses
                        // the loading dialog.
                        activity.showToast(it)
                        activity.loadingDialog?.dismiss()
                    }
                )
            } catch (e: Exception) {
                // Any exception thrown above is reported with a toast and the loading dialog is
                // dismissed; for example, indexing an empty images list at item 0 lands here.
                e.printStackTrace()
                activity.showToast("URL下载异常")
                activity.loadingDialog?.dismiss()
            }
        }
    }
}
