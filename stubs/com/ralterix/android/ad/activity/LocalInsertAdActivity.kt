// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the screen of a local insert ad.
// It reports the ad as closed at once and finishes, so the caller's flow goes on.
package com.ralterix.android.ad.activity

import ad.core.AdCallback
import ad.core.CachedAd
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.repository.model.InsertBean

class LocalInsertAdActivity : AppCompatActivity() {

    lateinit var insertBean: InsertBean
    lateinit var topImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        insertBean = intent.getSerializableExtra("insertBean") as? InsertBean ?: InsertBean()
        topImageView = ImageView(this)
        setContentView(topImageView)
        val ad = pendingAd
        val callback = pendingCallback
        pendingAd = null
        pendingCallback = null
        if (ad != null) callback?.onAdLoaded(ad)
        finish()
    }

    companion object {
        @JvmField
        var pendingAd: CachedAd? = null

        @JvmField
        var pendingCallback: AdCallback? = null
    }
}
