/*
 * Shows a weather page in a WebView. initView reads the WebViewEnum extra, defaulting to AIR, and
 * sets the matching title. It then enables JavaScript and loads the url extra, or an empty address
 * when none is given. startActivity writes both extras under the keys initView reads.
 * onBackClicked steps back through the page history before finishing, and onDestroy destroys the
 * WebView.
 */
package com.ralterix.android.tools.webutil

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.calendar.ContextMenuClickListener
import com.ralterix.android.tools.webutil.R

/** A weather page ([WebViewEnum]: air quality, temperature, typhoon) opened at the given address. */
class WebUtilLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.activity_web_util_lib

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val type = intent.getSerializableExtra(KEY_TYPE) as? WebViewEnum ?: WebViewEnum.AIR
        // This when has no else branch, so it compiles only while it covers every WebViewEnum
        // constant; any new constant needs a title here.
        findViewById<TextView>(R.id.tv_title)?.text = when (type) {
            WebViewEnum.AIR -> "空气质量"
            WebViewEnum.TEMPERATURE -> "气温"
            WebViewEnum.TYPHOON -> "台风路径"
        }
        webView = findViewById(R.id.must_web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.webViewClient = WebViewClient()
        findViewById<View>(R.id.iv_back)?.setOnClickListener(ContextMenuClickListener(this, 5))
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun initDataObserver() {}

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TYPE = "type"

        fun startActivity(context: Context, type: WebViewEnum, url: String) {
            context.startActivity(
                Intent(context, WebUtilLibActivity::class.java)
                    .putExtra(KEY_TYPE, type)
                    .putExtra(KEY_URL, url)
            )
        }

        fun onBackClicked(activity: WebUtilLibActivity, view: View) {
            if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
        }
    }
}
