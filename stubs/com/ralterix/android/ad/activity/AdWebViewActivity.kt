// Stand-in for the in-house ad module com.ralterix.android.ad (not served): the landing page of a local ad.
// A title and a WebView built in code; it loads the "url" extra.
package com.ralterix.android.ad.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdWebChromeClient
import app.ads.AdWebViewClient

class AdWebViewActivity : AppCompatActivity() {

    lateinit var titleView: TextView
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        webView = WebView(this)
        webView.webViewClient = AdWebViewClient(this)
        webView.webChromeClient = AdWebChromeClient(this)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(titleView)
        root.addView(webView, LinearLayout.LayoutParams(-1, -1))
        setContentView(root)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
