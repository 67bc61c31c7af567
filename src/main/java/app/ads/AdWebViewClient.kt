package app.ads

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralterix.android.ad.activity.AdWebViewActivity

class AdWebViewClient(private val activity: AdWebViewActivity) : WebViewClient() {

    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, sslError: SslError?) {
        // Cancelling stops the page load at the certificate error.
        if (handler != null) handler.cancel()
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.contains("weixin://wap/pay?")) {
            activity.startActivity(Intent().apply { action = Intent.ACTION_VIEW; data = Uri.parse(url) })
        }
        // Returning true tells the WebView the app handled the URL, so the WebView does not load
        // it.
        return true
    }

    /**
     * This older String overload behaves the same as the request overload above.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        if (url.contains("weixin://wap/pay?")) {
            activity.startActivity(Intent().apply { action = Intent.ACTION_VIEW; data = Uri.parse(url) })
        }
        return true
    }
}
