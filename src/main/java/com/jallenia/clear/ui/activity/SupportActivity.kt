package com.jallenia.clear.ui.activity

import ad.core.AdLoaders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * "Support us": shows an ad, then thanks the user; the screen closes once the ad is done.
 */
class SupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLoaders.loadInterstitialAd(this, onAdFinished = {
            Toast.makeText(this, "感谢您的支持~", Toast.LENGTH_LONG).show()
            finish()
        })
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SupportActivity::class.java))
        }
    }
}
