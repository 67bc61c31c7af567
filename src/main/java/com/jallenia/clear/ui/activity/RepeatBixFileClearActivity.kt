/*
 * Screen that lists groups of files through SimilarFileAdapter, which is backed by fileList.
 * initView starts ReloadDataSuspend in the activity's coroutine scope to fill the data, and
 * attaches numbered click dispatchers to the back icon and the llStartBg area. An interstitial ad
 * is requested on the first onResume only.
 */
package com.jallenia.clear.ui.activity

import app.model.FileInformationModel
import android.widget.ImageView

import ad.core.AdLoaders
import app.clear.callbacks.MultiActionClickListener
import app.clear.callbacks.ReloadDataSuspend
import app.model.FatherFileModel
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SimilarFileAdapter
import com.jallenia.clear.databinding.ActivityRepeatBixfileClearBinding
import com.csxx.cleanmaster.R
import com.ralterix.android.tools.bmi.ClickDispatcher
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashMap

class RepeatBixFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityRepeatBixfileClearBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var adapter: SimilarFileAdapter

    var totalSize: Long = 0L
    var selectedSize: Long = 0L



    var hasLoaded: Boolean = false

    /**
     * LinkedHashMap, so iteration follows the order in which the groups were inserted.
     */
    val groups = LinkedHashMap<String, ArrayList<FileInformationModel>>()
    val fileList = ArrayList<FatherFileModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_repeat_bixfile_clear
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            MultiActionClickListener(1, this)
        )

        // The adapter shares fileList itself, so later changes to the list are what the adapter
        // displays.
        adapter = SimilarFileAdapter(fileList,this@RepeatBixFileClearActivity)
        requireBinding().rcvFile.adapter = adapter
        launch { ReloadDataSuspend(this@RepeatBixFileClearActivity).run(this) }
        requireBinding().llStartBg.setOnClickListener( ClickDispatcher(4, this) )

    }

    override fun onResume() {
        super.onResume()
        // hasLoaded is set before loading and never reset, so returning to this screen does not
        // request the ad again.
        if (!hasLoaded) {
            hasLoaded = true
            AdLoaders.loadInterstitialAd(this@RepeatBixFileClearActivity)
        }
    }
}
