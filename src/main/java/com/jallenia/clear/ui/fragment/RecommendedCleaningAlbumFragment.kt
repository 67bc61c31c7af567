/*
 * Groups the images already held in PhotoAlbumActivity.loadedFiles into up to two albums,
 * screenshots and old 2019 photos, and shows them in a RecyclerView. lazyLoadData builds the
 * adapter over the albums list, then collectAlbums fills that list from an IO coroutine, adding
 * each album on the main thread. Clicking an album hands it to ImageListActivity through
 * CacheStore, and a DeletePositionEvent later shrinks that same album in place.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.csxx.cleanmaster.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AlbumAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.LayoutAlbumBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.ui.activity.PhotoAlbumActivity
import com.jallenia.clear.ui.activity.ImageListActivity
import cache.CacheStore
import json.JsonUtils
import event.clear.DeletePositionEvent
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐清理--相册：把截屏图和旧照片（2019）分组展示
 */
class RecommendedCleaningAlbumFragment :BaseLazyFragment<BaseViewModel<*>, LayoutAlbumBinding>(){

    lateinit var mAdapter: AlbumAdapter

    /**
     * Running byte totals for each group, passed into its AlbumModel as the album size.
     */
    private var screenshotSize = 0L //图片总大小
    private var oldPhotoSize = 0L//图片总大小

    var albums: ArrayList<AlbumModel> = ArrayList()
    private val screenshots = ArrayList<FileBean>()//扫描到的所有截屏图
    private val oldPhotos = ArrayList<FileBean>()//2019年的旧照片

    override fun getLayoutId() = R.layout.layout_album

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun initView() {
    }
    private suspend fun collectAlbums(){
            PhotoAlbumActivity.loadedFiles.forEach {
                //收集截屏图
                if (it.filePath.contains("Screenshots")) {
                    screenshotSize += it.fileSize
                    screenshots.add(it)
                    //收集旧图（图片名或创建时间包含2019）
                }else if(it.fileName.contains("2019") || SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it.fileCreationDate)).contains("2019")){
                    oldPhotos.add(it)
                    oldPhotoSize+=it.fileSize
                }
            }
            // An album is added only when its group is non-empty, so the list ends with zero, one
            // or two entries. The list and adapter are changed inside
            // withContext(Dispatchers.Main) so the RecyclerView is only touched on the main
            // thread.
            if (screenshots.size>0){
                withContext(Dispatchers.Main){
                    albums.add(
                        AlbumModel(
                            R.mipmap.ic_picture_screen_shot, "ScreenShots",
                            screenshotSize, screenshots
                        )
                    )
                    mAdapter.notifyDataSetChanged()
                }
            }

            if (oldPhotos.size>0) {

                withContext(Dispatchers.Main){
                    albums.add(
                        AlbumModel(
                            R.mipmap.ic_picture_album, "旧照片",
                            oldPhotoSize, oldPhotos
                        )
                    )
                    mAdapter.notifyDataSetChanged()
                }

            }


        // The safe cast makes this do nothing when no loading dialog with the tag used in
        // lazyLoadData is present.
        withContext(Dispatchers.Main){
            // 关闭加载中弹窗（如果显示过）
            (parentFragmentManager.findFragmentByTag("tag_recommend") as? QQClearDialog)?.dismiss()
        }

            // The clicked album is serialized to JSON under the key imageList in CacheStore. Its
            // adapter position is sent as an intent extra along with type image.
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.data[position].run {
                    CacheStore.put("imageList", JsonUtils.toJson(this))
                    val directoryIntent = Intent(requireContext(), ImageListActivity::class.java)
                    directoryIntent.putExtra("type", "image")
                    directoryIntent.putExtra("position", position)
                    startActivity(directoryIntent)
                }
            }

           }
    override fun lazyLoadData() {
        //一、显示数据
        albums= ArrayList()
        mAdapter=AlbumAdapter(albums, null)
        requireBinding().recyclerView.adapter = mAdapter
        launch(Dispatchers.IO) {
            // If files are already loaded, albums are built at once. Otherwise a non-cancelable
            // loading dialog is shown under tag_recommend, the coroutine waits 2000 ms, and then
            // it collects whatever loadedFiles holds by that time.
            if (PhotoAlbumActivity.loadedFiles.isNotEmpty()){
                collectAlbums()
            }else{
                /*
                 ******************显示加载中弹窗**************************************
                 */
                val fragment = parentFragmentManager
                val bundle = Bundle()
                val dialog = QQClearDialog(R.layout.dialog_loading) { _, _ -> }
                bundle.putInt("ID_LAYOUT_SAVE_KEY", R.layout.dialog_loading)
                dialog.arguments = bundle
                dialog.setCancelable(false)
                dialog.show(fragment, "tag_recommend")
                /*
                 *******************收集图片******************************************
                 */
                delay(2000)
                collectAlbums()

            }
        }

    }

    /**
     * 删除图片之后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: DeletePositionEvent){
        // event.position picks the album and deletePosition picks the image inside it. afterSize
        // is subtracted from the album total, so 5000 minus 1200 leaves 3800, and only that one
        // row is redrawn.
        albums[event.position].apply {
            albumTotalSize -= event.afterSize
            (imageList as MutableList<FileBean>).removeAt(event.deletePosition)
            mAdapter.notifyItemChanged(event.position)

        }
    }
}
