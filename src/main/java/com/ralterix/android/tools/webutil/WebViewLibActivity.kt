/*
 * Shows a web page whose title follows the page. initView enables JavaScript and DOM storage and
 * keeps navigation inside the WebView. It also copies each title the page reports into the title
 * bar, then loads the url extra. Both the system back key and handleViewClick go back a page while
 * history exists, and otherwise close the screen. handleClick closes at once, and onDestroy
 * destroys the WebView.
 */
package com.ralterix.android.tools.webutil

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.netlib.FileClearClickListener
import com.ralterix.android.tools.webutil.R

/** Shows a web page (FAQ and article pages) with its title; back steps through the page history. */
class WebViewLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Set in initView, so the handlers and onDestroy all assume initView has run.
     */
    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.activity_web_view_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val title = findViewById<TextView>(R.id.tv_title)
        webView = findViewById(R.id.must_web_view)
        webView.settings.javaScriptEnabled = true
        // DOM storage lets pages that use localStorage or sessionStorage work; WebView leaves it
        // off by default.
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // Called each time a page reports its title; a null title clears the bar.
            override fun onReceivedTitle(view: WebView?, t: String?) {
                title?.text = t ?: ""
            }
        }
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ViewClickHandler(this, 0))
        findViewById<View>(R.id.iv_close)?.setOnClickListener(FileClearClickListener(this, 2))
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun initDataObserver() {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // History comes first so the back key behaves like the toolbar back; the default finish
        // runs only on the first page.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"

        fun startActivity(context: Context, url: String, darkId: Boolean = false) {
            context.startActivity(
                Intent(context, WebViewLibActivity::class.java)
                    .putExtra(KEY_URL, url)
                    .putExtra("darkID", darkId)
            )
        }

        /** Back: a page back in the history, or close the screen on the first page. */
        fun handleViewClick(activity: WebViewLibActivity, v: View?) {
            if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
        }

        /** Close the screen. */
        fun handleClick(activity: WebViewLibActivity, view: View) {
            activity.finish()
        }
    }
}
