/*
 * Builds its layout in code rather than from a resource: a vertical LinearLayout with the title
 * TextView on top and the WebView below it. The loaded page's title is passed back through the
 * chrome client into the text view. Back steps through the WebView's history before it closes the
 * screen.
 */
package com.jallenia.base.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the "url" extra (user agreement, privacy policy, links of the about screen)
 * under a title bar that carries the page title; tapping the bar or back leaves.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        val titleView = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 17f
            // Converts 48 dp to pixels; at density 3.0 this gives 144 px.
            minHeight = (48 * density).toInt()
            setOnClickListener { finish() }
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    // A page without a title clears the text rather than keeping the previous
                    // page's title.
                    titleView.text = title ?: ""
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 makes the WebView fill all the space below the title
            // bar.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // With no "url" extra nothing is loaded and the page area stays empty.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
